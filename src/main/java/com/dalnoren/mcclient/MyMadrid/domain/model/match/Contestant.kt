/*
 * Parcelable match contestant with identity, side and score data. The list helpers find a
 * contestant by side and recognise the club's own squad by checking its ids against Squad.ids and
 * Squad.legacyIds.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.match

import android.os.Parcelable

import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide

import kotlinx.parcelize.Parcelize
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.isHome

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
     * Keeps this contestant's identity, names and badge, and replaces only score, penalties,
     * penalty timeline and scorers with other's values.
     */
    fun copyScoresFromOtherContestant(other: Contestant): Contestant =  this.copy(
            score = other.score,
            scoresPenalties = other.scoresPenalties,
            scoresPenaltiesTimeline = other.scoresPenaltiesTimeline,
            scorers = other.scorers
    )

    companion object {
        // Placeholder with blank ids and names and empty lists. Country and score fields stay
        // null, so no score is shown.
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

fun List<Contestant>.findBySide(side: SportMatchSide): Contestant? = this.firstOrNull { it.type == side }

/**
 * Takes the first contestant recognised by legacy id or opta id. It uses optaId when that is a
 * known id and id otherwise, and falls back to Squad.FIRST when nothing matches.
 */
fun List<Contestant>.getRMSquad(): Squad =
    firstOrNull { Squad.legacyIds.contains(it.id) || Squad.ids.contains(it.optaId) }
        ?.let { if (Squad.ids.contains(it.optaId)) it.optaId else it.id }
        ?.let { Squad.withOptaId(it) }
        ?: Squad.FIRST

/**
 * True only when a recognised squad contestant is on the home side.
 */
fun List<Contestant>.isLocalSquadMatch(): Boolean =
    any { (Squad.legacyIds.contains(it.id) || Squad.ids.contains(it.optaId)) && it.type.isHome() }

fun Contestant.isRM(): Boolean = Squad.ids.contains(this.optaId) || Squad.legacyIds.contains(this.optaLegacyId)

fun Contestant?.orEmpty(side: SportMatchSide): Contestant = this ?: Contestant.empty(side)
