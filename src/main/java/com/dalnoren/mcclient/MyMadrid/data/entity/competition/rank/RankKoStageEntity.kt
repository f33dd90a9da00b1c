/*
 * Holds one match's ids, start Instant, description, venue and its ContestantRankEntity list as an
 * immutable value.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import kotlinx.datetime.Instant

/**
 * Only matchId, matchDateTime, matchDescription, contestants and venue are required; the other
 * ids, status and subStage default to null.
 */
data class RankKoStageEntity(
    val matchId: String,
    val matchOptaId: String? = null,
    val matchOptaLegacyId: String? = null,
    val matchDateTime: Instant,
    val matchStatus: MatchStatus? = null,
    val matchDescription: String,
    val subStage: RankSubStage? = null,
    val contestants: List<ContestantRankEntity>,
    val venue: RankVenueEntity
)
