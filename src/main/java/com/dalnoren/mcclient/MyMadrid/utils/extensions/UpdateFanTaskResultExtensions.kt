package com.dalnoren.mcclient.MyMadrid.utils.extensions

import com.dalnoren.mcclient.MyMadrid.profile.UpdateFanTaskResult

/**
 * Whether the nickname was saved; null when the update did not include a nickname.
 */
fun isNickNameUpdated(result: UpdateFanTaskResult): Boolean? = when (result) {
    UpdateFanTaskResult.NICK_NAME_OK_FAN_OK, UpdateFanTaskResult.NICK_NAME_OK_FAN_KO -> true
    UpdateFanTaskResult.NICK_NAME_KO_FAN_OK, UpdateFanTaskResult.NICK_NAME_KO_FAN_KO -> false
    UpdateFanTaskResult.FAN_OK, UpdateFanTaskResult.FAN_KO -> null
}

/**
 * Whether the fan data was saved.
 */
fun isFanUpdated(result: UpdateFanTaskResult): Boolean = when (result) {
    UpdateFanTaskResult.NICK_NAME_OK_FAN_OK, UpdateFanTaskResult.NICK_NAME_KO_FAN_OK, UpdateFanTaskResult.FAN_OK -> true
    else -> false
}
