/*
 * Callback through which the calendar filter returns filtered matches; the month page key is set
 * only when a single page was filtered.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey

interface CalendarFilterListener {
    fun onFilterMatches(matches: Set<MatchUI>, calendarPagedMonthKey: CalendarPagedMonthKey? = null)
}
