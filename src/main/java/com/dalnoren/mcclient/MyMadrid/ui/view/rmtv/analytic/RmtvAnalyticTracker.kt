/*
 * Builds and sends one screen-view analytics event for an RMTV schedule item. createAnalyticObject
 * turns the item's hour into local date and time, formats date, time and program title into
 * tracking segments, and stores a builder in a field. It then sets prevScreen and calls
 * sendScreenEvent. sendScreenEvent reads that lateinit builder, so it must not run before
 * createAnalyticObject has run once.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.analytic

import com.dalnoren.mcclient.MyMadrid.domain.model.rmtv.RMTVScheduleItem
import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticObject
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getCountryCodeToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getScreenNameToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.extension.toAdobeValue
import com.lorneza.sdk.core.shared.extension.dayNameString
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import dagger.hilt.android.scopes.ViewModelScoped
import kotlinx.datetime.LocalDateTime
import javax.inject.Inject

@ViewModelScoped
class RmtvAnalyticTracker @Inject constructor() : BaseTrackable() {
    /**
     * Kept between calls so sendScreenEvent can build and send again from the last schedule item
     * without recomputing its segments.
     */
    private lateinit var analyticObjectBuilder: AnalyticObject.AnalyticObjectBuilder
    fun createAnalyticObject(
        scheduleItem: RMTVScheduleItem,
    ) {
        val date: LocalDateTime = (scheduleItem.hour.toSystemLocalDateTime())

        // padStart keeps each part two digits wide, e.g. month 3 becomes "03" and minute 5 becomes
        // "05".
        val monthString = date.monthNumber.toString().padStart(2, '0')
        val dayString = date.dayOfMonth.toString().padStart(2, '0')
        val hourString = date.hour.toString().padStart(2, '0')
        val minuteString = date.minute.toString().padStart(2, '0')
        // Gives "<day name>_YYYYMMDD", so month 3 and day 7 end in "0307".
        val dateStringForTracking =
            "${date.dayNameString()}_${date.year}$monthString$dayString"
        val timeStringForTracking = "$hourString:$minuteString"
        // A title such as "Match Day" becomes "match_day" before toAdobeValue is applied.
        val itemStringSegment =
            scheduleItem.program.content.replace(" ", "_").lowercase()

        val rmtvSectionType = SectionType.RMTV
        val screenName = rmtvSectionType.type.getScreenNameToAdobe()

        analyticObjectBuilder = AnalyticObject.builder(
            ScreenDetails(
                name = screenName,
                type = AdobeType.RMTV.type,
                level1 = rmtvSectionType.type,
                level2 = rmtvSectionType.type,
                level3 = dateStringForTracking,
                level4 = timeStringForTracking,
                moment = itemStringSegment.toAdobeValue(),
                prevScreen = prevScreen,
                language = localConfigurationStateStatic.language.toAdobeCodeString(),
                country = getCountryCodeToAdobe(),
            )
        )
        // Set only after the builder has captured the old value, so this event reports the earlier
        // screen and the next event reports this one.
        prevScreen = screenName
        sendScreenEvent()
    }

    fun sendScreenEvent() {
        // Each call builds a fresh event from the stored builder, always as a screen-view load.
        analyticObjectBuilder.setScreenViews().build(
            eventType = AdobeEventType.SCREEN_VIEW,
            eventValue = AdobeEventValue.SCREEN_LOAD
        ).send()
    }
}
