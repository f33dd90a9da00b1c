/*
 * Holds one match as an immutable record: its identifiers, start instant, sport, competition,
 * contestants, venue, status and ticket options, with nested period, contestant, venue and
 * ticket-information entities.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.shared.model.GenderType
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchTime
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import kotlinx.datetime.Instant

/**
 * Parameters with a null default can be left out when constructing. All others, including both
 * ticket flags and the contestants list, must be passed, and copy() can swap individual fields.
 */
data class MatchEntity(
    val id: String,
    val optaId: String?,
    val optaLegacyId: String?,
    val cartoExternalId: String? = null,
    val evratoExternalId: String? = null,
    val dateTime: Instant,
    val periods: List<PeriodEntity>? = null,
    val matchTime: MatchTime? = null,
    val isScheduled: Boolean,
    val week: String? = null,
    val weekAsText: String? = null,
    val sport: Sport,
    val subtitle: String?,
    val description: String,
    val gender: GenderType,
    val competition: CompetitionEntity,
    val contestants: List<ContestantEntity>,
    val venue: VenueEntity?,
    val status: MatchStatus,
    val canBuyTicket: Boolean,
    val vipTickets: Boolean,
    val ticketsLink: String? = null,
    val vipTicketsLink: String? = null,
    val ticketInformation: TicketInformationEntity? = null
)
