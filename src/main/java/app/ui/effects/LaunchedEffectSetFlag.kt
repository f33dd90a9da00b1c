/*
 * Sets the given Boolean state to true each time it runs.
 */
package app.ui.effects

import androidx.compose.runtime.MutableState

class LaunchedEffectSetFlag(private val flagState: MutableState<Boolean>) {
    suspend fun run() {
        flagState.value = true
    }
}
