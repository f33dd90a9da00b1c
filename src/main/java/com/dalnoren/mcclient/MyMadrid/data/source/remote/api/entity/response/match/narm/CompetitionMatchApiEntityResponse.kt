package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.serialization.SeasonSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a missing or null JSON key decodes to null.
 * SerialName maps the competition-prefixed JSON keys onto shorter property names. SeasonSerializer
 * turns tournamentCalendarName into a Season, and both Instant fields are read as ISO-8601
 * strings.
 */
@Serializable
data class CompetitionMatchApiEntityResponse(
    val id: String? = null,
    @SerialName("competitionOptaId") val optaId: String? = null,
    @SerialName("competitionOptaLegacyId") val optaLegacyId: String? = null,
    @SerialName("competitionName") val name: String? = null,
    @SerialName("competitionCode") val code: String? = null,
    val country: String? = null,
    val tournamentCalendarOptaId: String? = null,
    @Serializable(with = SeasonSerializer::class) val tournamentCalendarName: Season? = null,
    val tournamentCalendarStartDateTime: Instant? = null,
    val tournamentCalendarEndDateTime: Instant? = null
)
