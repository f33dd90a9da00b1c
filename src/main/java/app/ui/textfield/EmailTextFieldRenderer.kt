/*
 * Wraps the arguments for EmailTextField in an object that is itself a composable function with no
 * parameters, so a fully configured email field can be held as a value and drawn later just by
 * calling it. Each call forwards every stored property unchanged.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.lorneza.sdk.core.ui.component.textField.EmailTextField
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState

class EmailTextFieldRenderer(
    val modifier: Modifier,
    val value: String,
    val label: String,
    val placeholder: String,
    val enabled: Boolean,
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
        // The arguments are passed by name, so the order of the properties above does not have to
        // match EmailTextField's parameter order.
        EmailTextField(
            modifier = modifier,
            value = value,
            label = label,
            placeholder = placeholder,
            enabled = enabled,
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
