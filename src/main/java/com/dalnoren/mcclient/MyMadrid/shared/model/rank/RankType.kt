/*
 * Converts between RankType and its string keys. Unlike the other parsers here, it throws on
 * unknown input instead of falling back.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.rank

const val RT_GROUP = "group"
const val RT_LEAGUE = "league"
const val RT_PLAYOFF = "playoff"

/**
 * Any other string, including differently cased keys, raises IllegalArgumentException.
 */
fun String.toRankType() = when (this) {
    RT_LEAGUE -> RankType.LEAGUE
    RT_GROUP -> RankType.GROUP
    RT_PLAYOFF -> RankType.PLAYOFF
    else -> throw IllegalArgumentException("Not a possible rankType for competition rank.")
}

fun RankType.toRankTypeString() = when (this) {
    RankType.LEAGUE -> RT_LEAGUE
    RankType.GROUP -> RT_GROUP
    RankType.PLAYOFF -> RT_PLAYOFF
}

enum class RankType {
    LEAGUE,
    GROUP,
    PLAYOFF
}
