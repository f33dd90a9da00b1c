/*
 * Animates a float once after composition: it moves out to an offset and then springs back to
 * zero, overshooting along the way. The value is held in a remembered Animatable and driven by a
 * single coroutine.
 */
package com.dalnoren.mcclient.MyMadrid.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.extension.toPx

@Composable
fun springDoubleAnimation(
    offset: Dp = dimensionResource(R.dimen.scoreboard_animation_offset),
    duration: Long = 1500L,
    delay: Long = 150L,
    spec: AnimationSpec<Float> = tween(
        durationMillis = 300,
        delayMillis = 0
    ),
    springSpec: AnimationSpec<Float> = spring(
        dampingRatio = 0.15f,
        stiffness = 703f
    )
): State<Float> {
    // remember keeps one Animatable at rest at 0 across recompositions, so the sequence is not
    // reset.
    val springDoubleAnim = remember {
        Animatable(0f)
    }
    // The effect reads this value when it is launched, so a later change of offset does not move
    // an animation already running.
    val animatedOffset = offset.toPx()

    // Keyed on Unit, the effect runs once on entering composition and is cancelled when the
    // composable leaves. Default timeline: 1500 ms wait, 300 ms out, 150 ms hold, then a spring
    // whose damping ratio of 0.15 lets it oscillate before settling.
    LaunchedEffect(Unit) {
        // Wait, move out to the offset, then spring back to rest
        kotlinx.coroutines.delay(duration)
        springDoubleAnim.animateTo(animatedOffset, spec)
        kotlinx.coroutines.delay(delay)
        springDoubleAnim.animateTo(0f, springSpec)
    }

    return springDoubleAnim.asState()
}
