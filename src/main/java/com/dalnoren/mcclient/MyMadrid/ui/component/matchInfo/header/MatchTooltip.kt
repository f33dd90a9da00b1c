package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.button.LabelButton
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.Tooltip
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.shared.model.UiText

/**
 * The radio button of the match header with its tooltip. The icon animates while iconState is
 * animated and fades out as the header collapses; a click runs onCollapsed.
 */
@Composable
fun MatchTooltip(
    tooltipState: TooltipState,
    iconState: MatchHeaderBarIconState,
    viewState: MatchHeaderViewState,
    onCollapsed: () -> Unit
) {
    Tooltip(
        state = tooltipState,
        title = null,
        subtitle = stringResource(R.string.radio_tooltip_subtitle),
        description = stringResource(R.string.radio_tooltip_text),
        padding = dimensionResource(R.dimen.ranking_row_vertical_padding),
    ) { modifier ->
        LabelButton(
            modifier = modifier.fillMaxSize(),
            rawRes = R.raw.audio_radio_animation,
            looping = iconState.animated,
            label = UiText.StringResource(R.string.radio_button_label),
            alpha = 1f - viewState.progress,
            onClick = onCollapsed,
        )
    }
}
