package com.lorneza.sdk.core.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.ui.effects.KeyboardVisibilityEffect

/**
 * Shows or hides the software keyboard when it enters composition and whenever show changes.
 */
@Composable
fun KeyboardVisibility(show: Boolean) {
    val keyboardController = LocalSoftwareKeyboardController.current
    LaunchedEffect(show, keyboardController) {
        KeyboardVisibilityEffect(show, keyboardController).run()
    }
}
