/*
 * Gets a composition from the Lottie result through audioWaveFormLambda0 and, if there is one,
 * starts two coroutines in the given scope. One animates the wave form from its state, and the
 * other runs audioWaveFormCollector with the same state, composition and animatable.
 */
package app.audio.player

import androidx.compose.runtime.MutableState

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.audioWaveFormCollector
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.audioWaveFormLambda0
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.WaveFormState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WaveFormLaunchCoroutine(
    private val result: LottieCompositionResult,
    private val waveFormState: MutableState<WaveFormState>,
    private val animatable: LottieAnimatable,
) {
    suspend fun run(scope: CoroutineScope) {
        val composition = audioWaveFormLambda0(result)

        // With a null composition nothing is launched; in either case run returns without waiting
        // for the launched jobs.
        if (composition != null) {
            scope.launch {
                WaveFormAnimationCollector(waveFormState, composition, animatable).collect()
            }
            scope.launch {
                audioWaveFormCollector(waveFormState, composition, animatable)
            }
        }
    }
}
