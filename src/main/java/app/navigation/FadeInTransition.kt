package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

/**
 * Entrada por fundido (700 ms) para transiciones de AnimatedContent / NavHost.
 * Devuelve un EnterTransition que parte de totalmente transparente.
 */
internal object FadeInTransition: (AnimatedContentTransitionScope<*>) -> EnterTransition {
    /**
     * Ignores scope. Each call builds a new fade from fully transparent to opaque over 700 ms,
     * with no delay.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition = fadeIn(
        animationSpec = tween(durationMillis = 700, delayMillis = 0),
        initialAlpha = 0f
    )

}
