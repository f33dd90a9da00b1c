package com.lorneza.sdk.core.ui.model.form

import android.util.Patterns
import androidx.compose.runtime.mutableStateOf

/**
 * Text form field. Its value is held in Compose state, so reading it during composition
 * recomposes when it changes.
 */
class TextFormFieldState(
    name: String,
    initial: String = "",
    errorBehavior: FormFieldErrorBehavior = FormFieldErrorBehavior.ATTACH_TO_INPUT,
    transforms: MutableMap<FormFieldTransformType, FormFieldTransform<String>> = mutableMapOf(),
    validators: List<FormFieldValidator> = listOf(),
    validationTrigger: FormFieldValidationTrigger = FormFieldValidationTrigger.MANUAL,
    val onValidation: (value: String, valid: Boolean) -> Unit = { _, _ -> },
) : FormField<String>(name, initial, errorBehavior, transforms, validators, validationTrigger) {
    private val valueState = mutableStateOf(initial)

    override var value: String
        get() = valueState.value
        set(value) {
            valueState.value = value
        }

    override fun clear() {
        change("")
    }

    /**
     * Every validator runs, so each failing one can report its error; with ATTACH_TO_INPUT the
     * error is shown on the field. An empty validator list counts as valid.
     */
    override fun validate(): Boolean {
        val isValid = this.validators.map { validator ->
            val (valid, message) = when (validator) {
                is FormFieldValidator.Required -> value.isNotBlank() to validator.message
                is FormFieldValidator.Min -> (value.length >= validator.limit) to validator.message
                is FormFieldValidator.Max -> (value.length <= validator.limit) to validator.message
                is FormFieldValidator.Regex -> validator.pattern.matcher(value).matches() to validator.message
                is FormFieldValidator.Email ->
                    Patterns.EMAIL_ADDRESS.matcher(value).matches() to validator.message
                is FormFieldValidator.Custom -> validator.function(value).let { it.valid to it.message }
                else -> true to 0
            }
            if (!valid && errorBehavior == FormFieldErrorBehavior.ATTACH_TO_INPUT) {
                showError(message)
            }
            valid
        }.all { it }
        this.isValid = isValid
        onValidation(value, isValid)
        return isValid
    }
}
