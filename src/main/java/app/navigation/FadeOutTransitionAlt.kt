/*
 * Builds the same fade-out as FadeOutTransition, 700 ms with no delay, ending fully transparent,
 * so it matches FadeInTransitionAlt's timing when the two are paired.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

/**
 * Contraparte de [FadeInTransitionAlt] para la salida (opaco a transparente).
 */
internal object FadeOutTransitionAlt: (AnimatedContentTransitionScope<*>)->ExitTransition {
    /**
     * The scope is not read.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        return fadeOut(
            animationSpec = tween(durationMillis = 700, delayMillis = 0),
            targetAlpha = 0f
        )
    }
}
