/*
 * Passes new text to a form field and a listener, trimming it first when trimInput is set. Every
 * case index runs the same body.
 */
package app.navigation.transitions

import com.lorneza.sdk.core.ui.model.form.TextFormFieldState

class TrimmingChangeLambda(
    val trimInput: Boolean,
    val formField: TextFormFieldState,
    val onChange: (String) -> Unit,
    val caseIndex: Int
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (caseIndex) {
            // With trimInput, "  ab " becomes "ab". The field is changed before onChange, so the
            // listener sees the field already holding the same value it receives.
            0 -> {
                val newValue = if (this.trimInput) value.trim() else value
                this.formField.change(newValue)
                this.onChange(newValue)
            }
            1 -> {
                val newValue = if (this.trimInput) value.trim() else value
                this.formField.change(newValue)
                this.onChange(newValue)
            }
            else -> {
                val newValue = if (this.trimInput) value.trim() else value
                this.formField.change(newValue)
                this.onChange(newValue)
            }
        }
    }
}
