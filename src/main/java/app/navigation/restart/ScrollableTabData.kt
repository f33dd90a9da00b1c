package app.navigation.restart

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Scroll data of a scrollable tab row: its scroll state, the scope its scroll animations run in,
 * and the selected index it last scrolled to (null until the first placement, so the row then
 * scrolls to the selected tab).
 */
class ScrollableTabData(
    val scrollState: ScrollState,
    val owner: CoroutineScope,
) {
    var previousSelectedIndex: Int? = null
}
