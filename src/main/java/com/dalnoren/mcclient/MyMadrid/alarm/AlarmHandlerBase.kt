/*
 * Schedules and cancels wake-up alarms through AlarmManager using wall-clock time, with an option
 * for exact delivery but no idle-mode allowance. Both methods build the PendingIntent with
 * AlarmIntentFactory for the given alarm.
 */
package com.dalnoren.mcclient.MyMadrid.alarm

import android.app.AlarmManager
import android.content.Context
import java.util.Date

class AlarmHandlerBase : AlarmHandler {

    override fun set(context: Context, alarm: Alarm, triggerAt: Date, forceWhenIdle: Boolean) {
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pi = AlarmIntentFactory.buildIntent(context, alarm)
        // When forceWhenIdle is true, setExact makes the time exact; otherwise set allows the
        // system to batch or delay it.
        when (forceWhenIdle) {
            true -> mgr.setExact(AlarmManager.RTC_WAKEUP, triggerAt.time, pi)
            else -> mgr.set(AlarmManager.RTC_WAKEUP, triggerAt.time, pi)
        }
    }


    override fun cancel(context: Context, alarm: Alarm) {
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pi = AlarmIntentFactory.buildIntent(context, alarm)
        // This removes the alarm only if the rebuilt PendingIntent matches the one used when
        // scheduling.
        mgr.cancel(pi)
        pi.cancel()
    }
}
