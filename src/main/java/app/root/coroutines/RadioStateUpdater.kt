/*
 * Writes the given media state into the radio player state held inside the root state and returns
 * that same state object rather than a copy.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelState

class RadioStateUpdater(
    private val mediaState: MediaState,
) : suspend (RootViewModelState) -> RootViewModelState {
    override suspend fun invoke(state: RootViewModelState): RootViewModelState {
        state.radioPlayerState.state = mediaState
        return state
    }
}
