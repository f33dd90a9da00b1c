/*
 * Draws the calendar's loading skeleton as a fixed sequence: a top gap, a months tab bar, a line
 * placeholder, a month grid, and a match list placeholder. Spacers sized from dimension resources
 * separate the pieces. The children are emitted straight into the caller's layout, so they stack
 * vertically only when called inside a column-like parent.
 */
package app.calendar.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonLineMaxWidthSkeleton
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton.CalendarMatchesSkeleton
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton.MonthGridSkeleton
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton.MonthsTabBarSkeleton

object CalendarSkeletonFunction2 {
    /**
     * Renders the calendar skeleton loader
     */
    @Composable
    operator fun invoke() {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.medium_3)))
        // The tab bar's margin and padding use the same tiny dimensions as the spacers around it.
        MonthsTabBarSkeleton(
            tabHorizontalMargin = dimensionResource(R.dimen.tiny_half),
            tabVerticalPadding = dimensionResource(R.dimen.tiny)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.tiny)))
        // Only the start is inset, so the line still runs to the far edge.
        SkeletonLineMaxWidthSkeleton(
            margin = PaddingValues(start = dimensionResource(R.dimen.tiny_4))
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.mini_2)))
        MonthGridSkeleton()
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.mini_4)))
        // The match list placeholder comes last, under the month grid.
        CalendarMatchesSkeleton()
    }
}
