/*
 * Maps a WaveFormState to its WaveFormFrames clip and plays that clip with the given composition
 * on the given LottieAnimatable. The call suspends until the animation ends or is cancelled.
 */
package app.audio.player

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.WaveFormFrames
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.WaveFormState

internal class WaveFormAnimator(
    private val animatable: LottieAnimatable,
    private val composition: LottieComposition,
) {
    suspend fun animate(stage: WaveFormState) {
        val frames: WaveFormFrames
        // The when covers each of the four stages, and frames must be assigned before it is used,
        // so a new stage needs its own branch here.
        when (stage) {
            WaveFormState.IDLE -> frames = WaveFormFrames.IDLE
            WaveFormState.START -> frames = WaveFormFrames.START
            WaveFormState.LOOP -> frames = WaveFormFrames.LOOP
            WaveFormState.END -> frames = WaveFormFrames.END
        }

        val spec = frames.toLottieClipSpec()
        // Only the loop stage repeats; every other stage plays once.
        val iterations = if (stage == WaveFormState.LOOP) Int.MAX_VALUE else 1
        // When cancelled, the animatable first finishes its current iteration, so a LOOP pass
        // completes before the next stage begins.
        val behavior = LottieCancellationBehavior.OnIterationFinish

        // With Int.MAX_VALUE iterations and reverseOnRepeat, the loop clip plays forwards and
        // backwards in turn until it is cancelled.
        animatable.animate(
            composition = composition,
            iterations = iterations,
            reverseOnRepeat = true,
            clipSpec = spec,
            cancellationBehavior = behavior,
        )
    }
}
