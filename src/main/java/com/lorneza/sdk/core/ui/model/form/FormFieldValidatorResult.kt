package com.lorneza.sdk.core.ui.model.form

import androidx.annotation.StringRes

/**
 * The result of a form field validator.
 *
 */
data class FormFieldValidatorResult(
    val valid: Boolean,
    @StringRes val message: Int,
)
