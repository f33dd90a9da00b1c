/*
 * Accepts every fan by always returning an empty error list, so members skip even the postal code
 * check.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import com.dalnoren.mcclient.MyMadrid.profile.ValidationError
import com.microsoft.mdp.sdk.model.fan.Fan

class MemberFanValidator : FanValidator {

    override fun validateFan(fan: Fan): List<ValidationError> {
        return emptyList()
    }


}
