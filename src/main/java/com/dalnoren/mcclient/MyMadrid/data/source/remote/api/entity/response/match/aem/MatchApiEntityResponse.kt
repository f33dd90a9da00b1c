/*
 * Describes a match record decoded from a remote JSON response with kotlinx.serialization. Every
 * property is nullable and defaults to null, so a payload that omits any key still decodes. Nested
 * objects such as competition, venue, tv and both squads decode through their own serializable
 * types, status maps onto the shared MatchStatus model, and dateTime is parsed into a
 * kotlinx.datetime Instant.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serializer reads the JSON keys homeTeam, awayTeam and their score and penalty totals into
 * the homeSquad and awaySquad properties. Score totals stay strings, so no numeric parsing happens
 * during decoding.
 */
@Serializable
data class MatchApiEntityResponse(
    val optaId: String? = null,
    val optaLegacyId: String? = null,
    val cartoExternalId: String? = null,
    val evratoExternalId: String? = null,
    val slug: String? = null,
    val competition: CompetitionApiEntityResponse? = null,
    val status: MatchStatus? = null,
    val isScheduled: Boolean? = null,
    val subtitle: String? = null,
    @SerialName("playAsHome")
    val canBuyTicket: Boolean? = null,
    val description: DescriptionApiEntityResponse? = null,
    val squad: SquadApiEntityResponse? = null,
    val week: String? = null,
    val weekAsText: String? = null,
    val dateTime: Instant? = null,
    val venue: VenueApiEntityResponse? = null,
    val tv: TvApiEntityResponse? = null,
    @SerialName("homeTeam")
    val homeSquad: SquadApiEntityResponse? = null,
    @SerialName("homeTeamScoreTotal")
    val homeSquadScoreTotal: String? = null,
    @SerialName("homeTeamPenaltiesScoreTotal")
    val homeSquadPenaltiesScoreTotal: String? = null,
    val homeScorers: List<String>? = null,
    @SerialName("awayTeam")
    val awaySquad: SquadApiEntityResponse? = null,
    @SerialName("awayTeamScoreTotal")
    val awaySquadScoreTotal: String? = null,
    @SerialName("awayTeamPenaltiesScoreTotal")
    val awaySquadPenaltiesScoreTotal: String? = null,
    val awayScorers: List<String>? = null,
    val additionalLinks: List<AdditionalLinkApiEntityResponse>? = null,
    val vipTickets: Boolean? = null,
    val ticketsLink: String? = null,
    val vipTicketsLink: String? = null,
    val ticketInformation: TicketInformationEntityResponse? = null,
)
