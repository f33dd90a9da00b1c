package com.lorneza.sdk.core.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Gives [childCallback] the action that clears the focus and hides the software keyboard, so a
 * screen's click handlers can close the keyboard before their own action.
 */
@Composable
fun KeyboardClearFocus(childCallback: ChildCallback) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    childCallback.invoke = {
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
