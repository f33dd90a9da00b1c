/*
 * Builds a fade-out exit transition to fully transparent over 700 ms, with no delay.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

/**
 * Salida por fundido (700 ms).
 */
internal object FadeOutTransition: (AnimatedContentTransitionScope<*>)->ExitTransition {
    /**
     * The scope is unused, so every exit fades in the same way.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        return fadeOut(
            animationSpec = tween(durationMillis = 700, delayMillis = 0),
            targetAlpha = 0f
        )
    }
}
