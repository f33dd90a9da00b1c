package app.audio.player

import androidx.compose.runtime.MutableState

import com.dalnoren.mcclient.MyMadrid.ui.component.audio.WaveFormState
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.audioWaveFormLambda4
import com.lorneza.sdk.core.shared.util.flow.FlowHistory

// Moves the wave form to END when the flag turns off, and to START while it is on.
internal class WaveFormHistoryCollector(
    private val waveFormState: MutableState<WaveFormState>,
) {
    suspend fun collect(flowHistory: FlowHistory<*>?) {
        if (flowHistory != null) {
            // Previous must be exactly true, so a null previous value never counts as the flag
            // turning off.
            val boolean1 =
                flowHistory.previous == true && !(flowHistory.current as Boolean)
            // The on-to-off case returns early, so the START check below never overrides END.
            if (boolean1) {
                audioWaveFormLambda4(waveFormState, WaveFormState.END)
                return
            }

            // A current value of false with no earlier true changes nothing.
            val boolean2 = flowHistory.current as Boolean
            if (boolean2) {
                audioWaveFormLambda4(waveFormState, WaveFormState.START)
            }
        }
    }
}
