/*
 * Renders the radio top bar from a RadioPlayerState and keeps it in step with app-wide bus events.
 * A local audio player state is driven by RadioPlayerLauncher, which restarts whenever playerState
 * changes. OnRadioEvent updates a saveable flag that gates the bar's visibility, and
 * PreMatchToLiveMatchEvent may relaunch the radio for that match. Full-screen video hides the bar,
 * and the header animation progress sets its end padding.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerCallback
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerTopBar
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerTopBarInfo
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.rememberAudioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.getAnimatedDpValue
import com.dalnoren.mcclient.MyMadrid.ui.events.model.FullScreenVideoModeEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.MatchHeaderAnimationProgressEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.PreMatchToLiveMatchEvent
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.EventBusEffect
import com.lorneza.sdk.core.ui.events.onAsState
import com.lorneza.sdk.core.ui.theme.primaryDefault
import ui.radio.coroutines.RadioDismissCollector
import ui.radio.coroutines.RadioPlayerLauncher

@Composable
fun RadioPlayer(
    playerState: RadioPlayerState,
    callback: AudioPlayerCallback
) {
    val audioPlayerState = rememberAudioPlayerState()
    // Kept with rememberSaveable so the visibility flag survives configuration changes;
    // RadioDismissCollector is the code that writes it.
    val radioPlayerIsDismissed = rememberSaveable { mutableStateOf(false) }
    val eventBus = EventBus.instance
    // Starts false and follows FullScreenVideoModeEvent; unlike the animation progress below, it
    // is requested without replay.
    val fullScreenVideoMode = eventBus.onAsState(kEventClass = FullScreenVideoModeEvent::class, initialValue = false, replay = false)
    // Header animation progress as a float, starting at 0f before any event arrives.
    val animationProgress = EventBus.instance.onAsState(kEventClass = MatchHeaderAnimationProgressEvent::class, initialValue = 0f, replay = true)

    // Keyed on playerState, so a new state object cancels the running launcher and starts another;
    // the launcher is invoked with this effect's CoroutineScope.
    LaunchedEffect(playerState) {
        RadioPlayerLauncher(playerState, audioPlayerState)(this)
    }

    EventBusEffect(OnRadioEvent::class, onEvent = RadioDismissCollector(radioPlayerIsDismissed))

    // The event payload is the match id, which is handed to the relaunch check.
    EventBusEffect(PreMatchToLiveMatchEvent::class) { matchId ->
        RadioLaunchOnPreMatchEffect(matchId, playerState, audioPlayerState)
    }

    // Blends between two dimension resources according to the header animation progress.
    val endPadding = getAnimatedDpValue(
        dimensionResource(2131166248),
        dimensionResource(2131166246),
        animationProgress.value,
    )

    AudioPlayerTopBar(
        modifier = Modifier
            .fillMaxWidth()
            .background(primaryDefault),
        // Shown only while the radio is active and no video is in full screen
        visible = radioPlayerIsDismissed.value && !fullScreenVideoMode.value,
        contentPadding = PaddingValues(end = endPadding),
        info = run {
            // Keyed on the audio track, so title and description are recomputed only when it
            // changes; a missing track gives empty strings.
            val title = remember(playerState.track?.audioTrack) { playerState.track?.audioTrack?.title.orEmpty() }
            val description = remember(playerState.track?.audioTrack) { playerState.track?.audioTrack?.description.orEmpty() }
            AudioPlayerTopBarInfo(
                title= title,
                subtitle = description,
                notReady = stringResource(R.string.radio_player_not_ready),
                loadingMessage = stringResource(R.string.radio_player_loading),
            )
        },
        state = audioPlayerState,
        callback = callback
    )
}
