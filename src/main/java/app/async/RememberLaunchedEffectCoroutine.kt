/*
 * Runs the block when either a relaunch or a key change is flagged, then clears only the relaunch
 * flag.
 */
package app.async

import kotlinx.coroutines.CoroutineScope

class RememberLaunchedEffectCoroutine(private val block: suspend CoroutineScope.() -> Unit, private val relaunchFlag: androidx.compose.runtime.MutableState<Boolean>, private val keyChangedFlag: androidx.compose.runtime.MutableState<Boolean>) {
    suspend operator fun invoke(context: CoroutineScope) {
        if (relaunchFlag.value || keyChangedFlag.value) {
            block(context)
        }
        // The reset comes after the block returns, so a block that throws leaves the relaunch flag
        // set.
        if (relaunchFlag.value) {
            relaunchFlag.value = false
        }
    }
}
