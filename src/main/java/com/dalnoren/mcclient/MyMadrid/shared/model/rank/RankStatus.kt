/*
 * Converts RankStatus to English labels and back, and gives each status a row color, a legend
 * string resource and the competition ids whose rank shows it. Each constant round-trips through
 * the two conversion functions; "Playoff" is an extra input alias for PLAY_OFF, which is written
 * back as "Play offs". When changing a label, keep both functions in step, or that status will
 * parse to null.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.rank

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.Constants.Competition

/**
 * The receiver is nullable and null has its own branch, so callers can pass a missing status
 * directly.
 */
fun RankStatus?.toRankStatusString() = when (this) {
    null -> ""
    RankStatus.CHAMPIONS_LEAGUE -> "UEFA Champions League"
    RankStatus.CHAMPIONS_LEAGUE_QUALIFIERS -> "UEFA Champions League Qualifiers"
    RankStatus.EUROPA_LEAGUE -> "UEFA Europa League"
    // The label carries "Qualifiers", and toRankStatus expects that exact text back for
    // CONFERENCE_LEAGUE.
    RankStatus.CONFERENCE_LEAGUE -> "UEFA Conference League Qualifiers"
    RankStatus.CHAMPIONS_LEAGUE_QUARTER_FINALS -> "Quarter-finals"
    RankStatus.DESCENT -> "Relegation"
    RankStatus.PLAY_OFF -> "Play offs"
    RankStatus.PASS_TO_8TH -> "8th Finals"
    RankStatus.PROMOTION -> "Promotion"
    RankStatus.PROMOTION_PLAY_OFF -> "Promotion Play-off"
}

/**
 * The return type is RankStatus?, because any unmatched label yields null instead of throwing.
 * Both "Play offs" and "Playoff" give PLAY_OFF.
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

/**
 * What a final rank position leads to. [color] marks the rank rows and the legend dot, [text]
 * labels the legend, and [competition] holds the ids of the competitions whose rank shows it.
 */
enum class RankStatus(val color: Color, @StringRes val text: Int, val competition: List<String>) {
    /**
     * Colors are ARGB hex with full alpha. CHAMPIONS_LEAGUE, CHAMPIONS_LEAGUE_QUARTER_FINALS and
     * PASS_TO_8TH share the same blue, so the legend text separates them.
     */
    CHAMPIONS_LEAGUE(Color(0xFF1E5BC6), R.string.rank_status_champions_league, listOf(Competition.Men.LA_LIGA_ID, Competition.Women.LA_LIGA_ID)),
    CHAMPIONS_LEAGUE_QUALIFIERS(Color(0xFF6FA8F5), R.string.rank_status_champions_league_qualifiers, listOf(Competition.Women.LA_LIGA_ID)),
    EUROPA_LEAGUE(Color(0xFFF08A24), R.string.rank_status_europa_league, listOf(Competition.Men.LA_LIGA_ID)),
    CONFERENCE_LEAGUE(Color(0xFF2BA84A), R.string.rank_status_conference_league, listOf(Competition.Men.LA_LIGA_ID)),
    CHAMPIONS_LEAGUE_QUARTER_FINALS(Color(0xFF1E5BC6), R.string.rank_status_quarter_finals, listOf(Competition.Women.CHAMPIONS_ID)),
    /**
     * DESCENT lists the most competitions, four, including both basketball and Castilla ids.
     */
    DESCENT(Color(0xFFD7263D), R.string.rank_status_descent, listOf(Competition.Men.LA_LIGA_ID, Competition.Women.LA_LIGA_ID, Competition.Basket.LA_LIGA_ID, Competition.Castilla.LA_LIGA_ID)),
    PLAY_OFF(Color(0xFF8E44AD), R.string.rank_status_play_off, listOf(Competition.Men.CHAMPIONS_ID, Competition.Basket.LA_LIGA_ID, Competition.Basket.EUROLIGA_ID)),
    PASS_TO_8TH(Color(0xFF1E5BC6), R.string.rank_status_pass_to_8th, listOf(Competition.Men.CHAMPIONS_ID)),
    PROMOTION(Color(0xFF2BA84A), R.string.rank_status_promotion, listOf(Competition.Castilla.LA_LIGA_ID)),
    PROMOTION_PLAY_OFF(Color(0xFF6FCF7F), R.string.rank_status_promotion_play_off, listOf(Competition.Castilla.LA_LIGA_ID))
}
