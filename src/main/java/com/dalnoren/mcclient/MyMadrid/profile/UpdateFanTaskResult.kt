/*
 * Outcomes combining nickname and fan success or failure, or fan alone.
 */
package com.dalnoren.mcclient.MyMadrid.profile

enum class UpdateFanTaskResult {
    NICK_NAME_OK_FAN_OK, NICK_NAME_OK_FAN_KO, NICK_NAME_KO_FAN_OK, NICK_NAME_KO_FAN_KO, FAN_OK, FAN_KO
}
