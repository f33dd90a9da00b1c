/*
 * Runs as a coroutine body that plays a Lottie composition on the given animatable once the
 * composition result holds a value. The looping flag chooses between endless back-and-forth play
 * over the whole animation and a single pass that holds it at its start.
 */
package app.ui.modal

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult

import kotlinx.coroutines.CoroutineScope

/**
 * Plays the label button's Lottie animation, endlessly while [looping] is set.
 */
internal class LottieLoopAnimationLambda(
    private val looping: Boolean,
    private val animatable: LottieAnimatable,
    private val compositionResult: LottieCompositionResult
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without animating while the composition has not loaded; nothing here waits or
        // retries.
        val composition = compositionResult.value ?: return
        // With Int.MAX_VALUE iterations and reverseOnRepeat, progress swings 0 to 1 to 0 until
        // cancelled; OnIterationFinish lets the running pass end first.
        if (looping) {
            // Repeat the full animation while looping
            animatable.animate(
                composition = composition,
                clipSpec = LottieClipSpec.Progress(min = 0f, max = 1f),
                iterations = Int.MAX_VALUE,
                reverseOnRepeat = true,
                cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
            )
        } else {
            // A clip from 0 to 0, run once, leaves the animation at progress 0.
            animatable.animate(
                composition = composition,
                clipSpec = LottieClipSpec.Progress(min = 0f, max = 0f),
                iterations = 1,
                reverseOnRepeat = true,
                cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
            )
        }
    }
}
