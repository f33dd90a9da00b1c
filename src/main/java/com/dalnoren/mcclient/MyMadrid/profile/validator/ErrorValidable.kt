/*
 * Receives the validation errors found for a fan so they can be shown.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import com.dalnoren.mcclient.MyMadrid.profile.ValidationError

interface ErrorValidable {

    fun onValidationErrors(validationErrors: List<ValidationError>)

}
