/*
 * Shows the sheet's optional action content in a full-width column, with a divider above it that
 * animates in and out with the scroll position.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties

@Composable
internal fun BottomSheetActionContent(
    properties: BottomSheetProperties,
    scrollState: ScrollableState
) {
    // A null actionContent emits nothing, not even the divider.
    properties.actionContent?.let {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // Visible while canScrollForward is true, so the line marks that more content lies
            // below and fades once the end is reached.
            AnimatedVisibility(visible = scrollState.canScrollForward) {
                DividerAnimatedContentAlt()
            }
            it()
        }
    }
}
