/*
 * Validates a Fan's postal code against its state code, only for country ES. It returns a list
 * holding one POSTAL_CODE error when the check fails, and an empty list otherwise. The class is
 * open, and subclasses build on the list returned by super.validateFan.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import android.content.Context
import android.text.TextUtils

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.profile.ValidationError
import com.microsoft.mdp.sdk.model.fan.Fan

import java.util.Locale

open class CommonFanValidator(protected val context: Context) : FanValidator {

    companion object {
        private const val POSTAL_CODE_LENGTH = 5
    }

    override fun validateFan(fan: Fan): List<ValidationError> {
        return mutableListOf<ValidationError>().apply {
            if (!this@CommonFanValidator.isPostalCodeValid(fan)) {
                add(ValidationError(ErrorEntry.POSTAL_CODE, context.getString(R.string.ErrorPostalCode)))
            }
        }
    }

    // Spanish postal codes must be 5 digits starting with the two-digit state code
    private fun isPostalCodeValid(fan: Fan): Boolean {
        if (fan.country != "ES") {
            return true
        }
        if (fan.stateCode == null) {
            return true
        }
        // A null zip, or one shorter than two characters, passes, just as other countries and a
        // missing state code do.
        return if (fan.zip != null && fan.zip.length >= 2) {
            // A one-character state code gets a leading zero, so state "8" with zip "08001"
            // compares "08" to "08".
            val stateCode = if (fan.stateCode.length == 1) {
                String.format(Locale.US, "0%s", fan.stateCode)
            } else {
                fan.stateCode
            }
            // All three tests must hold. The zip "08A01" matches the prefix and the length but
            // fails the digits-only test.
            stateCode == fan.zip.substring(0, 2) && fan.zip.length == POSTAL_CODE_LENGTH && TextUtils.isDigitsOnly(
                fan.zip
            )
        } else {
            true
        }
    }
}
