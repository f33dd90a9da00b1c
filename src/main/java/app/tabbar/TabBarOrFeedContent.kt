/*
 * Puts two unrelated pieces of content behind one sealed type, so a caller can hold either one and
 * call Content on it. Case1 forwards its fields unchanged to BasketFeedView and Case0 forwards its
 * fields to Tabs. Neither case adds state or logic of its own, and the choice between them is made
 * wherever the instance is built.
 */
package app.tabbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.Tabs
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.BasketFeedView
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

internal sealed class TabBarOrFeedContent {
    /**
     * Every field goes to BasketFeedView by position. cartoFeedState and evratoFeedState share
     * a type, so swapping them still compiles but feeds the wrong state.
     */
    internal class Case1(
        private val modifier: Modifier,
        private val cartoFeedState: FeedViewState,
        private val evratoFeedState: FeedViewState,
        private val headerViewState: MatchHeaderViewState,
        private val scrollable: Boolean,
        private val selectedIndex: Int,
        private val onRefresh: (ThirdPartyId) -> Unit
    ) : TabBarOrFeedContent() {
        @Composable
        fun Content() {
            BasketFeedView(
                modifier,
                cartoFeedState,
                evratoFeedState,
                headerViewState,
                scrollable,
                selectedIndex,
                onRefresh
            )
        }
    }

    /**
     * Unlike TabBarContent2, this takes a plain List and any Shape, and passes the caller's
     * modifier straight to Tabs; onTabClick is suspend, so it can only be run from a coroutine.
     */
    internal class Case0(
        private val modifier: Modifier,
        private val tabItems: List<TabItem>,
        private val shape: Shape,
        private val tabBarData: CustomTabBarData,
        private val selectedIndex: Int,
        private val scrollable: Boolean,
        private val onTabClick: suspend (index: Int, item: TabItem) -> Unit
    ) : TabBarOrFeedContent() {
        @Composable
        fun Content() {
            // Renders from the values captured at construction, so a changed selectedIndex or item
            // list needs a new Case0.
            Tabs(
                modifier,
                tabItems,
                shape,
                tabBarData,
                selectedIndex,
                scrollable,
                onTabClick
            )
        }
    }
}
