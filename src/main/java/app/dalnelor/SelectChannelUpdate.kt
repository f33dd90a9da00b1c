/*
 * Selection matches by channel type, so every channel sharing the given type becomes selected and
 * every other one unselected.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.Channel

fun SelectChannelUpdate(state: RMTVViewModelState, channel: Channel): RMTVViewModelState {
    return state.copy(
        channels = state.channels.map { item ->
            item.copy(
                isSelected = item.channelType == channel.channelType,
            )
        },
    )
}
