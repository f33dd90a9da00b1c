package com.dalnoren.mcclient.MyMadrid.shared.model.rank

/**
 * A null status becomes an empty string, which toRankStatus maps back to null.
 */
fun RankStatus?.toRankStatusString() = when (this) {
    null -> ""
    RankStatus.CHAMPIONS_LEAGUE -> "UEFA Champions League"
    RankStatus.CHAMPIONS_LEAGUE_QUALIFIERS -> "UEFA Champions League Qualifiers"
    RankStatus.EUROPA_LEAGUE -> "UEFA Europa League"
    RankStatus.CONFERENCE_LEAGUE -> "UEFA Conference League Qualifiers"
    RankStatus.CHAMPIONS_LEAGUE_QUARTER_FINALS -> "Quarter-finals"
    RankStatus.DESCENT -> "Relegation"
    RankStatus.PLAY_OFF -> "Play offs"
    RankStatus.PASS_TO_8TH -> "8th Finals"
    RankStatus.PROMOTION -> "Promotion"
    RankStatus.PROMOTION_PLAY_OFF -> "Promotion Play-off"
}

/**
 * Both "Play offs" and "Playoff" parse to PLAY_OFF, but writing it back always gives "Play offs".
 * Unknown labels return null.
 */
fun String.toRankStatus() = when (this) {
    "UEFA Champions League" -> RankStatus.CHAMPIONS_LEAGUE
    "UEFA Champions League Qualifiers" -> RankStatus.CHAMPIONS_LEAGUE_QUALIFIERS
    "UEFA Europa League" -> RankStatus.EUROPA_LEAGUE
    "UEFA Conference League Qualifiers" -> RankStatus.CONFERENCE_LEAGUE
    "Quarter-finals" -> RankStatus.CHAMPIONS_LEAGUE_QUARTER_FINALS
    "Relegation" -> RankStatus.DESCENT
    "Play offs", "Playoff" -> RankStatus.PLAY_OFF
    "8th Finals" -> RankStatus.PASS_TO_8TH
    "Promotion" -> RankStatus.PROMOTION
    "Promotion Play-off" -> RankStatus.PROMOTION_PLAY_OFF
    else -> null
}
