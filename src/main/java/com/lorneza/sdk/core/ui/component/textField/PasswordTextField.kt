package com.lorneza.sdk.core.ui.component.textField

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState

/**
 * The password text field component.
 *
 * @param modifier The modifier to be applied to the component.
 * @param label The label text for the text field, if any.
 * @param placeholder The placeholder text for the text field, if any.
 * @param value The current value of the text field.
 * @param enabled Whether changes to the value are accepted.
 * @param keyboardOptions The keyboard options for the text field.
 * @param singleLine Whether the text field should be single line or support multiple lines.
 * @param showIcon The icon to be shown while the password is hidden.
 * @param onShowClick The callback handed on to [DefaultTextField].
 * @param onValueChange The callback to be executed when the value in the text field changes.
 * @param formField The form field state for the text field.
 * @param maxLength The maximum length of the text field.
 * @param isError Whether the text field is in an error state.
 * @param textFieldModifier The modifier to be applied to the text field itself.
 */
@Composable
internal fun PasswordTextField(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String = "",
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done
    ),
    singleLine: Boolean = true,
    showIcon: Painter = painterResource(R.drawable.ic_show),
    onShowClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    formField: TextFormFieldState,
    maxLength: Int = 255,
    isError: Boolean = false,
    textFieldModifier: Modifier
) {
    // Held across recompositions and local to this field, so every password field starts masked
    // and toggles on its own.
    var passwordVisible by remember { mutableStateOf(false) }

    // Masked by default; plain text only after the trailing icon is tapped.
    val visualTransformation: VisualTransformation = if (passwordVisible) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    // The hide icon is fixed here; only the icon shown while masked can be changed by the caller.
    val trailingIcon: Painter = if (passwordVisible) {
        painterResource(R.drawable.ic_hide)
    } else {
        showIcon
    }

    // Keyed on these three so a new form state or callback replaces the cached lambda. While
    // disabled, edits are dropped and neither the form state nor the caller hears of them.
    val onValueChangeC = remember(enabled, formField, onValueChange) {
        { newValue: String ->
            if (enabled) {
                // Form state is updated first, so the caller's callback runs after it already
                // holds the new value.
                formField.change(newValue)
                onValueChange(newValue)
            }
        }
    }

    // Toggles between the masked and the plain password.
    val onShowClickC = remember {
        {
            // Writing this state recomposes the field, which recomputes the transformation and the
            // icon above.
            passwordVisible = !passwordVisible
        }
    }

    // The trailing icon click reaches the visibility toggle through onTrailingIconClick.
    DefaultTextField(
        modifier = modifier,
        textModifier = textFieldModifier,
        title = label,
        placeholder = placeholder.orEmpty(),
        onClick = onShowClick,
        onValueChange = onValueChangeC,
        painter = trailingIcon,
        disabled = false,
        singleLine = singleLine,
        onTrailingIconClick = onShowClickC,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        formField = formField,
        maxLength = maxLength,
    )
}
