/*
 * Groups a calendar, a team id and a sport type into one immutable value.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import java.util.Calendar

data class LoadCalendarMatchesTaskParams(
    val calendar: Calendar,
    val teamId: String,
    val sportType: Int
)
