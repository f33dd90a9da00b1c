/*
 * Suspends while moving a Lottie animatable to match the selection, playing the animation once or
 * jumping straight to its end or start.
 */
package W8

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult

private suspend fun SelectionAnimationEffect(
    selected: Boolean,
    lottieAnimatable: LottieAnimatable,
    visibleState: MutableState<Boolean>,
    composition: LottieCompositionResult
) {
    // Only a selected item with the visible flag set plays the animation; clearing the flag after
    // animate returns stops later calls from replaying it. Otherwise progress snaps to 1 when
    // selected and to 0 when not.
    if (selected && visibleState.value) {
        lottieAnimatable.animate(composition.value)
        visibleState.value = false
    } else {
        lottieAnimatable.snapTo(
            composition = composition.value,
            progress = if (selected) 1.0f else 0.0f
        )
    }
}
