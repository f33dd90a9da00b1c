/*
 * Builds the content for each page of the badge pager, reading that page's highlight flag and
 * drawing the match badge through CalendarBadgeView.
 */
package app.calendar.preview

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarBadgeView
import kotlinx.collections.immutable.ImmutableList

internal fun PagerBadgeContent(
  flagsList: List<MutableState<Boolean>>,
  matchList: ImmutableList<MatchUI>,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val match = matchList.getOrNull(page)
    if (match != null) {
      // Indexing flagsList directly means it must hold at least as many flags as matchList holds
      // matches.
      val flagsListValueAt: Boolean = flagsList[page].value
      val pageAction = remember(page) { PageIndexAction(page) }
      // Keyed on both page and list, so the last-page check is rebuilt when the list changes and
      // always compares against the current lastIndex.
      val isLastPage = remember(page, matchList) { NewsApiEntityBuilder(page, matchList) }
      CalendarBadgeView(
        Modifier,
        match,
        flagsListValueAt,
        pageAction,
        isLastPage
      )
    }
}
