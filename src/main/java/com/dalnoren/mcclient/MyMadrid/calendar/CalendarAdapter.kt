/*
 * Converts between pager page positions and calendar dates, with a position for today.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import java.util.Calendar

interface CalendarAdapter {
    fun getTodayPosition(): Int
    fun getPositionForDate(calendar: Calendar): Int
    fun getDateForPosition(position: Int): Calendar
}
