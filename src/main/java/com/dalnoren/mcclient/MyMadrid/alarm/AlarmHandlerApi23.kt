/*
 * Schedules and cancels wake-up alarms through AlarmManager using wall-clock time, with an option
 * to let the alarm fire exactly even while the device is idle. Both methods build the
 * PendingIntent with AlarmIntentFactory for the given alarm.
 */
package com.dalnoren.mcclient.MyMadrid.alarm

import android.app.AlarmManager
import android.content.Context
import java.util.Date

class AlarmHandlerApi23 : AlarmHandler {

    override fun set(context: Context, alarm: Alarm, triggerAt: Date, forceWhenIdle: Boolean) {
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pi = AlarmIntentFactory.buildIntent(context, alarm)
        // When forceWhenIdle is true, the alarm is exact and may fire during idle mode; otherwise
        // set lets the system defer it.
        when (forceWhenIdle) {
            true -> mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt.time, pi)
            else -> mgr.set(AlarmManager.RTC_WAKEUP, triggerAt.time, pi)
        }
    }


    override fun cancel(context: Context, alarm: Alarm) {
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pi = AlarmIntentFactory.buildIntent(context, alarm)
        // Cancelling only finds the scheduled alarm if buildIntent returns a PendingIntent
        // matching the one passed to set.
        mgr.cancel(pi)
        pi.cancel()
    }
}
