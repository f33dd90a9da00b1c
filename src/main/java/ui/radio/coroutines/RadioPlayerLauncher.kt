package ui.radio.coroutines

import androidx.compose.runtime.snapshotFlow

import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.extension.radioStateEvent
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioPlayerState
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioStateEvent
import com.lorneza.sdk.core.ui.events.EventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class RadioPlayerLauncher(
    private val radioState: RadioPlayerState,
    private val audioState: AudioPlayerState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Both collectors run in the given scope until it is cancelled; invoke returns as soon as they
     * are launched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Mirrors the media state into the audio player state
        scope.launch {
            snapshotFlow {
                radioState.state
            }.collectLatest { state ->
                audioState.playing = state.isPlaying()
                // Idle counts as loading as well as blocking play, so before any media arrives the
                // player shows loading but cannot start.
                audioState.loading =
                    state is MediaState.Idle || state is MediaState.Buffering
                audioState.canPlay = state !is MediaState.Idle
            }
        }
        // Publishes combined radio state changes on the event bus
        scope.launch {
            // Each change to either value re-emits, paired with the other's latest value, so a
            // track change is republished with the current media state.
            snapshotFlow { radioState.state }.combine(
                snapshotFlow { radioState.track },
            ) { mediaState, track ->
                RadioStateEvent(mediaState, track)
            }.collectLatest {
                EventBus.instance.radioStateEvent(it)
            }
        }
    }
}
