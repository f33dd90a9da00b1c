/*
 * Builds badge image URLs from an id string and maps preseason keys back to Squad.
 */
@file:JvmName("StringKt")

package com.dalnoren.mcclient.MyMadrid.shared.extension

import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString

private const val BADGE_BASE_PATH = "https://publish.cdn.example/content/dam/common/statics/public-content/badge/"

/**
 * The receiver is inserted verbatim as the file name. For example, "abc" gives the base path, then
 * the sport string, then "/abc.png".
 */
fun String.getBadgeFromSport(sport: Sport) = "${BADGE_BASE_PATH}${sport.toSportString()}/${this}.png"

/**
 * Inverse of Squad.preseasonKey. Any other string throws IllegalArgumentException.
 */
internal fun String.preseasonToSquad(): Squad {
    return when (this) {
        "menFootballFirst" -> Squad.FIRST
        "womenFootball" -> Squad.WOMAN
        "menBasket" -> Squad.BASKET
        else -> throw IllegalArgumentException("Preseason squad id is not valid")
    }
}
