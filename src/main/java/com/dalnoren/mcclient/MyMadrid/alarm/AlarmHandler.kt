/*
 * Contract for scheduling an Alarm at a given Date and cancelling it.
 */
package com.dalnoren.mcclient.MyMadrid.alarm

import android.content.Context
import java.util.Date

interface AlarmHandler {

    fun set(context: Context, alarm: Alarm, triggerAt: Date, forceWhenIdle: Boolean = false)

    fun cancel(context: Context, alarm: Alarm)

}
