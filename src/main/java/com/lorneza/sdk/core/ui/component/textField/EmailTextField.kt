/*
 * Provides an e-mail text field built on DefaultTextField, plus a preview of it. EmailTextField
 * sets the e-mail keyboard type and wraps onValueChange twice: with withTrimming for edits and
 * with withClearedField for the trailing icon click. Each wrapper is remembered, so it is rebuilt
 * only when one of its inputs changes.
 */
package com.lorneza.sdk.core.ui.component.textField

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState

@Preview(showBackground = true)
@Composable
fun EmailInputPreview() {

    // The preview starts from a form field state holding an empty string.
    val textFormFieldState = TextFormFieldState("")

    EmailTextField(
        placeholder = "E-mail",
        onTrailingClick = {},
        onValueChange = {},
        formField = textFormFieldState,
    )
}

@Composable
fun EmailTextField(
    modifier: Modifier = Modifier,
    value: String? = null,
    label: String? = null,
    placeholder: String? = "",
    enabled: Boolean = true,
    icon: Painter? = painterResource(id = R.drawable.ic_close),
    onTrailingClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    formField: TextFormFieldState,
    maxLength: Int = 100,
    isError: Boolean = false,
    textFieldModifier: Modifier = Modifier,
) {

    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)

    // Rebuilt when enabled, formField or onValueChange changes, so the wrapper never holds a stale
    // flag or field.
    val onChange = remember(enabled, formField, onValueChange) {
        onValueChange.withTrimming(enabled = enabled, textFormField = formField)
    }

    // The clear wrapper ignores enabled and depends only on the form field and the callback.
    val onClearText = remember(formField, onValueChange) {
        onValueChange.withClearedField(formField)
    }

    // A null placeholder becomes an empty one. onTrailingClick goes to onClick, while the trailing
    // icon click runs the cleared-field wrapper.
    DefaultTextField(
        modifier = modifier,
        onValueChange = onChange,
        title = label,
        placeholder = placeholder.orEmpty(),
        keyboardOptions = keyboardOptions,
        painter = icon,
        formField = formField,
        maxLength = maxLength,
        onClick = onTrailingClick,
        onTrailingIconClick = onClearText,
        textModifier = textFieldModifier,
    )
}
