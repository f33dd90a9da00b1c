/*
 * Supplies the match header's label button as composable content: it fills its slot, shows a fixed
 * icon and string resource, and forwards taps to onClick. Its opacity is read from the header view
 * state's progress on each composition, so the button fades as the header advances.
 */
package app.compose.scopes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.button.LabelButton
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.shared.model.UiText

class MatchHeaderButtonLambda(
    val headerViewState: MatchHeaderViewState,
    val onClick: () -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // alpha is the complement of header progress: 0.25 gives 0.75, and 1 gives 0.
        LabelButton(
            modifier = Modifier.fillMaxSize(),
            icon = 2131231064,
            label = UiText.StringResource(2131952019),
            alpha = 1 - headerViewState.progress,
            onClick = onClick,
        )
    }
}
