/*
 * Converts between LeagueStageType and its lowercase underscore string keys in both directions.
 * Each constant survives a round trip unchanged, and parsing never fails because unknown keys fall
 * back to a default.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.rank

/**
 * Matching is exact and case-sensitive. Any unrecognized key becomes OVER_UNDER, so "Total" is
 * written back as "over_under", not "total".
 */
fun String.toLeagueStageType() = when (this) {
    "total" -> LeagueStageType.TOTAL
    "home" -> LeagueStageType.HOME
    "away" -> LeagueStageType.AWAY
    "form_total" -> LeagueStageType.FORM_TOTAL
    "form_home" -> LeagueStageType.FORM_HOME
    "form_away" -> LeagueStageType.FORM_AWAY
    "half_time_total" -> LeagueStageType.HALF_TIME_TOTAL
    "half_time_home" -> LeagueStageType.HALF_TIME_HOME
    "half_time_away" -> LeagueStageType.HALF_TIME_AWAY
    "attendance" -> LeagueStageType.ATTENDANCE
    "over_under" -> LeagueStageType.OVER_UNDER
    else -> LeagueStageType.OVER_UNDER
}

/**
 * The when has no else and covers every constant, so adding a constant will not compile until it
 * gets a key here.
 */
fun LeagueStageType.toLeagueStageString() = when (this) {
    LeagueStageType.TOTAL -> "total"
    LeagueStageType.HOME -> "home"
    LeagueStageType.AWAY -> "away"
    LeagueStageType.FORM_TOTAL -> "form_total"
    LeagueStageType.FORM_HOME -> "form_home"
    LeagueStageType.FORM_AWAY -> "form_away"
    LeagueStageType.HALF_TIME_TOTAL -> "half_time_total"
    LeagueStageType.HALF_TIME_HOME -> "half_time_home"
    LeagueStageType.HALF_TIME_AWAY -> "half_time_away"
    LeagueStageType.ATTENDANCE -> "attendance"
    LeagueStageType.OVER_UNDER -> "over_under"
}

/**
 * The tables a league stage of a rank comes in (overall, home, away, form, half time, ...).
 */
enum class LeagueStageType {
    TOTAL,
    HOME,
    AWAY,
    FORM_TOTAL,
    FORM_HOME,
    FORM_AWAY,
    HALF_TIME_TOTAL,
    HALF_TIME_HOME,
    HALF_TIME_AWAY,
    ATTENDANCE,
    OVER_UNDER
}
