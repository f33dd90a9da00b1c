/*
 * Provides the content of a pager page that shows one match card placeholder, with padding only
 * above and below.
 */
package app.calendar.pager

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatchCardPlaceholder

object CalendarPagerPlaceholder {

    /**
     * Renders a match card placeholder as a pager page
     */
    @Composable
    fun PagerScope.invoke(page: Int) {
        // The page index is ignored, so every page gets the same placeholder; start and end
        // padding stay at zero.
        CalendarMatchCardPlaceholder(
            modifier = Modifier.padding(
                start = 0.dp,
                top = dimensionResource(R.dimen.horizontal_match_spacing_top),
                end = 0.dp,
                bottom = dimensionResource(R.dimen.horizontal_match_spacing)
            )
        )
    }
}
