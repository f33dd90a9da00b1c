package com.lorneza.sdk.core.ui.model.form

/**
 * When a field validates itself: only on request, once changed, or once changed and left.
 */
enum class FormFieldValidationTrigger {
    MANUAL,
    DIRTY,
    DIRTY_TOUCHED,
}
