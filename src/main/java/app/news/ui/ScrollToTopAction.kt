/*
 * Scrolls the news list back to its first item with animation, whichever navigation destination is
 * passed in.
 */
package app.news.ui

import androidx.compose.foundation.lazy.LazyListState

import com.lorneza.sdk.core.ui.navigation.NavDestination

class ScrollToTopAction(
    private val listState: LazyListState,
) : suspend (NavDestination) -> Unit {
    override suspend fun invoke(destination: NavDestination) {
        listState.animateScrollToItem(index = 0)
    }
}
