/*
 * Names frame ranges of the wave-form composition and turns each into a Lottie frame clip spec.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.audio

import com.airbnb.lottie.compose.LottieClipSpec

sealed class WaveFormFrames(
    val start: Int,
    val end: Int,
) {
    fun toLottieClipSpec() = LottieClipSpec.Frame(start, end)

    data object IDLE : WaveFormFrames(
        start = 1,
        end = 1,
    )

    /**
     * Begins at START's last frame, so looping continues where the start clip stops.
     */
    data object LOOP : WaveFormFrames(
        start = 12,
        end = 36,
    )

    data object START : WaveFormFrames(
        start = 1,
        end = 12,
    )

    data object END : WaveFormFrames(
        start = 36,
        end = 45,
    )
}
