package com.lorneza.sdk.core.ui.model.form

import androidx.annotation.StringRes
import java.util.regex.Pattern

/**
 * Each case holds only its settings and a string resource for the error; no checking is done here.
 * Custom instead computes its own FormFieldValidatorResult, which carries the valid flag and
 * message.
 */
interface FormFieldValidator {
    /**
     * Max validation. [limit] is the max value.
     *
     */
    data class Max(
        val limit: Int,
        @StringRes val message: Int,
    ) : FormFieldValidator

    /**
     * Min validation. [limit] is the min value.
     *
     */
    data class Min(
        val limit: Int,
        @StringRes val message: Int,
    ) : FormFieldValidator

    /**
     * Validates a string against a regex.
     *
     */
    data class Regex(
        val pattern: Pattern,
        @StringRes val message: Int,
    ) : FormFieldValidator

    /**
     * Validates that the field has a value.
     *
     */
    data class Required(
        @StringRes val message: Int,
    ) : FormFieldValidator

    /**
     * Validates user detail.
     *
     */
    data class UserDetail(
        @StringRes val message: Int,
    ) : FormFieldValidator

    /**
     * Validates email address format.
     *
     */
    data class Email(
        @StringRes val message: Int,
    ) : FormFieldValidator

    /**
     * User-defined validation function.
     *
     */
    data class Custom(
        val function: (Any) -> FormFieldValidatorResult,
    ) : FormFieldValidator
}
