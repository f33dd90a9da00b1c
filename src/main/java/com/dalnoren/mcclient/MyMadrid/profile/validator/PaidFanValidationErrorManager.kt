/*
 * Routes errors for the postal code, address, city, state and both phone fields to their views,
 * taking the first error for each entry and ignoring others such as AGE. Every mapped view is
 * assigned on each call, so a field with no error gets null and loses any earlier message.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import com.dalnoren.mcclient.MyMadrid.profile.ValidationError
import com.dalnoren.mcclient.MyMadrid.views.WithError

class PaidFanValidationErrorManager(errorViews: Map<ErrorEntry, WithError>) : FanValidationErrorManager(errorViews) {

    override fun onValidationErrors(validationErrors: List<ValidationError>) {
        validationErrors.apply {
            val postalCodeError = firstOrNull { it.entry == ErrorEntry.POSTAL_CODE }
            val addressError = firstOrNull { it.entry == ErrorEntry.ADDRESS }
            val cityError = firstOrNull { it.entry == ErrorEntry.CITY }
            val stateError = firstOrNull { it.entry == ErrorEntry.STATE }
            val mobilePhoneError = firstOrNull { it.entry == ErrorEntry.MOBILE_PHONE }
            val homePhoneError = firstOrNull { it.entry == ErrorEntry.HOME_PHONE }
            errorViews[ErrorEntry.POSTAL_CODE]?.error = postalCodeError?.reason
            errorViews[ErrorEntry.ADDRESS]?.error = addressError?.reason
            errorViews[ErrorEntry.CITY]?.error = cityError?.reason
            errorViews[ErrorEntry.STATE]?.error = stateError?.reason
            // A STATE error is shown on the STATE_LIST view as well, so it appears whichever of
            // the two views the form maps. No error with entry STATE_LIST is ever read.
            errorViews[ErrorEntry.STATE_LIST]?.error = stateError?.reason
            errorViews[ErrorEntry.MOBILE_PHONE]?.error = mobilePhoneError?.reason
            errorViews[ErrorEntry.HOME_PHONE]?.error = homePhoneError?.reason
        }
    }
}
