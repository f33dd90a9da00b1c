/*
 * Checks a Fan and returns the fields that failed; an empty list means valid.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import com.dalnoren.mcclient.MyMadrid.profile.ValidationError
import com.microsoft.mdp.sdk.model.fan.Fan

interface FanValidator {

    fun validateFan(fan: Fan) : List<ValidationError>

}
