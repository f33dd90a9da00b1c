package com.lorneza.sdk.core.ui.model.form

/**
 * Which of a field's values a transform applies to.
 */
enum class FormFieldTransformType {
    VALUE,
    UI,
    DATA,
}
