/*
 * Shows or hides the software keyboard according to the show flag, and does nothing when the
 * controller is null.
 */
package app.ui.effects

import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardVisibilityEffect(
    private val show: Boolean,
    private val keyboardController: SoftwareKeyboardController?
) {
    suspend fun run() {
        if (show) {
            keyboardController?.show()
        } else {
            keyboardController?.hide()
        }
    }
}
