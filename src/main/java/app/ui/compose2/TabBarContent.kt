/*
 * Shows the schedule day tabs, highlighting the pager's current page and moving the pager when a
 * tab is tapped.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.TabBar
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem

import kotlinx.collections.immutable.ImmutableList

/**
 * selectedState is read here, so its changes recompose the tab bar; it is false when there is at
 * most one day, matching the pager's disabled swipe.
 */
@Composable
fun TabBarContent(
    pagerState: PagerState,
    tabs: ImmutableList<TabItem.ScheduleTabItem.ScheduleDay>,
    selectedState: State<Boolean>
) {
    // currentPage is read for the selected index, so the highlight follows page changes; the click
    // lambda calls a suspend function, so TabBar must run this action in a coroutine.
    TabBar(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_xxsmall),
                vertical = dimensionResource(id = R.dimen.spacing_medium)
            ),
        items = tabs,
        tabBarData = CustomTabBarData(
            horizontalTextPadding = dimensionResource(R.dimen.spacing_medium)
        ),
        selectedIndex = pagerState.currentPage,
        selectedState.value,
        onTabClickAction = { index, _ -> PagerScrollToPageEffect(index, pagerState) }
    )
}
