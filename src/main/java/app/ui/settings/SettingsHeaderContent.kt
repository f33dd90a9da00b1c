/*
 * Renders a settings header as a full-width column: a back button, with a divider beneath it. The
 * divider is bound to listState.canScrollBackward, so it animates in when the list leaves its
 * first position and animates out when it returns there.
 */
package app.ui.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lorneza.sdk.core.ui.component.button.BackButton
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import com.lorneza.sdk.core.ui.component.divider.DividerPaddingValues

class SettingsHeaderContent(
    private val backIconRes: Int,
    private val onBackClick: () -> Unit,
    private val listState: LazyListState
) {

    @Composable
    fun invoke() {
        // Arrangement.Top packs the button and divider against the top edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The back button is always present, whatever the scroll state.
            BackButton(iconRes = backIconRes, onClick = onBackClick)
            // Divider is shown once the list has been scrolled down.
            AnimatedVisibility(visible = listState.canScrollBackward) {
                // No padding lets the divider span the full column width.
                DefaultDivider(padding = DividerPaddingValues.none)
            }
        }
    }
}
