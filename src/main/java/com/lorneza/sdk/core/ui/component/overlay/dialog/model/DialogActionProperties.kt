/*
 * Describes one dialog button: its label, progress and enabled flags, click handling and extra
 * composable content.
 */
package com.lorneza.sdk.core.ui.component.overlay.dialog.model

import androidx.compose.runtime.Composable

import com.lorneza.sdk.core.shared.model.UiText

/**
 * The default onClick just calls the function it receives.
 */
data class DialogActionProperties(
    val text: UiText,
    val inProgress: Boolean = false,
    val onClick: (() -> Unit) -> Unit = { it() },
    val extraContent: @Composable () -> Unit = {},
    val enabled: Boolean = true,
)
