/*
 * Abstraction for adding a CalendarEvent, with a Boolean telling whether the request was handled.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

interface CalendarManager {
    fun addEvent(calendarEvent: CalendarEvent): Boolean
}
