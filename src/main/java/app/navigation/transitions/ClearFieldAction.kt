/*
 * Clears a text form field and then tells the listener the value is now empty. Every case index
 * takes the same path.
 */
package app.navigation.transitions

import com.lorneza.sdk.core.ui.model.form.TextFormFieldState

class ClearFieldAction(
    val formField: TextFormFieldState,
    val onChange: (String) -> Unit,
    val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            // The field is cleared before onChange runs, so the callback sees the field already
            // empty.
            0 -> {
                this.formField.clear()
                this.onChange("")
            }
            else -> {
                this.formField.clear()
                this.onChange("")
            }
        }
    }
}
