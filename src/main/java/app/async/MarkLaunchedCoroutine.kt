/*
 * Coroutine body that only sets the flag to true and ignores its scope.
 */
package app.async

import kotlinx.coroutines.CoroutineScope

class MarkLaunchedCoroutine(private val flag: androidx.compose.runtime.MutableState<Boolean>) {
    suspend operator fun invoke(context: CoroutineScope) {
        flag.value = true
    }
}
