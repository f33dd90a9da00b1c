/*
 * Looks up an index in the current months list and passes that month to the current select
 * callback. An index outside the list throws IndexOutOfBoundsException.
 */
package app.calendar

import androidx.compose.runtime.State

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth

class MonthSelectCollector(
    private val monthsState: State<List<CalendarMonth>>,
    private val onMonthSelect: State<(CalendarMonth) -> Unit>
) {
    fun select(index: Int) {
        val month = monthsState.value[index]
        onMonthSelect.value(month)
    }
}
