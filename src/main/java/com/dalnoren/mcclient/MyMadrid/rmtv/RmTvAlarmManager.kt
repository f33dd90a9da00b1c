/*
 * Contract for scheduling, cancelling and checking reminders on schedule entries.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

interface RmTvAlarmManager {

    fun set(rmTvDayEntry: RmTvDayEntry)

    fun cancel(rmTvDayEntry: RmTvDayEntry)

    fun isSet(rmTvDayEntry: RmTvDayEntry): Boolean
}
