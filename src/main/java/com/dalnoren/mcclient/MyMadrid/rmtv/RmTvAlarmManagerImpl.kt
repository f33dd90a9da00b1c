/*
 * Schedules reminders through AlarmHandler and records the ids of active ones in private
 * SharedPreferences, so they persist across restarts. A mutable in-memory copy, loaded at
 * construction, answers isSet. set and cancel each update both the stored set and that copy so the
 * two stay in step.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import android.content.Context
import android.content.SharedPreferences

import com.dalnoren.mcclient.MyMadrid.alarm.AlarmHandler

class RmTvAlarmManagerImpl(private val context: Context, private val alarmHandler: AlarmHandler) : RmTvAlarmManager {

    companion object {
        private const val PRES_NAME = "prefs:rmtv_alarms"
        private const val KEY_ACTIVE_ALARMS = "prefs:active_alarms"
    }

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PRES_NAME, Context.MODE_PRIVATE)
    }

    // In-memory copy of the stored alarm ids, used by isSet
    private val activeAlarms = sharedPreferences.getStringSet(KEY_ACTIVE_ALARMS, emptySet()).orEmpty().toMutableList()

    override fun set(rmTvDayEntry: RmTvDayEntry) {
        with(rmTvDayEntry.toAlarm()) {
            alarmHandler.set(context, this, rmTvDayEntry.date, true)

            val storedActiveAlarms = sharedPreferences.getStringSet(KEY_ACTIVE_ALARMS, emptySet()).orEmpty()
            // This builds a new set instead of changing the one getStringSet returned, and apply
            // writes it asynchronously.
            val newActiveAlarms = storedActiveAlarms + id
            sharedPreferences.edit().putStringSet(KEY_ACTIVE_ALARMS, newActiveAlarms).apply()

            activeAlarms.add(id)
        }
    }

    override fun cancel(rmTvDayEntry: RmTvDayEntry) {
        with(rmTvDayEntry.toAlarm()) {
            alarmHandler.cancel(context, this)

            val storedActiveAlarms = sharedPreferences.getStringSet(KEY_ACTIVE_ALARMS, emptySet()).orEmpty()
            val newActiveAlarms = storedActiveAlarms - id
            sharedPreferences.edit().putStringSet(KEY_ACTIVE_ALARMS, newActiveAlarms).apply()

            activeAlarms.remove(id)
        }
    }

    override fun isSet(rmTvDayEntry: RmTvDayEntry): Boolean {
        // This compares the entry id with the stored alarm ids, so it matches only when toAlarm
        // keeps the entry's id.
        return activeAlarms.contains(rmTvDayEntry.id)
    }
}
