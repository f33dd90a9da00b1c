/*
 * Starts radio for a match only when it has a track, radio is enabled in remote configuration and
 * the bus's latest radio state doesn't already hold that track. The seconds left until kickoff
 * then choose between a waiting toast with an analytics event and a Launch event on the bus. Two
 * view-model wrappers read the radio configuration and do nothing when it is absent.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RadioRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeModal
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioStateEvent
import com.dalnoren.mcclient.MyMadrid.ui.extension.radioEvent
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel
import com.lorneza.sdk.core.shared.extension.toSystemInstant
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.base.showInfoToast

import kotlinx.datetime.Clock

/**
 * Shows a waiting toast when the match starts beyond the loading window,
 * otherwise launches the radio stream (live once past the start window).
 */
suspend fun BaseViewModel.launchRadioPlayback(
    ui: MatchUI,
    configuration: RadioRemoteConfiguration,
    tracker: RadioAnalyticTracker,
) {
    val track = ui.radioTrack ?: return

    // enabled is nullable, so both null and false stop here.
    if (configuration.enabled != true) return

    val lastRadioState = eventBus.last(OnRadioStateEvent::class)

    // With no earlier radio state the left side is null, which never equals the non-null track, so
    // playback proceeds.
    if (lastRadioState?.track == ui.radioTrack) return

    // Seconds until kickoff, negative once it has passed; a match ten minutes away gives 600.
    val loadingSeconds = ui.dateTime.toSystemInstant().minus(Clock.System.now()).inWholeSeconds

    if (loadingSeconds > configuration.broadcastLoadingSeconds) {
        showInfoToast(
            tag = "radio_info",
            messageId = R.string.radio_info,
            iconId = R.drawable.ic_assistant_low_opacity_white,
        )
        tracker.sendRadioModalEvent(AdobeModal.RADIO_WAITING.value)
    } else {
        // With a loading window of 300 and a start window of 60, 120 seconds left passes true,
        // while 30 seconds or an already started match passes false.
        eventBus.radioEvent(RadioEvent.Launch(track, loadingSeconds > configuration.broadcastStartSeconds))
    }
}

/**
 * The elvis return inside the argument exits before launchRadioPlayback runs when the
 * configuration or its radio section is null.
 */
suspend fun TodayViewModel.launchRadioStreaming(match: MatchUI) {
    launchRadioPlayback(
        ui = match,
        configuration = remoteConfigurationProvider.remoteConfigAsFlow.value?.radio ?: return,
        tracker = radioAnalyticTracker,
    )
}

suspend fun PeltaVioViewModel.launchRadioStreaming(match: MatchUI) {
    launchRadioPlayback(
        ui = match,
        configuration = remoteConfigurationProvider.remoteConfigAsFlow.value?.radio ?: return,
        tracker = radioAnalyticTracker,
    )
}
