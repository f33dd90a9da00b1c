package com.lorneza.sdk.auth.data.network.response.account

import kotlinx.serialization.Serializable

/**
 * Class that represent the squad notification status
 */
@Serializable
enum class SquadNotification {
    WOMAN,
    FIRST_SQUAD,
    CASTILLA,
    YOUTH,
    BASKET,
    /**
     * Fallback for any string that matches none of the five ids in toStringId.
     */
    NONE;
}
