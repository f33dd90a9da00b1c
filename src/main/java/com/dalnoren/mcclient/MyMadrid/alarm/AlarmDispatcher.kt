/*
 * Picks one AlarmHandler implementation by platform level and forwards every set and cancel call
 * to it, so callers only use this object.
 */
package com.dalnoren.mcclient.MyMadrid.alarm

import android.content.Context
import android.os.Build
import java.util.Date

object AlarmDispatcher : AlarmHandler {

    ////////////////////////////////////////////////////////////
    ////////////// Variables
    ////////////////////////////////////////////////////////////

    private val delegate: AlarmHandler by lazy {
        // Chosen once, on first use: API 23 (M) and above get AlarmHandlerApi23, older devices get
        // AlarmHandlerBase.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> AlarmHandlerApi23()
            else -> AlarmHandlerBase()
        }
    }

    ////////////////////////////////////////////////////////////
    ////////////// Functions
    ////////////////////////////////////////////////////////////

    override fun set(context: Context, alarm: Alarm, triggerAt: Date, forceWhenIdle: Boolean) =
        delegate.set(context, alarm, triggerAt, forceWhenIdle)

    override fun cancel(context: Context, alarm: Alarm) = delegate.cancel(context, alarm)
}
