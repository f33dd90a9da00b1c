/*
 * Animates the pager to the given page and suspends until it arrives, ignoring the tab item.
 */
package app.today.feed

import androidx.compose.foundation.pager.PagerState
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem

internal class PagerScrollEffect(val pagerState: PagerState) : suspend (Int, TabItem.BasketTabItem) -> Unit {
    override suspend fun invoke(page: Int, tabItem: TabItem.BasketTabItem) {
        pagerState.animateScrollToPage(page)
    }
}
