/*
 * Builds a search input on the shared DefaultTextField with a search icon, a clear icon and
 * sentence capitalization. Text is always trimmed before it reaches onChange. For both edits and
 * the clear icon, the form field's error is hidden first and then the caller's callback runs. A
 * preview shows it with a label and an empty state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.textField

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.component.textField.DefaultTextField
import com.lorneza.sdk.core.ui.model.form.FormField
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    formField: FormField<String>,
    label: String? = "",
    onClearSearch: () -> Unit,
    icon: Painter? = painterResource(id = R.drawable.ic_input_clear),
    onChange: (value: String) -> Unit = {},
) {
    // Unlike NormalTextField, this wrapper sends no empty value through onChange when the clear
    // icon is pressed; only onClearSearch runs. A typed " real " reaches onChange as "real".
    DefaultTextField(
        modifier = modifier,
        title = label,
        onTrailingIconClick = {
            formField.hideError()
            onClearSearch()
        },
        onValueChange = {
            formField.hideError()
            onChange(it.trim())
        },
        painter = icon,
        icon = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        },
        color = CibelesTheme.colors.offBlack,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        formField = formField,
    )
}

@Preview(showBackground = true)
@Composable
fun SearchTextFieldPreview() {
    SearchTextField(
        formField = TextFormFieldState(""),
        label = "Buscar",
        onClearSearch = {}
    )
}
