/*
 * Holds one contestant's identifiers, names, country and per-period scores as a plain immutable
 * value, with no behaviour beyond data-class equality and copy.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide

/**
 * Every score field is a nullable String and can be null, not zero; the extra-time scores appear
 * both as one string and as a nullable list.
 */
data class ContestantRankEntity(
    val optaLegacyId: String,
    val optaId: String,
    val name: String,
    val shortName: String,
    val officialName: String,
    val code: String,
    val type: SportMatchSide,
    val country: String,
    val scoresFirstQuarter: String?,
    val scoresSecondQuarter: String?,
    val scoresThirdQuarter: String?,
    val scoresFourthQuarter: String?,
    val scoresHalfTime: String?,
    val scoresFullTime: String?,
    val scoresExtraTime: String?,
    val scoresExtraTimes: List<ScoreExtraTimeEntity>?,
    val scoresPenalties: String?,
    val scoreTotal: String?
)
