/*
 * Produces a float that cycles between two values forever and exposes it as Compose state. Its
 * defaults are set up for a pulse that pauses between runs rather than a back-and-forth swing.
 */
package com.dalnoren.mcclient.MyMadrid.ui.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun infiniteValueAnimation(
    initialValue: Float,
    targetValue: Float,
    durationMillis: Int = 1000,
    delayMillis: Int = 1000,
    easing: Easing = LinearOutSlowInEasing,
    animationMode: RepeatMode = RepeatMode.Restart,
    infiniteTransition: InfiniteTransition = rememberInfiniteTransition(
        label = "infiniteValueTransition"
    )
): State<Float> {

    // With the defaults, each cycle waits 1000 ms, eases from initial to target over 1000 ms, then
    // jumps back to initial under Restart, giving a 2000 ms period.
    val infinitiveValue = infiniteRepeatable<Float>(
        animation = tween(
            durationMillis = durationMillis,
            delayMillis = delayMillis,
            easing = easing
        ),
        repeatMode = animationMode
    )

    return infiniteTransition.animateFloat(
        initialValue = initialValue,
        targetValue = targetValue,
        animationSpec = infinitiveValue,
        label = "infiniteValueAnimation"
    )
}
