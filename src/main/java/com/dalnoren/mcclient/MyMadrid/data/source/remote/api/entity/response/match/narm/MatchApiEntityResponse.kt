/*
 * Describes one match as decoded by kotlinx.serialization from a remote payload, with nested types
 * for periods, competition, contestants and venue. The time, match-clock and scheduled flag fields
 * are read through the custom serializers named on them rather than the defaults.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm

import com.dalnoren.mcclient.MyMadrid.shared.model.GenderType
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchTime
import com.dalnoren.mcclient.MyMadrid.shared.serialization.BooleanSerializer
import com.dalnoren.mcclient.MyMadrid.shared.serialization.MatchTimeSerializer
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload that omits any key still decodes,
 * and that field comes back null. The dateTime field expects an ISO-8601 string when present.
 */
@Serializable
data class MatchApiEntityResponse(
    val optaId: String? = null,
    val optaLegacyId: String? = null,
    val cartoExternalId: String? = null,
    val evratoExternalId: String? = null,

    @Serializable(with = InstantIso8601Serializer::class)
    val dateTime: Instant? = null,

    val periods: List<PeriodApiEntityResponse>? = null,

    @Serializable(with = MatchTimeSerializer::class)
    val matchTime: MatchTime? = null,

    @Serializable(with = BooleanSerializer::class)
    val isScheduled: Boolean? = null,

    val week: String? = null,
    val sport: String? = null,
    val description: String? = null,
    val gender: GenderType? = null,
    val competition: CompetitionMatchApiEntityResponse? = null,
    val contestants: List<ContestantApiEntityResponse>? = null,
    val venue: VenueApiEntityResponse? = null,
    val status: MatchStatus? = null
)
