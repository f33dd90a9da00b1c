/*
 * Holds one competition ranking row as decoded by kotlinx.serialization, with every value kept as
 * a string, including counts such as points and goals.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank

import kotlinx.serialization.Serializable

/**
 * Only rank has no default, so decoding fails if its key is absent, while any other missing key
 * simply reads as null.
 */
@Serializable
data class SquadRankApiEntityResponse(
    val rank: String,
    val rankStatus: String? = null,
    val lastRank: String? = null,
    val contestantOptaId: String? = null,
    val contestantOptaLegacyId: String? = null,
    val contestantName: String? = null,
    val contestantShortName: String? = null,
    val contestantClubName: String? = null,
    val contestantCode: String? = null,
    val points: String? = null,
    val matchesPlayed: String? = null,
    val matchesWon: String? = null,
    val matchesLost: String? = null,
    val matchesDrawn: String? = null,
    val goalsFor: String? = null,
    val goalsAgainst: String? = null,
    val goalDifference: String? = null,
    val lastSix: String? = null
)
