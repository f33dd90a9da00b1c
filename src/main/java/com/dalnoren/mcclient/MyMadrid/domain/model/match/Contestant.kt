package com.dalnoren.mcclient.MyMadrid.domain.model.match

import android.os.Parcelable

import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide

import kotlinx.parcelize.Parcelize

@Parcelize
data class Contestant(
    val id: String,
    val optaLegacyId: String,
    val optaId: String,
    val name: String,
    val shortName: String?,
    val officialName: String?,
    val code: String?,
    val type: SportMatchSide,
    val country: String?,
    val score: String?,
    val scoresPenalties: String?,
    val scoresPenaltiesTimeline: List<ScoresPenaltiesItem>?,
    val scorers: List<Scorer>?,
    val badgeUrl: String
) : Parcelable {
    /**
     * Keeps this side's identity, names and badge, and takes only score, penalties, penalty
     * timeline and scorers from other.
     */
    fun copyScoresFromOtherContestant(other: Contestant): Contestant =  this.copy(
            score = other.score,
            scoresPenalties = other.scoresPenalties,
            scoresPenaltiesTimeline = other.scoresPenaltiesTimeline,
            scorers = other.scorers
    )

    companion object {
        // Placeholder for one side: ids and names are empty strings, score fields are null, and
        // the timeline and scorer lists are empty.
        fun empty(side: SportMatchSide): Contestant =
            Contestant(
                id = "",
                optaLegacyId = "",
                optaId = "",
                name = "",
                shortName = "",
                officialName = "",
                code = "",
                type = side,
                country = null,
                score = null,
                scoresPenalties = null,
                scoresPenaltiesTimeline = listOf(),
                scorers = listOf(),
                badgeUrl = ""
            )
    }
}
