/*
 * Holds the arguments for PasswordTextField in an object that is itself a no-argument composable
 * function, so a configured password field can be passed around as a value and drawn by calling
 * it. Each call forwards every stored property unchanged, including keyboardOptions and
 * passwordVisible, which the email renderer does not carry.
 */
package app.ui.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.lorneza.sdk.core.ui.component.textField.PasswordTextField
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState

/**
 * All properties are read-only, so showing new text or flipping passwordVisible takes a new
 * instance built with the new values.
 */
class PasswordTextFieldRenderer(
    val modifier: Modifier,
    val value: String,
    val label: String,
    val placeholder: String,
    val enabled: Boolean,
    val keyboardOptions: KeyboardOptions,
    val passwordVisible: Boolean,
    val icon: Painter,
    val onIconClick: () -> Unit,
    val onValueChange: (String) -> Unit,
    val formField: TextFormFieldState,
    val keyboardType: Int,
    val readOnly: Boolean,
    val textFieldModifier: Modifier
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PasswordTextField(
            modifier = modifier,
            value = value,
            label = label,
            placeholder = placeholder,
            enabled = enabled,
            keyboardOptions = keyboardOptions,
            passwordVisible = passwordVisible,
            icon = icon,
            onIconClick = onIconClick,
            onValueChange = onValueChange,
            formField = formField,
            keyboardType = keyboardType,
            readOnly = readOnly,
            textFieldModifier = textFieldModifier,
        )
    }
}
