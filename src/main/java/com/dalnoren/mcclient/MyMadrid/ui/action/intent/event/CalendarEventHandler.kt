/*
 * Turns a CalendarEventAction into an Android insert intent that opens a new calendar event filled
 * in with the action's fields, then starts it through the shared IntentHandler. Both shouldHandle
 * and handle reject any other action type.
 */
package com.dalnoren.mcclient.MyMadrid.ui.action.intent.event

import android.content.Intent
import android.provider.CalendarContract
import com.dalnoren.mcclient.MyMadrid.ui.action.model.CalendarEventAction
import com.lorneza.sdk.core.ui.action.ActionHandler
import com.lorneza.sdk.core.ui.action.model.IntentAction
import com.lorneza.sdk.core.ui.handler.IntentHandler

internal class CalendarEventHandler(
        private val intentHandler: IntentHandler
) : ActionHandler<IntentAction> {

    override fun shouldHandle(action: IntentAction): Boolean = action is CalendarEventAction

    override fun handle(action: IntentAction): Boolean {
        if(action is CalendarEventAction) {
            // ACTION_INSERT on Events.CONTENT_URI asks a calendar app to show its new-event
            // screen. The begin and end extras take epoch milliseconds, which is why both Instants
            // are converted.
            val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, action.startTime.toEpochMilliseconds())
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, action.endTime.toEpochMilliseconds())
            .putExtra(CalendarContract.Events.TITLE, action.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, action.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, action.location)
            .putExtra(AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
            return intentHandler.start(intent)
        }
        return false
    }

    private companion object {
        /**
         * Key for the event's availability column; it is set to busy so the inserted event blocks
         * that time.
         */
        const val AVAILABILITY = "availability"
    }
}
