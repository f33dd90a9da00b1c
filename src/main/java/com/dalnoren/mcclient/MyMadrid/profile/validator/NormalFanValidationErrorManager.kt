/*
 * Shows postal code and age errors on their mapped views and ignores errors for any other entry.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import com.dalnoren.mcclient.MyMadrid.profile.ValidationError
import com.dalnoren.mcclient.MyMadrid.views.WithError

class NormalFanValidationErrorManager(errorViews: Map<ErrorEntry, WithError>) : FanValidationErrorManager(errorViews) {

    override fun onValidationErrors(validationErrors: List<ValidationError>) {
        val postalCodeError = validationErrors.firstOrNull { it.entry == ErrorEntry.POSTAL_CODE }
        val ageError = validationErrors.firstOrNull { it.entry == ErrorEntry.AGE }
        // Both views are assigned on every call. When no error is found, null is set, which clears
        // a message left from an earlier validation. Only the first error per entry is shown.
        errorViews[ErrorEntry.POSTAL_CODE]?.error = postalCodeError?.reason
        errorViews[ErrorEntry.AGE]?.error = ageError?.reason
    }

}
