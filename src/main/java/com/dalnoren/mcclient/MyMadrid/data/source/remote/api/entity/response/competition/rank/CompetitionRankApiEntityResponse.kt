/*
 * Holds one competition's ranking data as decoded by kotlinx.serialization: its identifiers,
 * names, country, season and start/end times, plus league-stage and knockout-stage lists. Every
 * property defaults to null, so a JSON object missing any key still decodes.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.serialization.SeasonSerializer
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several JSON keys carry a "competition" prefix, or are singular as with "leagueStage", and are
 * mapped onto shorter property names. The season name is parsed by SeasonSerializer, and both
 * dates are read as ISO-8601 instants.
 */
@Serializable
data class CompetitionRankApiEntityResponse(
    val id: String? = null,
    @SerialName(value = "competitionOptaId") val optaId: String? = null,
    @SerialName(value = "competitionOptaLegacyId") val optaLegacyId: String? = null,
    @SerialName(value = "competitionName") val name: String? = null,
    @SerialName(value = "competitionCode") val code: String? = null,
    val country: String? = null,
    val tournamentCalendarOptaId: String? = null,
    @Serializable(with = SeasonSerializer::class) val tournamentCalendarName: Season? = null,
    @Serializable(with = InstantIso8601Serializer::class) val tournamentCalendarStartDateTime: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class) val tournamentCalendarEndDateTime: Instant? = null,
    @SerialName(value = "leagueStage") val leagueStages: List<RankLeagueStageApiEntityResponse>? = null,
    val koStages: List<RankKoStageApiEntityResponse>? = null
)
