package app.audio.player

import com.airbnb.lottie.compose.LottieAnimatable

// Every kind reads the current progress of the animatable.
internal class LottieProgressGetter(
    private val animatable: LottieAnimatable,
    private val kind: Int,
) : () -> Float {
    /**
     * Reads progress at call time, so each call sees the current frame.
     */
    override fun invoke(): Float {
        return animatable.progress
    }
}
