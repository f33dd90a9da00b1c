/*
 * Shows two feeds in a two-page pager switched by a tab bar, where tapping a tab animates the
 * pager and the pager's current page drives which tab is highlighted. Swiping is turned off, so
 * the tabs are the only way to change page. Each page wraps one FeedViewState, shares the same
 * header and showContent flag, and reports refreshes with that feed's thirdPartyId.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.TabBar
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabBarStyle
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope

@Composable
fun BasketFeedView(
    modifier: Modifier = Modifier,
    cartoFeedState: FeedViewState,
    evratoFeedState: FeedViewState,
    headerViewState: MatchHeaderViewState,
    showContent: Boolean,
    initialPage: Int,
    onRefresh: (ThirdPartyId) -> Unit
) {

    // Remembered without keys, so the two tab labels are built once and stay fixed for as long as
    // this composable is in the composition.
    val tabItems = remember {
        persistentListOf(
            TabItem.BasketTabItem(UiText.StringResource(R.string.ph_notice), true),
            TabItem.BasketTabItem(UiText.StringResource(R.string.ph_match_program), true)
        )
    }

    // initialPage is only read when the state is first created, and the page count follows the
    // number of tabs, which is two.
    val pagerState = rememberPagerState(initialPage) { tabItems.size }


    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Selecting a tab scrolls the pager to that page
        val scrollEffect: suspend CoroutineScope.(Int) -> Unit = remember(pagerState) {
            { page -> pagerState.animateScrollToPage(page) }
        }

        // selectedIndex reads pagerState.currentPage, so the highlighted tab updates whenever the
        // pager's current page changes. It does not keep its own selection.
        TabBar(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            tabItems = tabItems,
            selectedIndex = pagerState.currentPage,
            customTabBarData = CustomTabBarData(tabBarStyle = TabBarStyle.DEFAULT, isScrollable = true, horizontalTextPadding = 0.dp),
            onTabClick = { page, _ -> coroutineScope { scrollEffect(page) } }
        )

        // Because userScrollEnabled is false, the user cannot swipe between pages, and pages
        // change only through tab clicks.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false
        ) { page ->
            if (page == TodayConstants.FIRST_POSITION) {
                FeedViewWrapper(
                    headerViewState = headerViewState,
                    viewState = evratoFeedState,
                    onRefresh = { onRefresh(evratoFeedState.thirdPartyId) },
                    showContent = showContent
                )
            } else {
                FeedViewWrapper(
                    headerViewState = headerViewState,
                    viewState = cartoFeedState,
                    onRefresh = { onRefresh(cartoFeedState.thirdPartyId) },
                    showContent = showContent
                )
            }
        }
    }
}
