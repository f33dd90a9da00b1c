/*
 * Turns radio events into state and player changes: a launch records the track in the root state
 * and may start playback, and a dismiss clears the track and stops the player.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.service.media.PlayerEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent

class RadioEventHandler(
    private val viewModel: RootViewModel,
) : suspend (RadioEvent) -> Unit {
    override suspend fun invoke(event: RadioEvent) {
        when (event) {
            is RadioEvent.Launch -> {
                viewModel.viewModelState.update(LaunchRadioStateLambda(event = event))
                // When awaiting is true only the state is updated and the player is left alone;
                // otherwise the track is set first, then PlayPause is sent.
                if (!event.awaiting) {
                    viewModel.mediaServiceHandler.set(event.track.audioTrack)
                    viewModel.mediaServiceHandler.onPlayerEvent(PlayerEvent.PlayPause)
                }
            }

            is RadioEvent.Dismiss -> {
                // The state is reset before the player receives Stop.
                viewModel.viewModelState.update(ResetRadioStateLambda())
                viewModel.mediaServiceHandler.onPlayerEvent(PlayerEvent.Stop)
            }
        }
    }
}
