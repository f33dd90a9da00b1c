/*
 * Gathers what is stored about one match: identifiers, timing through dateTime, periods and
 * matchTime, competition, venue, contestants, status and ticket details. Nested data such as
 * periods, timing, contestants and venue are kept as child objects, not flattened into fields.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.CompetitionDbEntity

class MatchDbEntity : BaseDbEntity() {
    var id: String = ""
    var optaId: String? = null
    var optaLegacyId: String? = null
    var cartoExternalId: String? = null
    var evratoExternalId: String? = null
    /**
     * Starts at 0, and the type alone cannot mark that no time has been assigned.
     */
    var dateTime: Long = 0
    var periods: List<PeriodDbEntity>? = null
    var matchTime: MatchTimeDbEntity? = null
    var isScheduled: Boolean = false
    var week: String? = null
    var weekAsText: String? = null
    var sport: String = ""
    var subtitle: String? = null
    var description: String = ""
    var gender: String = ""
    var competition: CompetitionDbEntity? = null
    /**
     * Starts as an empty list, not null, so readers can iterate it without a null check.
     */
    var contestants: List<ContestantDbEntity> = emptyList()
    var venue: VenueDbEntity? = null
    var status: String = ""
    var canBuyTicket: Boolean = false
    var vipTickets: Boolean = false
    var ticketsLink: String? = null
    var vipTicketsLink: String? = null
    var ticketInformation: TicketInformationDbEntity? = null
}
