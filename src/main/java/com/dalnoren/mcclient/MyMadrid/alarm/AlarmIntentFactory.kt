package com.dalnoren.mcclient.MyMadrid.alarm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Both functions use request code 0 and the alarm id as the intent action. Alarms are therefore
 * told apart only by id.
 */
object AlarmIntentFactory {

    ////////////////////////////////////////////////////////////
    ////////////// Variables
    ////////////////////////////////////////////////////////////

    const val EXTRA_ALARM = "extra:alarm"

    ////////////////////////////////////////////////////////////
    ////////////// Functions
    ////////////////////////////////////////////////////////////

    fun buildIntent(context: Context, alarm: Alarm): PendingIntent =
        Intent(context, AlarmReceiver::class.java)
            .setAction(alarm.id)
            .putExtra(EXTRA_ALARM, alarm.asBundle())
            .let { intent ->
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE).or(PendingIntent.FLAG_ONE_SHOT)
                )
            }

    /**
     * FLAG_NO_CREATE only looks up a PendingIntent and never creates one. Extras are ignored when
     * intents are compared, so this finds the one built by buildIntent for the same alarm id. That
     * one is one-shot, so it is gone once the alarm fires, and cancel releases it.
     */
    fun isSet(context: Context, alarm: Alarm): Boolean =
        Intent(context, AlarmReceiver::class.java)
            .setAction(alarm.id)
            .let { intent ->
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_NO_CREATE.or(PendingIntent.FLAG_IMMUTABLE).or(PendingIntent.FLAG_ONE_SHOT)
                )
            } != null
}
