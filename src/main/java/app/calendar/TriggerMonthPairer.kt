/*
 * Pairs a change trigger with the month at the given index, so index 2 in a three-month list gives
 * the last month. An index outside 0 until size throws IndexOutOfBoundsException.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth

import kotlinx.collections.immutable.ImmutableList

class TriggerMonthPairer(private val items: ImmutableList<CalendarMonth>) {
    fun pair(triggeredBy: CalendarMatchState.ChangeTriggeredBy, index: Int): Pair<CalendarMatchState.ChangeTriggeredBy, CalendarMonth> {
        return triggeredBy to items[index]
    }
}
