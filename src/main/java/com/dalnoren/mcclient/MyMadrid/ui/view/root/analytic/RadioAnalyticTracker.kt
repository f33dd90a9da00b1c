/*
 * Sends radio player and modal analytics events tagged with the current navigation screen. Each
 * send method first calls prepareScreenAnalytics, which fills a ScreenDetails from the navigation
 * history and stores a new builder. The sender then adds button or modal tracking, builds the
 * event and sends it. The stored builder and prevScreen are overwritten on every prepare call.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.shared.extension.toAdobeCodeString
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticObject
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventType
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeEventValue
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenDetails
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.getCountryCodeToAdobe
import com.dalnoren.mcclient.MyMadrid.ui.extension.toNameScreen
import com.dalnoren.mcclient.MyMadrid.ui.extension.toTitleScreen
import com.dalnoren.mcclient.MyMadrid.ui.extension.toSectionScreen
import com.dalnoren.mcclient.MyMadrid.ui.extension.toTypeScreen
import com.dalnoren.mcclient.MyMadrid.ui.service.media.PlayerEvent
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class RadioAnalyticTracker @Inject constructor(
    val navController: NavController,
) : BaseTrackable() {
    /**
     * Set only in prepareScreenAnalytics, and reading it before then throws, so each send method
     * prepares first.
     */
    lateinit var radioAnalyticObjectBuilder: AnalyticObject.AnalyticObjectBuilder

    fun prepareScreenAnalytics() {
        // Null when the history has no current destination, and each screen field then becomes an
        // empty string through orEmpty.
        val currentScreen = navController.getHistoryNavDest().current?.destination?.name
        val screenDetails = ScreenDetails(
            name = currentScreen?.toNameScreen() .orEmpty(),
            type = currentScreen?.toTypeScreen().orEmpty(),
            title = currentScreen?.toTitleScreen().orEmpty(),
            section = currentScreen?.toSectionScreen().orEmpty(),
            language = localConfigurationStateStatic.language.toAdobeCodeString(),
            country = getCountryCodeToAdobe(),
            prevScreen = prevScreen,
        )
        radioAnalyticObjectBuilder = AnalyticObject.builder(screenDetails = screenDetails)
        // Runs after the details are built, so this event reports the older prevScreen and the
        // next call reports the destination that is previous now.
        prevScreen = navController.getHistoryNavDest().previous?.destination?.name
    }

    fun sendRadioEvent(event: PlayerEvent, isPlaying: Boolean) {
        prepareScreenAnalytics()
        // Stop maps to close_radio with the tab-tap type, and PlayPause maps to play_radio when
        // isPlaying is true and to pause_radio otherwise. Any other event returns here without
        // sending, although prepare has already replaced the builder and prevScreen.
        val (name, type, value) = when (event) {
            is PlayerEvent.Stop -> Triple("close_radio", AdobeEventType.TAB_TAP, AdobeEventValue.TAB_TAP)
            is PlayerEvent.PlayPause -> if (isPlaying) Triple("play_radio", AdobeEventType.RADIO_PLAY, AdobeEventValue.RADIO_PLAY) else Triple("pause_radio", AdobeEventType.RADIO_PAUSE, AdobeEventValue.RADIO_PAUSE)
            else -> return
        }

        radioAnalyticObjectBuilder
                .setButtonTracking(buttonName = name).build(
                eventType = type,
                eventValue = value,
            ).send()
    }

    fun sendRadioModalEvent(modalName: String) {
        prepareScreenAnalytics()
        // Builds from copy() of the stored builder rather than the builder itself, unlike
        // sendRadioEvent.
        radioAnalyticObjectBuilder.copy()
                .setModalTracking(modalName = modalName).build(
                    eventType = AdobeEventType.MODAL,
                    eventValue = AdobeEventValue.MODAL,
                ).send()
    }
}
