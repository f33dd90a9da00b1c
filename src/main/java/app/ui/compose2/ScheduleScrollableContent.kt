/*
 * Lays out the schedule screen as one vertically scrolling column: a banner, the day tab bar, then
 * either an empty view or a horizontal pager of days. The banner and tab bar write their pixel
 * heights into two remembered int states, which the empty views below read to work out how much of
 * the box height remains. The same scroll state drives the column and is handed to each page's
 * nested-scroll connection. The pager state is shared by the tab bar and the pager, so tab taps
 * and swipes move the same page.
 */
package app.ui.compose2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.component.content.MeasureContent
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.Banner
import com.lorneza.sdk.core.ui.extension.measure
import com.lorneza.sdk.core.ui.extension.pxToDp
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import kotlinx.collections.immutable.ImmutableList

@Composable
fun ScheduleScrollableContent(
    scope: BoxWithConstraintsScope,
    scrollState: ScrollState,
    scheduleDays: ImmutableList<TabItem.ScheduleTabItem.ScheduleDay>,
    selectedDate: String,
    onScrollEnd: () -> Unit,
    emptyState: EmptyState?,
    onRetry: () -> Unit,
    pagerState: PagerState
) {
    // Both heights start at 0, so the first composition sizes empty views to the full box height
    // until the measure callbacks write real values and trigger recomposition.
    val topHeightPx = remember { mutableIntStateOf(0) }
    val bottomHeightPx = remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CibelesTheme.colors.primaryWhite)
            .testTag("schedule_list")
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top
    ) {
        // Keyed on scheduleDays so a new list rebuilds the flag; with one day or none, pager
        // swiping is off and the tab bar gets false.
        val selectedState = remember(scheduleDays) {
            derivedStateOf { scheduleDays.size > 1 }
        }
        // Stores the measured banner height so the remaining content can fill the rest of the box
        val topBoxHeightParsing = remember<(IntSize) -> Unit> { { topHeightPx.intValue = it.height } }
        Banner(
            modifier = Modifier.measure(onMeasured = topBoxHeightParsing),
            selectedDate = selectedDate,
            onScrollEnd = onScrollEnd
        )
        // Remembered so the tab bar's measure callback stays the same instance across
        // recompositions, like the banner's.
        val heightParsing = remember<(IntSize) -> Unit> { { bottomHeightPx.intValue = it.height } }
        MeasureContent(heightParsing) {
            TabBarContent(
                pagerState = pagerState,
                tabs = scheduleDays,
                selectedState = selectedState
            )
        }
        // A non-null emptyState replaces the whole pager with one retryable view, whatever
        // scheduleDays holds.
        if (emptyState != null) {
            // Same remaining-height rule as BoxEmptyContent: max height minus both measured
            // heights, each converted from px to dp.
            val contentHeightPx = scope.run {
                maxHeight.minus(topHeightPx.intValue.pxToDp())
            }.minus(bottomHeightPx.intValue.pxToDp())
            EmptyContent(
                modifier = Modifier
                    .heightIn(min = contentHeightPx),
                state = emptyState,
                onRetry = onRetry
            )
        } else {
            // Pages are keyed by their index; animateContentSize animates changes in the pager's
            // measured height.
            HorizontalPager(
                modifier = Modifier
                    .testTag("schedule_scrollable_pager")
                    .animateContentSize(),
                state = pagerState,
                pageSpacing = 1.dp,
                userScrollEnabled = selectedState.value,
                verticalAlignment = Alignment.Top,
                key = { it },
                pageContent = { page ->
                    SchedulePagerPage(
                        page = page,
                        scheduleDays = scheduleDays,
                        scrollState = scrollState,
                        boxScope = scope,
                        topHeightPx = topHeightPx,
                        bottomHeightPx = bottomHeightPx
                    )
                }
            )
        }
    }
}
