/*
 * Turns a modifier into a clickable that shows no ripple. On each tap, if enabled, it clears focus
 * and sets the shared keyboard flag to true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

class NoRippleClickableModifier(
    private val enabled: Boolean,
    private val focusManager: FocusManager,
    private val isKeyboardVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so one interaction source survives recompositions, because invoke runs inside
        // a composed block.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled
        ) {
            // The flag's owner reads true as a request to hide the keyboard and resets it.
            isKeyboardVisible.value = true
            focusManager.clearFocus()
        }
    }
}
