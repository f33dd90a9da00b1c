/*
 * Immutable description of a calendar entry passed to CalendarManager.addEvent.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

import java.util.Date

data class CalendarEvent(
        val title: String,
        val startTime: Date,
        val endTime: Date,
        val location: String,
        val idMatch: String
)
