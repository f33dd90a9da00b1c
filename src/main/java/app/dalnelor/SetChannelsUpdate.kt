/*
 * Replaces the state's channel list with whatever the view model's getChannels returns and keeps
 * other fields.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelState

fun SetChannelsUpdate(state: RMTVViewModelState, viewModel: RMTVViewModel): RMTVViewModelState {
    return state.copy(
        channels = viewModel.getChannels()
    )
}
