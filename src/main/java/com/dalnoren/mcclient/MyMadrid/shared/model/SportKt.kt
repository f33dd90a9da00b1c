/*
 * Converts Sport to and from strings and a title resource; toSport reverses toSportString for both
 * sports.
 */
@file:JvmName("SportKt")

package com.dalnoren.mcclient.MyMadrid.shared.model

import com.lorneza.sdk.core.shared.model.UiText

fun Sport.isFootball() = this == Sport.FOOTBALL
fun Sport.isBasket() = this == Sport.BASKETBALL

/**
 * Any other string, even "basketball" or "Basket", becomes FOOTBALL.
 */
fun String.toSport(): Sport {
    return when(this) {
        "basket" -> Sport.BASKETBALL
        else -> Sport.FOOTBALL
    }
}

fun Sport.toSportString(): String {
    return when (this) {
        Sport.FOOTBALL -> "football"
        Sport.BASKETBALL -> "basket"
    }
}

/**
 * Spells out "basketball", so toSport reads this back as FOOTBALL.
 */
fun Sport.adobeFormat() = when (this) {
    Sport.FOOTBALL -> "football"
    Sport.BASKETBALL -> "basketball"
}

fun Sport.academyTitle(): UiText.StringResource =
    if (this == Sport.FOOTBALL) UiText.StringResource(2131951823)
    else UiText.StringResource(2131951822)
