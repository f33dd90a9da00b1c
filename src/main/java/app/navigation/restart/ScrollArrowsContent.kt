/*
 * Shows a fading edge shadow over a horizontally scrolling row; kind chooses which scroll
 * direction is checked, and the shadow fades in only while the row can still scroll that way.
 */
package app.navigation.restart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomTabShadow

class ScrollArrowsContent(
    private val kind: Int,
    private val scrollState: ScrollState,
    private val shadowState: MutableState<Boolean>,
) {
    @Composable
    fun renderArrows() {
        // kind 0 follows backward scrolling; any other value, such as 1, follows forward
        // scrolling.
        val scrollEnabled =
            if (kind == 0) scrollState.canScrollBackward else scrollState.canScrollForward
        AnimatedVisibility(
            scrollEnabled,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            if (kind == 0) {
                // Both branches read shadowState.value, so changing it redraws the line without
                // changing visibility.
                CustomTabShadow(isDrawLine = shadowState.value)
            } else {
                CustomTabShadow(isStart = true, isDrawLine = shadowState.value)
            }
        }
    }
}
