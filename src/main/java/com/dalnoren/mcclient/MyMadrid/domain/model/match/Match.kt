/*
 * Models one match as an immutable data class that bundles its external identifiers, kickoff
 * Instant, contestants, competition, venue, status, squad and ticket fields; canReallyBuyTicket
 * reads the ticket fields together with status.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.match

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.model.GenderType
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchTime
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import kotlinx.datetime.Instant

/**
 * As a data class, equality and copy cover every field, including periods and ticket data; the
 * three trailing ticket fields default to null, so callers can leave them out when there is no
 * ticket data.
 */
data class Match(
    val id: String,
    val optaId: String?,
    val optaLegacyId: String?,
    val cartoExternalId: String?,
    val evratoExternalId: String?,
    val dateTime: Instant,
    val periods: List<Period>?,
    val matchTime: MatchTime?,
    val isScheduled: Boolean,
    val week: String?,
    val weekAsText: String?,
    val sport: Sport,
    val subtitle: String?,
    val description: String,
    val gender: GenderType,
    val competition: Competition,
    val homeContestant: Contestant,
    val awayContestant: Contestant,
    val venue: Venue?,
    val status: MatchStatus,
    val isLocalSquadMatch: Boolean,
    val squad: Squad,
    val canBuyTicket: Boolean,
    val vipTickets: Boolean,
    val ticketsLink: String? = null,
    val vipTicketsLink: String? = null,
    val ticketInformation: TicketInformation? = null
)
