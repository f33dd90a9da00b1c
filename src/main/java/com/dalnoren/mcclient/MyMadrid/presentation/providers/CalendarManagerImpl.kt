/*
 * Adds an event by launching the calendar app's insert screen, prefilled from a CalendarEvent. It
 * asks the package manager whether any activity resolves the intent and starts it only then. True
 * means the screen was opened, not that the user saved the event.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.provider.CalendarContract

class CalendarManagerImpl(private val context: Context) : CalendarManager {

    override fun addEvent(calendarEvent: CalendarEvent): Boolean {
        var set = false
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarEvent.startTime.time)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEvent.endTime.time)
            .putExtra(CalendarContract.Events.TITLE, calendarEvent.title)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarEvent.location)
            .putExtra(
                CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.AVAILABILITY_BUSY
            )
        // Checking first avoids an ActivityNotFoundException from startActivity when no calendar
        // app is installed.
        val activities: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(intent, 0)
        val isCalendarAppAvailable = activities.isNotEmpty()
        if (isCalendarAppAvailable) {
            set = true
            context.startActivity(intent)
        }
        return set
    }
}
