/*
 * Runs block when either flag is set, then clears shouldRun so that a one-time request fires once,
 * while triggerState stays as the caller left it.
 */
package app.ui.effects

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LaunchedEffectRunner(
    private val block: suspend CoroutineScope.() -> Unit,
    private val shouldRun: MutableState<Boolean>,
    private val triggerState: MutableState<Boolean>
) {
    suspend fun run(scope: CoroutineScope) {
        if (shouldRun.value || triggerState.value) {
            scope.block()
        }
        if (shouldRun.value) {
            shouldRun.value = false
        }
    }
}
