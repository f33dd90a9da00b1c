/*
 * Turns a flag State into a flow that pairs each value with the one before it, and hands each pair
 * to WaveFormHistoryCollector, which moves the wave form to START or END.
 */
package app.audio.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.dalnoren.mcclient.MyMadrid.ui.component.audio.WaveFormState
import com.lorneza.sdk.core.shared.util.flow.FlowHistory
import com.lorneza.sdk.core.shared.util.flow.withHistory

import kotlinx.coroutines.flow.collectLatest

internal class WaveFormStateCollector(
    private val flagState: State<*>,
    private val waveFormState: MutableState<WaveFormState>,
) {
    suspend fun collect() {
        // Kind 0 reads the flag through audioWaveFormLambda1, and the history collector casts the
        // current value to Boolean, so that read must yield a Boolean.
        val flow = snapshotFlow(StateValueGetter(flagState, 0)).withHistory()
        val collector = WaveFormHistoryCollector(waveFormState)
        val fn: suspend (FlowHistory<*>?) -> Unit = { collector.collect(it) }

        flow.collectLatest(fn)
    }
}
