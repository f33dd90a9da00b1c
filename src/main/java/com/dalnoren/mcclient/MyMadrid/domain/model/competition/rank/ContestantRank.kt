/*
 * Parcelable data holding one contestant's identity and per-period scores; all scores are nullable
 * strings, with extra time kept both as one value and as a list.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so SportMatchSide and ScoreExtraTime must be types
 * it can parcel.
 */
@Parcelize
data class ContestantRank(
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
    val scoresExtraTimes: List<ScoreExtraTime>?,
    val scoresPenalties: String?,
    val scoreTotal: String?
) : Parcelable
