/*
 * AnalyticsTracker that writes each call to the app Logger at info level under the LogcatTracker
 * tag and sends nothing elsewhere. A custom event prints its name, then one tab-indented key:value
 * line per parameter, and a null value shows as null.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

import com.dalnoren.mcclient.MyMadrid.logger.Logger

class LogcatTracker : AnalyticsTracker {

    override fun trackScreen(screenName: String) {
        Logger.getInstance().i(TAG, "trackScreen: $screenName")
    }

    override fun trackCustomEvent(customEvent: CustomEvent) {
        val message = StringBuilder().apply {
            append("\n")
            append("EventName: ${customEvent.eventName}\n")
            customEvent.params.entries.forEach {
                append("\t${it.key}:${it.value}\n")
            }
            append("\n")
        }.toString()
        Logger.getInstance().i(TAG, "trackCustomEvent: $message")
    }

    override fun setUserId(userId: String) {
        Logger.getInstance().i(TAG, "setUserId: $userId")
    }

    companion object {
        private const val TAG = "LogcatTracker"
    }
}
