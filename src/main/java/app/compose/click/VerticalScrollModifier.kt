/*
 * Builds a modifier that scrolls vertically under a delta function supplied by the caller. The
 * function is wrapped in a remembered ScrollableState, and the result chains clipping, overscroll
 * and scrollable onto the given modifier in that order.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose.click

import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.overscroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class VerticalScrollModifier(
    private val onScrollDelta: (Float) -> Float,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // For each drag or fling delta in pixels, onScrollDelta returns how much it consumed, and
        // any unconsumed remainder can feed the overscroll effect.
        val scrollable =
            rememberScrollableState(onScrollDelta)
        // The same effect instance goes to both overscroll and scrollable so that the effect draws
        // from the deltas this scrollable leaves over.
        val overscrollEffect = ScrollableDefaults.overscrollEffect()
        val orientation = Orientation.Vertical

        // Clipping comes first so that scrolled content is not drawn outside the container bounds.
        return modifier
            .clipScrollableContainer(orientation = orientation)
            .overscroll(overscrollEffect)
            .scrollable(
                state = scrollable,
                orientation = orientation,
                overscrollEffect = overscrollEffect,
            )
    }
}
