/*
 * Moves a shared wave form state to LOOP by passing it and WaveFormState.LOOP to
 * audioWaveFormLambda4 each time set is called.
 */
package app.audio.player

import androidx.compose.runtime.MutableState

import com.dalnoren.mcclient.MyMadrid.ui.component.audio.WaveFormState
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.audioWaveFormLambda4

internal class WaveFormLoopSetter(
    private val waveFormState: MutableState<WaveFormState>,
) {
    suspend fun set(progress: Float) {
        audioWaveFormLambda4(waveFormState, WaveFormState.LOOP)
    }
}
