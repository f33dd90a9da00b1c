package com.lorneza.sdk.core.ui.model.form

/**
 * ATTACH_TO_INPUT shows a field's error under its input; ONLY_FOR_VALIDATION uses it only to
 * validate the form.
 */
enum class FormFieldErrorBehavior {
    ATTACH_TO_INPUT,
    ONLY_FOR_VALIDATION,
}
