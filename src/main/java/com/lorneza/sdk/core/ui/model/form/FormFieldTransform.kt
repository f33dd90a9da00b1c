package com.lorneza.sdk.core.ui.model.form

/**
 * Give all form fields the power to transform values.
 *
 * Used to map values to domain layer, format values at runtime, and sanitize user
 * input.
 *
 */
interface FormFieldTransform<T : Any?> {
    /**
     * Returning null makes FormField fall back to the untransformed value.
     */
    fun transform(value: T): T?
}
