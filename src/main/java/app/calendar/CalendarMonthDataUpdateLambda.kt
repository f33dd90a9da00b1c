/*
 * Builds a state transformer that writes matches into the calendar's per-month paged data. With no
 * month key and no matches it clears every loaded month and resets its focus index to -1.
 * Otherwise, each month in the update that is already loaded gets its matches grouped by day and a
 * focus index from the view model. Update months not yet in the state are skipped, and loaded
 * months absent from the update keep their data.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedDayKey
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey

class CalendarMonthDataUpdateLambda(
    private val monthKey: CalendarPagedMonthKey?,
    private val matchesByMonth: Map<CalendarPagedMonthKey, List<MatchUI>>,
    private val viewModel: CalendarViewModel
) : suspend (CalendarViewModelState) -> CalendarViewModelState {
    override suspend fun invoke(state: CalendarViewModelState): CalendarViewModelState {
        val updatedMap = state.calendarPagedData.toMutableMap()
        // When a month key is given but the map is empty, neither branch changes anything and the
        // state keeps the same entries.
        if (monthKey == null && matchesByMonth.isEmpty()) {
            // Nothing to apply: clear the matches of every loaded month.
            for (key in updatedMap.keys) {
                val data = updatedMap[key]!!
                updatedMap[key] = data.copy(data = emptyMap(), focusItemIndex = -1)
            }
        } else {
            for ((monthKeyFromUpdate, matchesForMonth) in matchesByMonth) {
                if (updatedMap.containsKey(monthKeyFromUpdate)) {
                    val groupedByDay = mutableMapOf<CalendarPagedDayKey, MutableList<MatchUI>>()
                    for (match in matchesForMonth) {
                        // The day key uses day of month and month number, so two matches on 3
                        // March both land under the key (3, 3).
                        val dayKey = CalendarPagedDayKey(match.dateTime.dayOfMonth, match.dateTime.monthNumber)
                        groupedByDay.getOrPut(dayKey) { mutableListOf() }.add(match)
                    }
                    // A month counts as current only when both its year and its month equal those
                    // of the view model's current date; the flag is passed to the nearest-match
                    // lookup.
                    val isCurrentMonth = viewModel.currentDate.year == monthKeyFromUpdate.yearValue &&
                            viewModel.currentDate.month == monthKeyFromUpdate.monthValue
                    val data = updatedMap[monthKeyFromUpdate]!!
                    updatedMap[monthKeyFromUpdate] = data.copy(
                        data = groupedByDay,
                        focusItemIndex = viewModel.getNearestMatchIndexFromCurrentDate(matchesForMonth, isCurrentMonth)
                    )
                }
            }
        }
        // toMap() copies the entries, so the new state does not hold the mutable map built above.
        return state.copy(calendarPagedData = updatedMap.toMap())
    }
}
