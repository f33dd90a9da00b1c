/*
 * Lays out the RMTV screen as a full-size, horizontally centred column with the video player on
 * top and, below it, the channel drop-down and the schedule column. A saveable Boolean flag is
 * created from InitialStateFactory and handed to the player inside a StateUpdateAction. While the
 * flag is true, only the player is drawn. The other inputs are fixed constructor values that are
 * passed unchanged to the child composables.
 */
package app.dalnelor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composables2.StateUpdateAction
import app.ui.screen.InitialStateFactory
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVScheduleColumn
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewPlayer
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewUiState
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ChannelDropDown
import kotlinx.collections.immutable.ImmutableList

class RMTVViewLayoutLambda(private val modifier: Modifier,
    private val uiState: RMTVViewUiState,
    private val onChannelSelectorTap: () -> Unit,
    private val expanded: Boolean,
    private val contentState: ContentState,
    private val tabItems: ImmutableList<*>,
    private val onLoadScheduleList: () -> Unit,
    private val onBannerClick: () -> Unit) {

    @Composable
    fun invoke() {
        // rememberSaveable keeps this flag across recomposition and restored instance state. Its
        // starting value comes from the factory.
        val liveData = rememberSaveable<MutableState<Boolean>>(init = InitialStateFactory(25))
        Column(modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally) {
            val videoUri = uiState.videoUri
            // The action is keyed on the flag object, so it is rebuilt only when that state object
            // is replaced. The player therefore receives the same action across recompositions.
            val updateAction = remember(liveData) { StateUpdateAction(liveData, 3) }
            RMTVViewPlayer(videoUri = videoUri,
                updateAction = updateAction)
            // Reading liveData.value here makes this block recompose whenever the flag changes,
            // which hides or restores the drop-down and schedule.
            if(!liveData.value) {
                val channelTypeSelected = uiState.channelTypeSelected
                ChannelDropDown(onChannelSelectorTap = onChannelSelectorTap,
                    channelTypeSelected = channelTypeSelected,
                    expanded = expanded)
                RMTVScheduleColumn(contentState = contentState,
                    uiState = uiState,
                    tabItems = tabItems,
                    onLoadScheduleList = onLoadScheduleList,
                    onBannerClick = onBannerClick)
            }
        }
    }
}
