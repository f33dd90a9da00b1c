/*
 * Builds and sends analytics events for the match calendar screen. createAnalyticObject must run
 * first: it records the month and sets up the shared builder that most send methods reuse, and
 * each of those returns silently while that builder is unset. sendPeltaVioLoadEvent instead builds
 * a second builder for the match-center level, which only sendAddToCalendarButtonTrackingEvent
 * reuses. Both screen builders read prevScreen into their details and then overwrite it with their
 * own screen name, so each screen view reports the one loaded before it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic

import android.net.Uri

import com.dalnoren.mcclient.MyMadrid.shared.extension.adobeFormat
import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.shared.model.toAdobeStateString
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticObject
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeLoadType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Categories
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.FilterAction
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.FilterTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.LinkTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.MatchAnalytics
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Other
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.TitleType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getCountryCodeToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getScreenNameToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.extension.appendUtm
import com.dalnoren.mcclient.MyMadrid.ui.extension.toAdobeValue
import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.model.adobeDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.adobeName
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.lorneza.sdk.core.shared.extension.monthNameLocalized
import com.lorneza.sdk.core.shared.extension.toLocale
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance is shared, so the builders and month it holds carry over between every
 * caller and every visit to the screen.
 */
@Singleton
class CalendarAnalyticTracker @Inject constructor(
) : BaseTrackable() {

    // region ------------------------ # 🧱 Fields ----------------------------------

    private lateinit var analyticObjectBuilder: AnalyticObject.AnalyticObjectBuilder
    /**
     * Holds the last month passed to createAnalyticObject. getMonthName reads it, so
     * sendPeltaVioLoadEvent names the month of the most recent calendar load, or no month before
     * the first one.
     */
    private var month: CalendarMonth? = null
    /**
     * Set only by sendPeltaVioLoadEvent and read only by sendAddToCalendarButtonTrackingEvent.
     */
    private lateinit var analyticPeltaVioObjectBuilder: AnalyticObject.AnalyticObjectBuilder

    // endregion ---------------------------------------------------------------------


    // region ----------------------------- # API ---------------------------------

    fun createAnalyticObject(
        trigger: CalendarMatchState.ChangeTriggeredBy,
        month: CalendarMonth,
        focusMatch: MatchUI?
    ) {
        // Must be stored before getMonthName runs on the next line, because that method reads the
        // field rather than the parameter.
        this.month = month
        val monthName = getMonthName()
        // Maps what caused the change to the load type: a tap reports the tab-tap type, a swipe
        // reports the swipe type, and NONE reports an empty string.
        val subSection1 = when (trigger) {
            CalendarMatchState.ChangeTriggeredBy.NONE -> ""
            CalendarMatchState.ChangeTriggeredBy.CLICK -> AdobeLoadType.TAB_TAP.type
            CalendarMatchState.ChangeTriggeredBy.SWIPE -> AdobeLoadType.SWIPE.type
        }
        val screenSection = SectionType.CALENDAR
        val screenName = screenSection.type.getScreenNameToAdobe(monthName)

        // moment is null when there is no focused match or the match has no status. With no month,
        // the title is the calendar title followed by a single space, because the empty month name
        // is still joined with a space.
        val screenDetails = ScreenDetails(
            name = screenName,
            type = AdobeType.CALENDAR.type,
            loadType = subSection1,
            title = TitleType.CALENDAR.type + " " + monthName,
            section = screenSection.type,
            level1 = monthName,
            moment = focusMatch?.status?.let { it.toAdobeStateString() },
            prevScreen = prevScreen,
            language = localConfigurationStateStatic.language.toAdobeCodeString(),
            country = getCountryCodeToAdobe()
        )
        // Replaces any builder from an earlier month, so later events describe this screen.
        // prevScreen is updated only after it has been read into screenDetails, so this screen
        // reports the previous one.
        analyticObjectBuilder = AnalyticObject.builder(screenDetails)
        prevScreen = screenName
    }

    fun sendCalendarChangeEvent(focusMatch: MatchUI?) {
        // A given focus match adds match and squad categories, and a null match leaves categories
        // null.
        if (!this::analyticObjectBuilder.isInitialized) return
        (
            analyticObjectBuilder
                .setCategories(createCategories(focusMatch))
                .setScreenViews()
                .build(
                    AdobeEventType.SCREEN_VIEW,
                    AdobeEventValue.SCREEN_LOAD
                )
        ).send()
    }

    fun sendApplyFiltersEvent(
        category: String,
        section: String,
        keyword: String
    ) {
        // Builds from analyticObjectBuilder.copy(), unlike most events here, so the filter fields
        // are set on that copy rather than chained onto the shared builder.
        if (!this::analyticObjectBuilder.isInitialized) return
        // Only the keyword is converted with toAdobeValue. Category and section are sent as
        // passed.
        val filter = FilterTracking(
            filterAction = FilterAction.SUBMIT.type,
            filterCategory = category,
            filterSection = section,
            filterKeyword = keyword.toAdobeValue()
        )

        (
            analyticObjectBuilder.copy()
                .setFilterTracking(filter)
                .setButtonTracking("apply_filters")
                .build(
                    AdobeEventType.FILTER,
                    AdobeEventValue.FILTER
                )
        ).send()
    }

    fun sendSwipeCard(
        direction: SwipingDirection,
        match: MatchUI
    ) {
        // The button name and the swipe direction both come from the same SwipingDirection,
        // through adobeName and adobeDirection.
        if (!this::analyticObjectBuilder.isInitialized) return
        val buttonName = direction.adobeName
        val swipeDirection = direction.adobeDirection
        (
            analyticObjectBuilder
                .setCategories(createCategories(match))
                .setButtonTracking(buttonName)
                .setSwipeTracking(swipeDirection)
                .build(
                    AdobeEventType.SWIPE,
                    AdobeEventValue.SWIPE
                )
        ).send()
    }

    /**
     * Sends a view_match_feed button tap with the shared calendar builder's screen details and
     * adds no categories of its own.
     */
    fun sendPeltaVioTapEvent() {
        if (!this::analyticObjectBuilder.isInitialized) return
        (
            analyticObjectBuilder
                .setButtonTracking("view_match_feed")
                .build(
                    AdobeEventType.BUTTON_TAP,
                    AdobeEventValue.BUTTON_TAP
                )
        ).send()
    }

    /**
     * Like sendApplyFiltersEvent, this works on a copy. The filter carries only the open action,
     * with no category, section or keyword.
     */
    fun sendOpenFiltersEvent() {
        if (!this::analyticObjectBuilder.isInitialized) return
        (
            analyticObjectBuilder.copy()
                .setFilterTracking(FilterTracking(filterAction = FilterAction.OPEN.type))
                .setButtonTracking("open_filter")
                .build(
                    AdobeEventType.FILTER,
                    AdobeEventValue.FILTER
                )
        ).send()
    }

    /**
     * Adds the tapped match's categories before sending a view_match_card button tap.
     */
    fun sendMatchDayTapEvent(match: MatchUI) {
        if (!this::analyticObjectBuilder.isInitialized) return
        (
            analyticObjectBuilder.setCategories(createCategories(match))
                .setButtonTracking("view_match_card")
                .build(
                    AdobeEventType.BUTTON_TAP,
                    AdobeEventValue.BUTTON_TAP
                )
        ).send()
    }

    /**
     * Needs no earlier setup, unlike the other senders. It always creates a fresh match-center
     * builder, names the screen from the month plus the match-center subsection, and sends the
     * screen view at once. When no month has been stored yet, monthName is empty.
     */
    fun sendPeltaVioLoadEvent(match: MatchUI) {
        val monthName = getMonthName()
        val screenSection = SectionType.CALENDAR
        val subSection2 = SectionType.MATCH_CENTER
        val screenName = screenSection.type.getScreenNameToAdobe(monthName, subSection2.type)

        val screenDetails = ScreenDetails(
            name = screenName,
            type = AdobeType.CALENDAR.type,
            title = TitleType.CALENDAR.type + " " + monthName + " " + TitleType.MATCH_CENTER.type,
            section = screenSection.type,
            level1 = monthName,
            level2 = subSection2.type,
            moment = match.status.toAdobeStateString(),
            prevScreen = prevScreen,
            language = localConfigurationStateStatic.language.toAdobeCodeString(),
            country = getCountryCodeToAdobe()
        )
        // Replaced on every call, so the add-to-calendar event reports against the most recently
        // loaded match.
        analyticPeltaVioObjectBuilder = AnalyticObject.builder(screenDetails)
        prevScreen = screenName

        (
            analyticPeltaVioObjectBuilder
                .setCategories(createCategories(match))
                .setScreenViews()
                .build(
                    AdobeEventType.SCREEN_VIEW,
                    AdobeEventValue.SCREEN_LOAD
                )
        ).send()
    }

    /**
     * Swipe and modal tracking are cleared explicitly, so this tap is sent with only button and
     * link details.
     */
    fun sendBuyTicketButtonEvent(url: String, isVip: Boolean) {
        if (!this::analyticObjectBuilder.isInitialized) return
        val uri = Uri.parse(url)
        // Two forms of the link are reported. linkPath keeps only the URL's path, with UTM
        // parameters for the VIP or regular ticket type and the calendar destination appended, so
        // scheme, host and the original query are dropped. linkURL is the full URL as parsed.
        val builder = Uri.parse(uri.path).buildUpon()
        val urlLink = builder.appendUtm(if (isVip) UtmType.TICKET_VIP else UtmType.TICKET, AppDestination.Calendar).toString()
        val ticketLinkAdobe = uri.toString()
        (
            analyticObjectBuilder
                .setButtonTracking("buy_tickets")
                .setSwipeTracking(null)
                .setModalTracking(null)
                .setLinkTracking(
                    LinkTracking(
                        linkPath = urlLink,
                        linkName = "tickets",
                        linkURL = ticketLinkAdobe
                    )
                )
                .build(
                    AdobeEventType.BUTTON_TAP,
                    AdobeEventValue.BUTTON_TAP
                )
        ).send()
    }

    /**
     * Sends a view_tickets tap with modal and swipe tracking cleared and without link details.
     */
    fun sendBuyTicketIconEvent() {
        if (!this::analyticObjectBuilder.isInitialized) return
            (
                analyticObjectBuilder
                    .setButtonTracking("view_tickets")
                    .setModalTracking(null)
                    .setSwipeTracking(null)
                    .build(
                        AdobeEventType.BUTTON_TAP,
                        AdobeEventValue.BUTTON_TAP
                    )
            ).send()
    }

    fun sendAddToCalendarButtonTrackingEvent(buttonName: String = "add_match_calendar") {
        // Works only after sendPeltaVioLoadEvent has run at least once.
        if (!this::analyticPeltaVioObjectBuilder.isInitialized) return
        (analyticPeltaVioObjectBuilder.setButtonTracking(buttonName).build(AdobeEventType.BUTTON_TAP, AdobeEventValue.BUTTON_TAP)).send()
    }

    /**
     * Sent as a tab tap rather than a button tap, using the shared calendar builder's screen
     * details.
     */
    fun sendRankTabTrackingEvent(buttonName: String = "clasification") {
        if (!this::analyticObjectBuilder.isInitialized) return
        (analyticObjectBuilder.setButtonTracking(buttonName).build(AdobeEventType.TAB_TAP, AdobeEventValue.TAB_TAP)).send()
    }

    /**
     * Sets the load type to modal and clears button and swipe tracking, so the modal name is the
     * only interaction reported. MatchScheduleViewModel calls this right after the open-filters
     * event.
     */
    fun sendModalEvent(modalName: String) {
        if (!this::analyticObjectBuilder.isInitialized) return
        (
analyticObjectBuilder.setLoadType(AdobeLoadType.MODAL)
            .setModalTracking(modalName)
            .setButtonTracking(null)
            .setSwipeTracking(null)
            .build(eventType = AdobeEventType.MODAL, eventValue = AdobeEventValue.MODAL)
        ).send()
    }

    // endregion ---------------------------------------------------------------------


    // region ----------------------------- # Util ---------------------------------

    private fun getMonthName(): String {
        // Returns an empty string until createAnalyticObject has stored a month.
        val month = month ?: return ""
        // The name is always looked up in English, and only the lowercasing uses the app
        // language's locale; for example, "March" becomes "march". A null name yields an empty
        // string.
        val monthName = month.monthValue.monthNameLocalized(Language.ENGLISH.toLocale())
        val currentLanguage = localConfigurationStateStatic.language.toLocale()
        return monthName?.lowercase(currentLanguage).orEmpty()
    }

    private companion object {
        /**
         * Returns null for a null match, which leaves the event without categories. Otherwise it
         * fills in the tournament, the match title built from description("vs"), the status and
         * the squad, each converted for analytics.
         */
        fun createCategories(ui: MatchUI?): Categories? {
            if (ui == null) return null

            val competitionValue = ui.competition.name.toAdobeValue()
            val matchNameValue = ui.description("vs").toAdobeValue()
            val matchStatusValue = ui.status.value.toAdobeValue()

            val matchAnalytics = MatchAnalytics(
                matchTournament = competitionValue,
                matchTitle = matchNameValue,
                matchStatus = matchStatusValue
            )

            return Categories(
                match = matchAnalytics,
                other = Other(
                    squad = ui.squad.adobeFormat()
                )
            )
        }
    }

    fun clear() {

    }

    // endregion ---------------------------------------------------------------------


}
