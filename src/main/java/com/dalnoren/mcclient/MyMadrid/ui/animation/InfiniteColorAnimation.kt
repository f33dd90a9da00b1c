/*
 * Builds a color that swings between two colors forever and returns it as Compose state. A tween
 * is wrapped in an infinite repeat, and the caller's or a remembered transition drives it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.animation

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Composable
fun infiniteColorAnimation(
    initialValue: Color,
    targetValue: Color,
    durationMillis: Int = 800,
    delayMillis: Int = 0,
    easing: Easing = LinearEasing,
    animationMode: RepeatMode = RepeatMode.Reverse,
    infiniteTransition: InfiniteTransition = rememberInfiniteTransition(
        label = "infiniteColorTransition"
    ),
): State<Color> {
    // Each iteration waits delayMillis and then tweens for durationMillis. With Reverse it runs
    // initial to target, then target to initial, so the defaults give a full there-and-back of
    // 1600 ms.
    val infinitiveColor = infiniteRepeatable<Color>(
        animation = tween(
            durationMillis = durationMillis,
            delayMillis = delayMillis,
            easing = easing
        ),
        repeatMode = animationMode
    )

    // The State changes every frame, so only composables that read value recompose.
    val borderColorEmphasis: State<Color> =
        infiniteTransition.animateColor(
            initialValue = initialValue,
            targetValue = targetValue,
            animationSpec = infinitiveColor,
            label = "infiniteColorAnimation"
        )

    return borderColorEmphasis
}
