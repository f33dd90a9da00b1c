/*
 * Builds an Alarm from an RmTvDayEntry's id, title and fixed link.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import com.dalnoren.mcclient.MyMadrid.alarm.Alarm

private const val RMTV_DL = "rmapp://rmtv"

fun RmTvDayEntry.toAlarm(): Alarm {
    return Alarm(id, title, RMTV_DL)
}
