/*
 * Shows a toast by setting the transition target to true, which starts the enter animation.
 */
package app.toast

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.CoroutineScope

internal class SetVisibleEffect(private val state: MutableTransitionState<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        //region Trigger animation
        state.targetState = true
    }
}
