/*
 * Adds a minimum age rule to the common postal code check, so a normal fan's list can hold both a
 * POSTAL_CODE and an AGE error.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.profile.ValidationError
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.microsoft.mdp.sdk.model.fan.Fan

class NormalFanValidator(context: Context) : CommonFanValidator(context) {

    companion object {
        private const val FAN_MINIMUM_AGE = 14
    }

    override fun validateFan(fan: Fan): List<ValidationError> {
        return super.validateFan(fan).toMutableList().apply {
                // A missing birth date counts as failing. If getAge returns 13, the AGE error is
                // added; 14 passes.
                if (fan.birthDate == null || Utils.getAge(fan.birthDate) < FAN_MINIMUM_AGE) {
                    add(ValidationError(ErrorEntry.AGE, context.getString(R.string.ErrorBrithdate)))
                }
            }
    }
}
