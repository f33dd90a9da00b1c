/*
 * Models one side of a match, combining its identity and names with optional score, penalty and
 * scorer data that can be overwritten from another contestant.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide

/**
 * copyScoresFromOtherContestant replaces only the four score fields, even with nulls; ids, names,
 * type and country are kept.
 */
data class ContestantEntity(
    val id : String,
    val optaLegacyId: String,
    val optaId: String,
    val name: String,
    val shortName: String? = null,
    val officialName: String? = null,
    val code: String? = null,
    val type: SportMatchSide,
    val country: String? = null,
    val score: String? = null,
    val scoresPenalties: String? = null,
    val scoresPenaltiesTimeline: List<ScoresPenaltiesItemEntity>? = null,
    val scorers: List<ScorerEntity>? = null
) {

    /** returns a copy of this contestant with the score data taken from the other
     * contestant
     */
    fun copyScoresFromOtherContestant(other: ContestantEntity) = copy(
        score = other.score,
        scoresPenalties = other.scoresPenalties,
        scoresPenaltiesTimeline = other.scoresPenaltiesTimeline,
        scorers = other.scorers,
    )

}
