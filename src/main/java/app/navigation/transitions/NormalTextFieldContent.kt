/*
 * Holds every argument of one NormalTextField call so that Compose can run that call again. On
 * invoke it passes the stored values back along with the composer. It adjusts the change masks so
 * the replayed call counts as forced.
 */
package app.navigation.transitions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.dalnoren.mcclient.MyMadrid.ui.component.textField.NormalTextField
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState

class NormalTextFieldContent(
    val modifier: Modifier,
    val label: String,
    val hint: String,
    val value: String,
    val isEnabled: Boolean,
    val leadingIcon: Painter,
    val onClear: () -> Unit,
    val onValueChange: (String) -> Unit,
    val formField: TextFormFieldState,
    val keyboardFlags: Int,
    val isSingleLine: Boolean,
    val minLines: Int,
    val contentModifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    // Calls the field again with the stored arguments and change flags
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, value: Int) {
        // The Int parameter of invoke is named value and shadows the field, so this.value is
        // needed to pass the stored text. Setting the lowest bit of the first mask marks the call
        // as forced. The second mask only goes through updateChangedFlags, and defaults is passed
        // as stored.
        NormalTextField(
            this.modifier,
            this.label,
            this.hint,
            this.value,
            this.isEnabled,
            this.leadingIcon,
            this.onClear,
            this.onValueChange,
            this.formField,
            this.keyboardFlags,
            this.isSingleLine,
            this.minLines,
            this.contentModifier,
            composer,
            updateChangedFlags(this.changed or 1),
            updateChangedFlags(this.changed1),
            this.defaults
        )
    }
}
