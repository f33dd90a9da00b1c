/*
 * Builds and sends analytics events for the onboarding flow. createAnalyticObject picks screen
 * metadata for the current step and stores a builder seeded with those screen details plus the
 * current language and country. The three send methods then reuse that stored builder to add
 * button, screen-view or filter data, build an event of the matching type and send it. The builder
 * is shared state in a singleton, so createAnalyticObject must run before any send. Until it does,
 * every send method returns without doing anything.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.analytic

import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticObject
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.FilterAction
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.FilterCategory
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.FilterTracking
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel1
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.TitleType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getCountryCodeToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getScreenNameToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage.model.ClickableImageItem
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import javax.inject.Inject
import javax.inject.Singleton
import onboarding.OnboardingAnalyticViewData

@Singleton
class OnboardingAnalyticTracker @Inject constructor() : BaseTrackable() {

    /**
     * Assigned only by createAnalyticObject, and replaced on each call, so events describe the
     * most recently created step.
     */
    lateinit var analyticObjectBuilder: AnalyticObject.AnalyticObjectBuilder

    fun createAnalyticObject(onboardingType: OnboardingStepType) {
        // As an expression, this when must cover every OnboardingStepType; adding a new step type
        // will not compile until a branch is added here.
        val data = when (onboardingType) {
            OnboardingStepType.CHOOSE_SQUADS -> {
                val section = SectionType.ONBOARDING_TEAMS
                // The screen name comes from the section type combined with the level-1 screen of
                // the same step, so both must point at the teams entry.
                OnboardingAnalyticViewData(
                    section.type.getScreenNameToAdobe(ScreenLevel1.ONBOARDING_TEAMS.screen),
                    AdobeType.ONBOARDING_TEAMS.type,
                    TitleType.ONBOARDING_TEAMS.type,
                    section.type,
                )
            }
            OnboardingStepType.RADIO -> {
                val section = SectionType.ONBOARDING_RADIO
                OnboardingAnalyticViewData(
                    section.type.getScreenNameToAdobe(ScreenLevel1.ONBOARDING_RADIO.screen),
                    AdobeType.ONBOARDING_RADIO.type,
                    TitleType.ONBOARDING_RADIO.type,
                    section.type,
                )
            }
        }

        // Language and country are read now, not when sending, so a later language change only
        // shows up after this method runs again.
        analyticObjectBuilder = AnalyticObject.builder(
            ScreenDetails(
                name = data.name,
                type = data.type,
                title = data.title,
                section = data.section,
                language = localConfigurationStateStatic.language.toAdobeCodeString(),
                country = getCountryCodeToAdobe(),
            )
        )
    }

    fun sendCompleteOnboardingButtonTrackingEvent() {
        // Nothing is tracked until an analytic object has been created
        if (!::analyticObjectBuilder.isInitialized) return
        // Tags the tap with the BUTTON_END identifier and builds it as a button-tap event.
        analyticObjectBuilder
            .setButtonTracking(BUTTON_END)
            .build(AdobeEventType.BUTTON_TAP, AdobeEventValue.BUTTON_TAP)
            .also {
                it.send()
            }
    }

    fun sendScreenEvent() {
        // Same guard as above: a screen view sent before any step is set up is dropped.
        if (!::analyticObjectBuilder.isInitialized) return
        analyticObjectBuilder
            .setScreenViews()
            .build(AdobeEventType.SCREEN_VIEW, AdobeEventValue.SCREEN_LOAD)
            .also {
                it.send()
            }
    }

    /**
     * Sends one filter event that records which squads were chosen at submit time.
     */
    fun sendSquadsButtonTrackingEvent(squads: List<ClickableImageItem>) {
        if (!::analyticObjectBuilder.isInitialized) return
        // The keyword joins the titles of selected items only, with ":" between them. For example,
        // items A, B and C with A and C selected give "A:C", and no selection gives an empty
        // keyword.
        analyticObjectBuilder
            .setButtonTracking(BUTTON_CONFIGURATED_TEAMS)
            .setFilterTracking(
                FilterTracking(
                    filterAction = FilterAction.SUBMIT.type,
                    filterCategory = FilterCategory.INITIAL_CONFIGURATION.value,
                    filterKeyword = squads.filter { it.selected }.joinToString(":") { it.title.rawValueStr() }
                )
            )
            .build(AdobeEventType.FILTER, AdobeEventValue.FILTER)
            .also {
                it.send()
            }
    }

    /**
     * Fixed button identifiers reported in button-tracking data.
     */
    companion object {
        private const val BUTTON_END = "start"
        private const val BUTTON_CONFIGURATED_TEAMS = "configurated_teams"
    }
}
