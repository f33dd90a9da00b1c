/*
 * Error manager with no views; it ignores every reported error and changes no view.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import com.dalnoren.mcclient.MyMadrid.profile.ValidationError

class NoOpFanValidationErrorManager : FanValidationErrorManager(mapOf()) {

    override fun onValidationErrors(validationErrors: List<ValidationError>) {

    }

}
