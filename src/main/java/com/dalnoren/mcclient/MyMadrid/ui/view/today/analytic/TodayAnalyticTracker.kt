/*
 * Builds and sends analytics events for a match screen: screen views, button taps and modals.
 * createAnalyticObject must run before any send method, because it creates the builder they all
 * reuse. It chooses the screen's section, name and title and records the previous screen.
 * sendMatchEvent sets a flag after its first send, so every later screen view carries a swipe load
 * type.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic

import android.net.Uri
import com.dalnoren.mcclient.MyMadrid.shared.extension.adobeFormat
import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.toAdobeStateString
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticObject
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeLoadType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Categories
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.LinkTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.MatchAnalytics
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Other
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.TitleType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getCountryCodeToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getScreenNameToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.extension.toAdobeValue
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, one instance (with its builder, previous screen and flag) is shared by every
 * caller in the component.
 */
@Singleton
class TodayAnalyticTracker @Inject constructor() : BaseTrackable() {

    /**
     * Replaced on each createAnalyticObject call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analyticObjectBuilder: AnalyticObject.AnalyticObjectBuilder

    // After the first match screen view, later ones are reported as swipes
    private var matchEventSent: Boolean = false

    /**
     * Section, name and title follow the same rule: the nearest match is always HOME whatever its
     * status. Otherwise live maps to HOME, post-match to HOME_FINISHED, and pre-match or next to
     * HOME_FUTURE. For example, a finished match that is not the nearest gets the HOME_FINISHED
     * section, screen name and title.
     */
    fun createAnalyticObject(match: MatchUI, nearestMatchId: String) {
        val section = if (match.id == nearestMatchId) SectionType.HOME.type
        else {
            when (match.status) {
                is MatchStatus.LiveMatch -> SectionType.HOME.type
                is MatchStatus.PostMatch -> SectionType.HOME_FINISHED.type
                is MatchStatus.PreMatch, is MatchStatus.NextMatch -> SectionType.HOME_FUTURE.type
            }
        }
        val name = if (match.id == nearestMatchId) SectionType.HOME.type.getScreenNameToAdobe()
        else {
            when (match.status) {
                is MatchStatus.LiveMatch -> SectionType.HOME.type.getScreenNameToAdobe()
                is MatchStatus.PostMatch -> SectionType.HOME_FINISHED.type.getScreenNameToAdobe()
                is MatchStatus.PreMatch, is MatchStatus.NextMatch -> SectionType.HOME_FUTURE.type.getScreenNameToAdobe()
            }
        }
        val title = if (match.id == nearestMatchId) TitleType.HOME.type
        else {
            when (match.status) {
                is MatchStatus.LiveMatch -> TitleType.HOME.type
                is MatchStatus.PostMatch -> TitleType.HOME_FINISHED.type
                is MatchStatus.PreMatch, is MatchStatus.NextMatch -> TitleType.HOME_FUTURE.type
            }
        }

        // prevScreen is read here before being overwritten below, so the details carry the screen
        // shown before this one.
        analyticObjectBuilder = AnalyticObject.builder(
            ScreenDetails(
                name = name,
                type = AdobeType.MATCH.type,
                "",
                title = title,
                section = section,
                language = getLocalConfigurationStateStatic().language.toAdobeCodeString(),
                country = getCountryCodeToAdobe(),
                moment = match.status.toAdobeStateString(),
                prevScreen = prevScreen
            )
        )
        // Stored only after building, so the next createAnalyticObject call reports this screen as
        // its previous one.
        prevScreen = name
    }

    /**
     * The first call on this instance sends a null load type; every later call, for any match,
     * sends SWIPE. The flag is only ever set to true.
     */
    fun sendMatchEvent(match: MatchUI) {
        analyticObjectBuilder
            .setLoadType(if (matchEventSent) AdobeLoadType.SWIPE else null)
            .setCategories(
                Categories(
                    match = MatchAnalytics(
                        matchTournament = match.competition.name.toAdobeValue(),
                        matchTitle = match.description("vs").toAdobeValue(),
                        matchStatus = match.status.value.toAdobeValue()
                    ),
                    other = Other(
                        squad = match.squad.adobeFormat()
                    )
                )
            )
            .setScreenViews()
            .build(
                eventType = AdobeEventType.SCREEN_VIEW,
                eventValue = AdobeEventValue.SCREEN_LOAD
            )
            .also { it.send() }
        // Set after sending, so the event just sent still went out without a load type.
        matchEventSent = true
    }

    /**
     * Sends a button tap on the current match's builder, named add_match_calendar unless the
     * caller passes another name.
     */
    fun sendAddToCalendarButtonTrackingEvent(buttonName: String = "add_match_calendar") {
        analyticObjectBuilder
            .setButtonTracking(buttonName)
            .build(
                eventType = AdobeEventType.BUTTON_TAP,
                eventValue = AdobeEventValue.BUTTON_TAP
            )
            .also { it.send() }
    }

    /**
     * Uri.parse supplies the link path; for a hierarchical URL this is its path part, and for a
     * non-hierarchical one getPath returns null.
     */
    fun sendBuyTicketButtonEvent(url: String) {
        val uri = Uri.parse(url)
        analyticObjectBuilder
            .setButtonTracking("buy_tickets")
            .setLinkTracking(
                LinkTracking(
                    linkPath = uri.path,
                    linkName = "tickets",
                    linkURL = url
                )
            )
            .build(
                eventType = AdobeEventType.BUTTON_TAP,
                eventValue = AdobeEventValue.BUTTON_TAP
            )
            .also { it.send() }
    }

    /**
     * Same tap event as the ticket button but named view_tickets and with no link data.
     */
    fun sendBuyTicketIconEvent() {
        analyticObjectBuilder
            .setButtonTracking("view_tickets")
            .build(
                eventType = AdobeEventType.BUTTON_TAP,
                eventValue = AdobeEventValue.BUTTON_TAP
            )
            .also { it.send() }
    }

    /**
     * Load type, event type and event value are all MODAL, with the caller's modal name and a null
     * button tracking.
     */
    fun sendModalEvent(modalName: String) {
        analyticObjectBuilder
            .setLoadType(AdobeLoadType.MODAL)
            .setModalTracking(modalName)
            .setButtonTracking(null)
            .build(
                eventType = AdobeEventType.MODAL,
                eventValue = AdobeEventValue.MODAL
            )
            .also { it.send() }
    }

    /**
     * Has no body, so the builder, prevScreen and the swipe flag all keep their values after it is
     * called.
     */
    fun clear() {
    }
}
