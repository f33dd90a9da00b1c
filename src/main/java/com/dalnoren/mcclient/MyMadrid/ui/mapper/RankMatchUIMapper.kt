/*
 * Builds a MatchUI for a knockout-stage entry of a competition ranking, optionally enriched by an
 * already mapped MatchUI of the same match. Callers must pass three args in a fixed order: a
 * Sport, a Squad, then a MatchUI or anything else. The first two are hard casts and throw on a
 * wrong type, and a missing third arg fails on indexing, while a wrong third type just becomes
 * null. Ticket data, third-party ids and scheduling come only from the related match. Teams,
 * scores, venue and date come from the ranking entry.
 */
package com.dalnoren.mcclient.MyMadrid.ui.mapper

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankKoStage
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Contestant
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Venue
import com.dalnoren.mcclient.MyMadrid.domain.model.match.findBySide
import com.dalnoren.mcclient.MyMadrid.domain.model.match.isRM
import com.dalnoren.mcclient.MyMadrid.domain.model.match.orEmpty
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.extension.getBadgeFromSport
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.dalnoren.mcclient.MyMadrid.shared.model.isNextMatch
import com.dalnoren.mcclient.MyMadrid.shared.util.getActualTotalScore
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class RankMatchUIMapper @Inject constructor(
) : Mapper<RankKoStage, MatchUI> {
    override fun mapFrom(type: RankKoStage, vararg args: Any): MatchUI {
        val sport = args[0] as Sport
        val squad = args[1] as Squad
        val relatedMatchUI = args[2] as? MatchUI
        // With the nullable related match as receiver, each this?. lookup below falls back to its
        // default when no related match was passed.
        with(relatedMatchUI) {
            // Without a related match the entry is treated as scheduled.
            val scheduled = this?.isScheduled ?: true
            // Precedence is the related match's status, then the entry's own status, then
            // NextMatch; for example, no related match and a null matchStatus give NextMatch.
            val status = this?.status ?: type.matchStatus ?: MatchStatus.NextMatch
            // Each ranking contestant is rebuilt with its optaId as id, and its badge url is
            // derived from that optaId and the sport. The score is resolved together with the
            // status chosen above.
            val contestants = type.contestants.map { contestant ->
                Contestant(
                    id = contestant.optaId,
                    optaLegacyId = contestant.optaLegacyId,
                    optaId = contestant.optaId,
                    name = contestant.name,
                    shortName = contestant.shortName,
                    officialName = contestant.officialName,
                    code = contestant.code,
                    type = contestant.type,
                    country = contestant.country,
                    score = getActualTotalScore(contestant.scoreTotal, status),
                    scoresPenalties = contestant.scoresPenalties,
                    scoresPenaltiesTimeline = null,
                    scorers = null,
                    badgeUrl = contestant.optaId.getBadgeFromSport(sport)
                )
            }
            // A side missing from the list is replaced by an empty contestant for that side, so
            // both sides are always present.
            val homeContestant = contestants.findBySide(SportMatchSide.HOME).orEmpty(SportMatchSide.HOME)
            val awayContestant = contestants.findBySide(SportMatchSide.AWAY).orEmpty(SportMatchSide.AWAY)
            // The same either-side RM test as in MatchUIMapper; it drives both hasRmSquad and
            // canAddToCalendar.
            val isRMMatch = homeContestant.isRM() || awayContestant.isRM()
            // The competition has empty ids and name. sync follows only the entry's own
            // matchStatus: it is true while that status is live and false when it is null, even
            // when the related match supplied the status used above.
            return MatchUI(
                id = type.matchId,
                optaId = type.matchOptaId,
                sport = sport,
                thirdPartyIds = this?.thirdPartyIds ?: emptySet(),
                dateTime = type.matchDateTime.toSystemLocalDateTime(),
                currentPeriod = null,
                isScheduled = scheduled,
                week = null,
                subtitle = null,
                competition = Competition("", "", null, "", null, null, null, null, null, null),
                homeContestant = homeContestant,
                awayContestant = awayContestant,
                venue = type.venue.let { Venue(it.venueOptaId, it.name, null, null, null, null, null) },
                status = status,
                isLocalSquadMatch = false,
                squad = squad,
                currentMinute = null,
                canAddToCalendar = isRMMatch && status.isNextMatch() && scheduled,
                canBuyTicket = this?.canBuyTicket ?: false,
                hasRmSquad = isRMMatch,
                subStage = type.subStage,
                groupKey = type.groupKey,
                ticketInformation = this?.ticketInformation ,
                vipTickets = this?.vipTickets ?: false,
                ticketsLink = this?.ticketsLink ,
                vipTicketsLink = this?.vipTicketsLink ,
                radioTrack = null,
                sync = type.matchStatus?.isLive() == true
            )
        }
    }

    /**
     * Only RankKoStage to MatchUI is supported; this direction always throws.
     */
    override fun mapTo(type: MatchUI, vararg args: Any): RankKoStage {
        throw UnsupportedOperationException()
    }
}
