/*
 * Wraps the shared DefaultTextField as a full-width input. By default each edit is trimmed before
 * it goes to the caller's onChange, and any error on the form field is hidden after every edit or
 * clear. A preview shows it with an empty form state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.textField

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.component.textField.DefaultTextField
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState

@ExperimentalComposeUiApi
@Composable
@Preview(showBackground = true)
fun NormalInputPreview() {
    val formField = TextFormFieldState("")

    NormalTextField(
        label = "E-mail",
        onClear = {},
        onChange = {},
        formField = formField,
    )
}

@Composable
fun NormalTextField(
    modifier: Modifier = Modifier,
    leadingText: String? = null,
    trailingText: String? = null,
    label: String? = "",
    trimOnChange: Boolean = true,
    icon: Painter? = painterResource(id = R.drawable.ic_input_clear),
    onClear: () -> Unit = {},
    onChange: (value: String) -> Unit = {},
    formField: TextFormFieldState,
    maxLength: Int = 255,
    singleLine: Boolean = false,
    maxLines: Int = 1,
    fieldModifier: Modifier = Modifier,
) {
    // The icon clears the field by sending an empty string through onChange, then calls onClear.
    DefaultTextField(
        modifier = modifier.fillMaxWidth(),
        textModifier = fieldModifier,
        title = label,
        onValueChange = {
            onChange(if (trimOnChange) it.trim() else it)
            formField.hideError()
        },
        painter = icon,
        onTrailingIconClick = {
            onChange("")
            formField.hideError()
            onClear()
        },
        formField = formField,
        maxLines = maxLines,
        maxLength = maxLength,
        singleLine = singleLine,
    )
}
