/*
 * Marks the calendar as not ready to show month data.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth

internal fun monthReadyLoader(
    month: CalendarMonth,
    matchState: CalendarMatchState,
) {
    // pagedMonthDataCollector sets this back to true.
    matchState.onMonthReadyToLoad(false)
}
