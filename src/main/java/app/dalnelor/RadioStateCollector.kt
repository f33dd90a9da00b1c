/*
 * Suspends until the first radio-state event arrives on the shared EventBus. It then sets
 * playingState to false if that event reports playback, and to true otherwise.
 */
package app.dalnelor

import androidx.compose.runtime.MutableState
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioStateEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioStateEvent
import com.lorneza.sdk.core.ui.events.EventBus
import kotlinx.coroutines.flow.firstOrNull

class RadioStateCollector(private val playingState: MutableState<Boolean>) {

    suspend fun run() {
        val flow = EventBus.instance.onEach(OnRadioStateEvent::class, true)
        // If the flow ends without an event, firstOrNull returns null and the flag becomes true.
        // An event of another type makes this cast throw.
        val event = flow.firstOrNull() as RadioStateEvent?
        playingState.value = !(event != null && event.state.isPlaying())
    }
}
