/*
 * Picks the validator for a fan. A null fan gets only the common postal code check, a member gets
 * no checks, a paid fan gets PaidFanValidator and any other fan gets NormalFanValidator. The
 * checks run in order, so a fan flagged both member and paid is treated as a member.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.utils.extensions.isMember
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPaidFan
import com.microsoft.mdp.sdk.model.fan.Fan

object FanValidatorProvider {

    fun fanValidatorForFan(context: Context, fan: Fan?): FanValidator {
        return when {
            fan == null -> CommonFanValidator(context)
            fan.isMember -> MemberFanValidator()
            fan.isPaidFan -> PaidFanValidator(context)
            else -> NormalFanValidator(context)
        }
    }

}
