/*
 * Clears the radio track and sets playback to Idle by changing the radio player state in place,
 * then returns the same root state instance.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelState

class ResetRadioStateLambda : suspend (RootViewModelState) -> RootViewModelState {
    override suspend fun invoke(state: RootViewModelState): RootViewModelState {
        state.radioPlayerState.track = null
        state.radioPlayerState.state = MediaState.Idle
        return state
    }
}
