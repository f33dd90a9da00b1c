/*
 * One schedule programme: display fields, the date its reminder uses, and whether one may be set.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import java.util.Date

data class RmTvDayEntry(
    val id: String,
    val title: String,
    val formattedHour: String,
    val date: Date,
    val imageUrl: String?,
    val canSetAlarm: Boolean,
    val programIcons: List<RmTvDayEntryProgramIcon>
)
