/*
 * Adapts a no-argument composable so it can be called with an AnimatedVisibilityScope; the scope
 * and the mode are accepted but neither changes what is drawn.
 */
package ui.compose.wrappers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedVisibilityLambda(
    private val mode: Int,
    private val content: @Composable () -> Unit,
) {

    @Composable
    fun renderContent(scope: AnimatedVisibilityScope) {
        // Both modes render the wrapped content unchanged
        when (mode) {
            0 -> content()
            else -> content()
        }
    }

    /**
     * The operator lets an instance be called like a function that takes the scope.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) = renderContent(scope)
}
