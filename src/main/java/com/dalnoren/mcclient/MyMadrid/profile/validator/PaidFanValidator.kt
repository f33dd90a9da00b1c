/*
 * Adds postal address and phone rules on top of the common fan checks, collecting every failure
 * instead of stopping at the first. validateFan starts from the parent's error list, appends one
 * entry per failing field (two for state), and passes phone rules to two helpers that apply a
 * stricter format when the fan's country is "ES".
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import android.content.Context
import android.text.TextUtils

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.profile.ValidationError
import com.microsoft.mdp.sdk.model.fan.Fan

class PaidFanValidator(context: Context) : CommonFanValidator(context) {

    companion object {
        /**
         * Spanish numbers must be exactly this long and all digits; numbers from any other country
         * are only capped at 15 characters, with no digit check.
         */
        private const val PHONE_NUMBER_SPAIN_REQUIRED_LENGHT = 9
        private const val PHONE_NUMBER_MAX_LENGTH_DEFAULT = 15
        private const val ADDRESS_MAX_LENGTH = 50
        private const val CITY_MAX_LENGTH = 30
        private const val STATE_MAX_LENGTH = 30
    }

    override fun validateFan(fan: Fan): List<ValidationError> {
        // Copied into a mutable list so this class's errors are appended after the parent's
        // errors.
        val errorsList = super.validateFan(fan).toMutableList()

        // VALIDATE address
        if (fan.address.isNullOrBlank() || fan.address.length > ADDRESS_MAX_LENGTH) {
            errorsList.add(ValidationError(ErrorEntry.ADDRESS, context.getString(R.string.MessageSaveUserProfileDataError)))
        }

        // VALIDATE city
        if (fan.city.isNullOrBlank() || fan.city.length > CITY_MAX_LENGTH) {
            errorsList.add(ValidationError(ErrorEntry.CITY, context.getString(R.string.MessageSaveUserProfileDataError)))
        }

        // VALIDATE state
        if (fan.state.isNullOrBlank() || fan.state.length > STATE_MAX_LENGTH) {
            // A failing state marks both the STATE and STATE_LIST entries, each with the same
            // message.
            errorsList.add(ValidationError(ErrorEntry.STATE, context.getString(R.string.MessageSaveUserProfileDataError)))
            errorsList.add(ValidationError(ErrorEntry.STATE_LIST, context.getString(R.string.MessageSaveUserProfileDataError)))
        }

        // VALIDATE mobile phone
        if (!isMobilePhoneValid(fan)) {
            errorsList.add(
                ValidationError(
                    ErrorEntry.MOBILE_PHONE,
                    context.getString(R.string.MessageSaveUserProfileNumericDataError)
                )
            )
        }

        // VALIDATE home phone
        if (!isHomePhoneValid(fan)) {
            errorsList.add(
                ValidationError(
                    ErrorEntry.HOME_PHONE,
                    context.getString(R.string.MessageSaveUserProfileNumericDataError)
                )
            )
        }

        return errorsList
    }


    private fun isMobilePhoneValid(fan: Fan) =
        when {
            // A blank mobile number passes, so mobile is optional.
            fan.mobileNumber.isNullOrBlank() -> true
            // For example, "612345678" passes, while "+34612345678" fails on both length and
            // digits.
            fan.country == "ES" -> (fan.mobileNumber.length == PHONE_NUMBER_SPAIN_REQUIRED_LENGHT && TextUtils.isDigitsOnly(fan.mobileNumber))
            else -> fan.mobileNumber.length <= PHONE_NUMBER_MAX_LENGTH_DEFAULT
        }

    private fun isHomePhoneValid(fan: Fan) =
        when {
            // Unlike mobile, a blank home number fails, so a home number is required.
            fan.homeNumber.isNullOrBlank() -> false
            fan.country == "ES" -> (fan.homeNumber.length == PHONE_NUMBER_SPAIN_REQUIRED_LENGHT && TextUtils.isDigitsOnly(
                fan.homeNumber
            ))
            else -> fan.homeNumber.length <= PHONE_NUMBER_MAX_LENGTH_DEFAULT
        }

}
