/*
 * Returns the id of the match at a pager index, or null when the index is outside the list; the
 * trigger argument is not used.
 */
package app.calendar.compose

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState

class MatchIdAtIndex(
    private val matches: State<List<MatchUI>>
) {
    suspend operator fun invoke(pageIndex: Int, changeTriggeredBy: CalendarMatchState.ChangeTriggeredBy): String? =
        matches.value.getOrNull(index = pageIndex)?.id
}
