/*
 * Sends analytics events and crash reports through App Center, and attaches the provider's
 * key-value pairs to each crash report as a text file. The constructor registers the crash
 * listener first and then starts App Center with Analytics and Crashes, so building one instance
 * starts the service.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

import android.app.Application
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.AbstractCrashesListener
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
import com.microsoft.appcenter.crashes.model.ErrorReport

class AppCenterInsightLogger(application: Application, private val errorExtensionProvider: ErrorExtensionProvider) :
        InsightLoggerI {

    init {
        Crashes.setListener(object : AbstractCrashesListener() {
            override fun getErrorAttachments(report: ErrorReport): Iterable<ErrorAttachmentLog> {

                // The map is read inside the callback, so the values are current when a report is
                // prepared; each entry becomes one "key: value" line, and an empty map gives empty
                // text.
                val contentString = errorExtensionProvider.extensions.entries.fold(StringBuilder()) { acc, entry ->
                    acc.append("${entry.key}: ${entry.value}\n")
                }.toString()

                return listOf(ErrorAttachmentLog.attachmentWithText(contentString, "configuration.txt"))
            }
        })

        AppCenter.start(application, "YOUR_APP_CENTER_SECRET", Analytics::class.java, Crashes::class.java)
    }

    override fun trackEvent(eventName: String, properties: Map<String, String>) {
        Analytics.trackEvent(eventName, properties)
    }
}
