/*
 * Scrolls scrollState to the current int value of scrollPosition, which alone sets the target
 * offset.
 */
package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

suspend fun scrollToPosition(
    scrollPositions: Pair<Int, Int>,
    scrollState: ScrollState,
    scrollPosition: MutableIntState,
) {
    scrollState.scrollTo(scrollPosition.intValue)
}
