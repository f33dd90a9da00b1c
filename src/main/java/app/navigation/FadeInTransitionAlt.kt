/*
 * Builds a fade-in enter transition: a 700 ms tween with no delay, starting fully transparent.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

/**
 * Versión alternativa de fundido (transparente a opaco) con duración idéntica.
 */
internal object FadeInTransitionAlt: (AnimatedContentTransitionScope<*>)->EnterTransition {

    /**
     * The scope is ignored, so every transition gets the same fade.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        // A new transition is built on each call.
        return fadeIn(
            animationSpec = tween(durationMillis = 700, delayMillis = 0),
            initialAlpha = 0f
        )
    }
}
