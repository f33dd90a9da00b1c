/*
 * Watches a wave form state through snapshotFlow and plays the Lottie clip for each new value on a
 * single shared WaveFormAnimator.
 */
package app.audio.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.WaveFormState

import kotlinx.coroutines.flow.collectLatest

internal class WaveFormAnimationCollector(
    private val waveFormState: MutableState<WaveFormState>,
    private val composition: LottieComposition,
    private val animatable: LottieAnimatable,
) {
    suspend fun collect() {
        val flow = snapshotFlow(PlayerStateAction(waveFormState, 0))
        val animator = WaveFormAnimator(animatable, composition)
        // collectLatest cancels an animation still running when a newer state arrives, so the most
        // recent stage is the one that goes on playing.
        flow.collectLatest {
            animator.animate(it as WaveFormState)
        }
    }
}
