/*
 * Converts between SquadNotification values and their string ids in both directions;
 * toSquadNotification tests the input against each id that toStringId returns, so changing an id
 * in toStringId changes parsing as well.
 */
@file:JvmName("SquadNotificationKt")

package com.lorneza.sdk.auth.data.network.response.account

/**
 * Matches the whole string exactly, so any string not listed becomes NONE; for example "186" gives
 * FIRST_SQUAD, while "187" or " 186" gives NONE.
 */
fun String.toSquadNotification(): SquadNotification {
    return when(this){
        SquadNotification.WOMAN.toStringId() -> SquadNotification.WOMAN
        SquadNotification.FIRST_SQUAD.toStringId() -> SquadNotification.FIRST_SQUAD
        SquadNotification.CASTILLA.toStringId() -> SquadNotification.CASTILLA
        SquadNotification.YOUTH.toStringId() -> SquadNotification.YOUTH
        SquadNotification.BASKET.toStringId() -> SquadNotification.BASKET
        else -> SquadNotification.NONE
    }
}

fun SquadNotification.toStringId(): String {
    return when(this){
        SquadNotification.WOMAN -> "16928"
        SquadNotification.FIRST_SQUAD -> "186"
        SquadNotification.CASTILLA -> "3022"
        SquadNotification.YOUTH -> "10617"
        SquadNotification.BASKET -> "6210"
        SquadNotification.NONE -> ""
    }
}
