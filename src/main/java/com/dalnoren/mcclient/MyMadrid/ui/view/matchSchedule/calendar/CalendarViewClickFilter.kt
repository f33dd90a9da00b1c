package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// Lets values through only while the day change was triggered by a click.
fun Flow<String>.filterOnClick(calendarMatchState: CalendarMatchState): Flow<String> = filter {
    val state = calendarMatchState
    // The emitted string is not inspected; triggerDayChange is read each time a value arrives.
    state.triggerDayChange == CalendarMatchState.ChangeTriggeredBy.CLICK
}
