/*
 * Maps SportMatchSide to and from the SIDE_ constants; each side round-trips through both
 * converters.
 */
@file:JvmName("SportMatchSideKt")

package com.dalnoren.mcclient.MyMadrid.shared.model

const val SIDE_HOME = "home"
const val SIDE_AWAY = "away"
const val SIDE_ALL = "all"

fun SportMatchSide.isHome() = this == SportMatchSide.HOME

/**
 * Matching is exact; any string besides home or away, including "all", yields ALL.
 */
fun String.toSportMatchSide() = when (this) {
    SIDE_HOME -> SportMatchSide.HOME
    SIDE_AWAY -> SportMatchSide.AWAY
    else -> SportMatchSide.ALL
}

fun SportMatchSide.toSportMatchSideString() = when(this) {
    SportMatchSide.HOME -> SIDE_HOME
    SportMatchSide.AWAY -> SIDE_AWAY
    SportMatchSide.ALL -> SIDE_ALL
}
