/*
 * Sends analytics events for the rank screen of a competition: screen views, filter opens and
 * submits, modals and tab taps. createAnalyticObject builds the screen details once and keeps the
 * builder in analyticObjectBuilder. The filter, modal, tab and screen events all start from that
 * stored builder, so they send nothing until it has run. sendPeltaVioEvent instead builds its own
 * builder for a match-center screen and needs no earlier call. Both screen-building methods pass
 * the current prevScreen into the new details and then replace it with the new screen name, so
 * each screen records the one built before it, and the single injected instance shares this state
 * across callers.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic

import com.dalnoren.mcclient.MyMadrid.shared.extension.adobeFormat
import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.toAdobeStateString
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticObject
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeLoadType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Categories
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.FilterAction
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.FilterCategory
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.FilterTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.MatchAnalytics
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.Other
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getCountryCodeToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getScreenNameToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.TitleType
import com.dalnoren.mcclient.MyMadrid.ui.extension.toAdobeValue
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RankAnalyticTracker @Inject constructor() : BaseTrackable() {

    /**
     * Null until createAnalyticObject runs; while it is null, every send method except
     * sendPeltaVioEvent returns without sending anything.
     */
    private var analyticObjectBuilder: AnalyticObject.AnalyticObjectBuilder? = null

    companion object {

        /**
         * The competition name becomes matchTournament and the squad goes into other. When matchUI
         * is null, as sendScreenEvent passes it, matchTitle and matchStatus are null; a null
         * description or status value also leaves them null.
         */
        private fun buildCategories(
            competitionName: String,
            squad: Squad,
            matchUI: MatchUI?
        ): Categories {
            val matchAnalytics = MatchAnalytics(
                matchTournament = competitionName.toAdobeValue(),
                matchTitle = matchUI?.description("vs")?.let { it.toAdobeValue() },
                matchStatus = matchUI?.status?.value?.let { it.toAdobeValue() }
            )
            return Categories(
                match = matchAnalytics,
                other = Other(squad.adobeFormat())
            )
        }
    }

    fun createAnalyticObject(competitionName: String) {
        // The screen name is derived from the RANK section type and the Adobe-formatted
        // competition name, and the same formatted name is reused as level2.
        val screenName = SectionType.RANK.type.getScreenNameToAdobe(competitionName.toAdobeValue())
        analyticObjectBuilder = AnalyticObject.builder(
            screenDetails = ScreenDetails(
                name = screenName,
                type = AdobeType.RANK.type,
                loadType = AdobeLoadType.TAB_TAP.type,
                title = "${TitleType.RANK.type} $competitionName",
                section = SectionType.RANK.type,
                level2 = competitionName.toAdobeValue(),
                language = localConfigurationStateStatic.language.toAdobeCodeString(),
                country = getCountryCodeToAdobe(),
                prevScreen = prevScreen
            )
        )
        // Set only after ScreenDetails has captured the old value, so the details point to the
        // previous screen. If this is called twice for the same competition, the second call's
        // prevScreen equals its own name.
        prevScreen = screenName
    }

    fun clear() {}

    fun sendOpenFiltersEvent() {
        // The open-filter tracking is set on the result of copy() rather than directly on the
        // stored builder, and the safe calls make this a no-op when no builder exists.
        analyticObjectBuilder
            ?.copy()
            ?.setFilterTracking(FilterTracking(filterAction = FilterAction.OPEN.type))
            ?.build(AdobeEventType.FILTER, AdobeEventValue.FILTER)
            ?.also { it.send() }
    }

    fun sendApplyFiltersEvent(selectedCompetitionRankContent: CompetitionRankUI?) {
        // The phase keyword is the selected sub-stage id only for PlayOffContent. For other
        // content, a null argument or a null sub-stage, it is an empty string, so the submit event
        // is still sent.
        analyticObjectBuilder?.let { builder ->

            val phase = if(selectedCompetitionRankContent is CompetitionRankUI.PlayOffContent) selectedCompetitionRankContent.subStageSelected?.id.orEmpty() else ""

            builder
                .copy()
                .setFilterTracking(
                    FilterTracking(
                        filterAction = FilterAction.SUBMIT.type,
                        filterCategory = FilterCategory.TOURNAMENT_PHASE.value,
                        filterKeyword = phase
                    )
                )
                .setButtonTracking(buttonName = "apply_filters")
                .build(AdobeEventType.FILTER, AdobeEventValue.FILTER)
                .also { it.send() }
        }
    }

    /**
     * The load type is switched to MODAL on the copy, and the modal name is recorded before the
     * modal event is built.
     */
    fun sendModalEvent(modalName: String) {
        analyticObjectBuilder?.let { builder ->
            builder
                .copy()
                .setLoadType(AdobeLoadType.MODAL)
                .setModalTracking(modalName)
                .build(AdobeEventType.MODAL, AdobeEventValue.MODAL)
                .also { it.send() }
        }
    }

    /**
     * Like the filter and modal events, this one calls setButtonTracking on a copy of the stored
     * builder, and sends nothing until createAnalyticObject has run.
     */
    fun sendCalendarTabTrackingEvent(buttonName: String = "calendar") {
        analyticObjectBuilder?.let { builder ->
            val adobeEvent = builder
                .copy()
                .setButtonTracking(buttonName = buttonName)
                .build(AdobeEventType.TAB_TAP, AdobeEventValue.TAB_TAP)
            adobeEvent.send()
        }
    }

    fun sendPeltaVioEvent(
        competitionName: String,
        squadSelected: Squad,
        match: MatchUI
    ) {
        // This is null when description returns null, and it is then passed as is as the last part
        // of the screen name.
        val matchDay = match.description("vs")?.let { it.toAdobeValue() }

        val screenName = SectionType.RANK.type.getScreenNameToAdobe(
            competitionName.toAdobeValue(),
            SectionType.MATCH_CENTER.type,
            matchDay
        )

        // Built fresh rather than from analyticObjectBuilder, so this event works before
        // createAnalyticObject and never reads the stored builder. It adds level1 and the match
        // status as moment.
        val screenDetails = AnalyticObject.builder(
            screenDetails = ScreenDetails(
                name = screenName,
                type = AdobeType.RANK.type,
                loadType = AdobeLoadType.TAB_TAP.type,
                title = "${TitleType.RANK.type} $competitionName ${TitleType.MATCH_CENTER.type}",
                section = SectionType.RANK.type,
                level1 = SectionType.MATCH_CENTER.type,
                level2 = competitionName.toAdobeValue(),
                prevScreen = prevScreen,
                moment = match.status.toAdobeStateString(),
                country = getCountryCodeToAdobe(),
                language = localConfigurationStateStatic.language.toAdobeCodeString()
            )
        )
        // Same ordering as createAnalyticObject, so the next rank screen built there will list
        // this match-center screen as its previous one.
        prevScreen = screenName

        val adobeEvent = screenDetails
            .setCategories(categories = buildCategories(competitionName, squadSelected, match))
            .setScreenViews()
            .build(AdobeEventType.SCREEN_VIEW, AdobeEventValue.SCREEN_LOAD)

        adobeEvent.send()
    }

    fun sendScreenEvent(
        competitionName: String,
        squad: Squad,
    ) {
        // Unlike the filter, modal and tab events, categories and screen views are set on the
        // stored builder without copy(). Match fields stay null here because no match is passed.
        val adobeEvent = analyticObjectBuilder
            ?.setCategories(buildCategories(competitionName, squad, null))
            ?.setScreenViews()
            ?.build(AdobeEventType.SCREEN_VIEW, AdobeEventValue.SCREEN_LOAD) ?: return

        adobeEvent.send()
    }
}
