package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.button.LabelButton
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.shared.model.UiText

/**
 * The left button of the match header. With a header state it fades out as the header collapses
 * (progress 0.25 gives alpha 0.75); without one it stays opaque.
 */
@Composable
fun MatchHeaderButton(
    headerViewState: MatchHeaderViewState? = null,
    onLeftBtnClick: () -> Unit
) {
    LabelButton(
        modifier = Modifier.fillMaxSize(),
        icon = R.drawable.ic_match_header_button,
        label = UiText.StringResource(R.string.match_header_button_label),
        alpha = 1f - (headerViewState?.progress ?: 0f),
        onClick = onLeftBtnClick,
    )
}
