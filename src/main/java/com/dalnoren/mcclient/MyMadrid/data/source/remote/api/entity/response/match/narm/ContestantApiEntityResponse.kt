/*
 * Holds one contestant of a match as decoded from a remote response by kotlinx.serialization,
 * including its names, side and scores.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm

import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key absent from the payload decodes as null instead of
 * failing. Scores stay as unparsed strings, and type needs SportMatchSide to be serializable.
 */
@Serializable
data class ContestantApiEntityResponse(
    val id: String? = null,
    val optaLegacyId: String? = null,
    val optaId: String? = null,
    val name: String? = null,
    val shortName: String? = null,
    val officialName: String? = null,
    val code: String? = null,
    val type: SportMatchSide? = null,
    val country: String? = null,
    val scoresHalfTime: String? = null,
    val scoresFullTime: String? = null,
    val scoresExtraTime: String? = null,
    val scoresPenalties: String? = null,
    val scoresTimeline: List<ScoresItemApiEntityResponse>? = null,
    val scoresPenaltiesTimeline: List<ScoresPenaltiesItemApiEntityResponse>? = null,
    val scoreTotal: String? = null
)
