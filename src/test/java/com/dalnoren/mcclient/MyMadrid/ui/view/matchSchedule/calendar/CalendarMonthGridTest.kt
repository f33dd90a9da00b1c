package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import com.dalnoren.mcclient.MyMadrid.ui.extension.actualTotalWeeksAmount
import com.dalnoren.mcclient.MyMadrid.ui.extension.generateDaysList
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonthItem
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedDayKey
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.SimpleDate
import kotlinx.collections.immutable.persistentListOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * The month grid of the calendar: day names, blanks before the 1st and after the last day, the
 * current day marked, and the number of week rows, for Monday-first and Sunday-first weeks.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarMonthGridTest {
    private val defaultLocale = Locale.getDefault()
    // May 2026: the 1st is a Friday and the 31st a Sunday.
    private val may = CalendarMonth(31, 5, 2026, persistentListOf(), 0)
    private val today = SimpleDate(day = 15, month = 5, year = 2026)

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun mondayFirstWeeksPadTheFirstRowAndFillFiveRows() {
        Locale.setDefault(Locale("es", "ES"))
        val items = may.generateDaysList(today, locale = Locale("es", "ES"))

        assertEquals(7, items.take(7).count { it is CalendarMonthItem.Name })
        // Monday to Thursday are blank, the last row ends on Sunday the 31st.
        assertEquals(List(4) { CalendarMonthItem.Empty }, items.subList(7, 11))
        assertEquals(7 + 4 + 31, items.size)
        assertEquals(
            CalendarMonthItem.Day.Current("15", CalendarPagedDayKey(15, 5)),
            items.filterIsInstance<CalendarMonthItem.Day>()[14]
        )
        assertEquals(1, items.count { it is CalendarMonthItem.Day.Current })
        assertEquals(5, may.actualTotalWeeksAmount())
    }

    @Test
    fun sundayFirstWeeksStartWithSundayAndTakeSixRows() {
        Locale.setDefault(Locale.US)
        val items = may.generateDaysList(SimpleDate(1, 6, 2026), locale = Locale.US)

        assertEquals(CalendarMonthItem.Name("S"), items.first())
        // Sunday to Thursday are blank before the 1st; Monday to Saturday after the 31st.
        assertEquals(7 + 5 + 31 + 6, items.size)
        assertEquals(0, items.count { it is CalendarMonthItem.Day.Current })
        assertEquals(6, may.actualTotalWeeksAmount())
    }
}
