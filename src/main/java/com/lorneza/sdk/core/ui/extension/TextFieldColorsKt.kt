package com.lorneza.sdk.core.ui.extension

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Determines the background [Color] for the TextField.
 *
 * @param enabled component's state.
 * @param interactionSource provides information about element's focus status.
 * @return remembered value based on the [TextField]'s [State].
 */
@Composable
fun TextFieldColors.backgroundColorState(
    enabled: Boolean,
    interactionSource: InteractionSource
): State<Color> {

    // Reading focus as state makes a focus change recompose and pick a new color.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The same State object is returned each time, and its value is updated on every
    // recomposition.
    return rememberUpdatedState(
        when {
            // Disabled takes priority, so a focused but disabled field still gets
            // disabledContainerColor.
            !enabled -> disabledContainerColor
            isFocused -> focusedContainerColor
            else -> unfocusedContainerColor
        }
    )
}

/**
 * Determines the cursor [Color] for the TextField.
 *
 * @param isError whether there is an error with TextField's value.
 * @return default cursor [Color] based on the [TextField]'s [State].
 */
@Composable
fun TextFieldColors.cursorColorState(isError: Boolean): State<Color> {

    // The cursor color depends only on the error flag. Enabled and focus have no effect.
    return rememberUpdatedState(
        if (isError) errorCursorColor else cursorColor
    )
}

/**
 * Determines the text [Color] for the TextField.
 *
 * @param enabled component's state.
 * @param isError whether there is an error with TextField's value.
 * @param interactionSource provides information about element's focus status.
 * @return remembered value based on the [TextField]'s [State].
 */
@Composable
fun TextFieldColors.textColorState(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource
): State<Color> {

    val isFocused by interactionSource.collectIsFocusedAsState()

    return rememberUpdatedState(
        when {
            !enabled -> disabledTextColor
            // Error comes after disabled but before focus. A focused field with an error gets
            // errorTextColor, and a disabled one with an error gets disabledTextColor.
            isError -> errorTextColor
            isFocused -> focusedTextColor
            else -> unfocusedTextColor
        }
    )
}
