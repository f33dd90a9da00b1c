/*
 * Turns each UpdateFanTaskResult into a localized message by mapping every enum value to one
 * string resource through the context. The when has no else branch, so a new enum value fails to
 * compile until it gets a message here.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.R

class UpdateFanMessageFactory(private val context: Context) {

    fun buildMessage(updateFanTaskResult: UpdateFanTaskResult) : String {
        return when(updateFanTaskResult) {
            UpdateFanTaskResult.FAN_OK -> context.getString(R.string.UpdateFanFanOK)
            UpdateFanTaskResult.FAN_KO -> context.getString(R.string.UpdateFanFanKO)
            UpdateFanTaskResult.NICK_NAME_OK_FAN_OK -> context.getString(R.string.UpdateFanOKNickNameOK)
            UpdateFanTaskResult.NICK_NAME_OK_FAN_KO -> context.getString(R.string.UpdateFanOKNickNameKO)
            UpdateFanTaskResult.NICK_NAME_KO_FAN_OK -> context.getString(R.string.UpdateFanKONickNameOK)
            UpdateFanTaskResult.NICK_NAME_KO_FAN_KO -> context.getString(R.string.UpdateFanKONickNameKO)
        }
    }

}
