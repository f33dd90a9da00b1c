/*
 * Applies a radio launch to the root state by writing the event's track into the radio player
 * state and resetting playback to Idle.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent

class LaunchRadioStateLambda(
    private val event: RadioEvent,
) : suspend (RootViewModelState) -> RootViewModelState {
    override suspend fun invoke(state: RootViewModelState): RootViewModelState {
        // The cast throws if the event is not a Launch; RadioEventHandler builds this lambda only
        // in its Launch branch.
        state.radioPlayerState.track = (event as RadioEvent.Launch).track
        state.radioPlayerState.state = MediaState.Idle
        // The same state instance is returned after the in-place changes, not a copy.
        return state
    }
}
