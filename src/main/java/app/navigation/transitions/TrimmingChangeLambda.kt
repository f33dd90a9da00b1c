package app.navigation.transitions

import com.lorneza.sdk.core.ui.model.form.TextFormFieldState

class TrimmingChangeLambda(
    val trimInput: Boolean,
    val formField: TextFormFieldState,
    val onChange: (String) -> Unit,
    val caseIndex: Int
) : Function1<String, Unit> {
    /**
     * All three cases do the same thing. The value is trimmed when trimInput is set, stored in the
     * field, then passed to onChange, so both get the same text.
     */
    override fun invoke(p1: String) {
        when (caseIndex) {
            0 -> {
                val obj = if (this.trimInput) p1.trim() else p1
                this.formField.change(obj)
                this.onChange(obj)
            }
            1 -> {
                val obj2 = if (this.trimInput) p1.trim() else p1
                this.formField.change(obj2)
                this.onChange(obj2)
            }
            else -> {
                val obj3 = if (this.trimInput) p1.trim() else p1
                this.formField.change(obj3)
                this.onChange(obj3)
            }
        }
    }
}
