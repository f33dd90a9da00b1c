package app.navigation.restart

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Scroll state of a scrollable tab row and the scope its scroll animations run in; remembers the
 * last selected index so the row scrolls only when the selection changes.
 */
class ScrollableTabData(val scrollState: ScrollState, val owner: CoroutineScope) {
    var previousSelectedIndex: Int? = null
}

/**
 * Slots of the tab row's SubcomposeLayout.
 */
enum class TabRowSlot { Tabs, Divider, Indicator, ShadowLeft, ShadowRight }

/**
 * The side of a tab row shadow (ScrollArrowsContent's kind).
 */
object ScrollDirection {
    const val LEFT = 0
    const val RIGHT = 1
}
