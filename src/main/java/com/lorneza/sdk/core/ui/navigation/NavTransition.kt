/*
 * Supplies shared enter and exit animation lambdas for transitions between back stack entries,
 * each timed with tween(700). The default pair fades and scales at the same time. The directional
 * lambdas slide content into or out of the container. Each Enter lambda has an Exit lambda of the
 * same name, but the two are separate values.
 */
package com.lorneza.sdk.core.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.navigation.NavBackStackEntry

internal object NavTransition {
    public object Enter {
        /**
         * Fades in from 0.2 alpha while scaling up from 0.9 size; the + combines both so they run
         * together over 700 ms.
         */
        public val default: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
            fadeIn(animationSpec = tween(700), initialAlpha = 0.2f) +
                scaleIn(
                    animationSpec = tween(700),
                    initialScale = 0.9f
                )
        }
        /**
         * Slides the incoming content towards the left, so it enters from the right edge.
         */
        public val rightToLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(700)
            )
        }
        /**
         * Slides the incoming content towards the right, so it enters from the left edge.
         */
        public val leftToRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(700)
            )
        }
    }

    public object Exit {
        /**
         * Reverses Enter.default by fading out to 0.2 alpha while shrinking to 0.9 size over 700
         * ms.
         */
        public val default: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            fadeOut(animationSpec = tween(700), targetAlpha = 0.2f) +
                scaleOut(
                    animationSpec = tween(700),
                    targetScale = 0.9f
                )
        }

        /**
         * Slides the outgoing content off towards the right.
         */
        public val rightToLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(700)
            )
        }
        /**
         * Slides the outgoing content off towards the left.
         */
        public val leftToRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(700)
            )
        }
    }
}
