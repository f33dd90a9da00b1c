/*
 * Converts a MatchEntity into the domain Match in one direction only. The match status and date
 * time are worked out first, and that status then feeds each contestant's score. The mapped
 * contestant list drives the home and away picks, the competition squad id, the squad and the
 * local-squad flag. Venue and ticket information objects are always built, even when the entity
 * lacks them, so their fields become null instead. Periods get their type from PeriodType.fromId
 * on the period id, while competition order and logo are always null here.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Collective
import com.dalnoren.mcclient.MyMadrid.domain.model.match.CollectiveType
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Contestant
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Period
import com.dalnoren.mcclient.MyMadrid.domain.model.match.PeriodType
import com.dalnoren.mcclient.MyMadrid.domain.model.match.PriceDateSaleLink
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Scorer
import com.dalnoren.mcclient.MyMadrid.domain.model.match.ScorerGoal
import com.dalnoren.mcclient.MyMadrid.domain.model.match.ScoresPenaltiesItem
import com.dalnoren.mcclient.MyMadrid.domain.model.match.TicketInformation
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Venue
import com.dalnoren.mcclient.MyMadrid.domain.model.match.findBySide
import com.dalnoren.mcclient.MyMadrid.domain.model.match.getRMSquad
import com.dalnoren.mcclient.MyMadrid.domain.model.match.isLocalSquadMatch
import com.dalnoren.mcclient.MyMadrid.domain.model.match.orEmpty
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.extension.getBadgeFromSport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.shared.util.getActualTotalScore
import com.dalnoren.mcclient.MyMadrid.shared.util.getMatchStatusDateTime
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance holds only the provider reference. The emulator configuration is read
 * fresh on every mapFrom call rather than captured when the mapper is constructed.
 */
@Singleton
class MatchEntityMapper @Inject constructor(
    private val emulatorConfigurationProvider: EmulatorConfigurationProvider,
) : Mapper<MatchEntity, Match> {
    /**
     * Extra args are ignored. Match.dateTime and status come from the status calculation
     * above, and competition.squadOptaId and squad both come from getRMSquad on the mapped contestants.
     * A missing home or away contestant is replaced by orEmpty for that side, so neither side is
     * null.
     */
    override fun mapFrom(type: MatchEntity, vararg args: Any): Match {
        // Emulation applies only when a configuration exists, is flagged emulated, and its matchId
        // equals this entity's id. A null configuration falls through to false via the elvis. For
        // example, a config with matchId "A" and emulated true gives false for an entity whose id
        // is "B". This must run before the contestants are mapped, because their scores depend on
        // the status it returns.
        val (status, dateTime) = getMatchStatusDateTime(
            emulated = emulatorConfigurationProvider.emulatorConfiguration?.let { mockMatchObject ->
                mockMatchObject.emulated && mockMatchObject.matchId == type.id
            } ?: false,
            dateTime = type.dateTime,
            status = type.status
        )

        //Contestants
        val contestants = type.contestants.map {
            // The score is derived from the computed status, not from the raw type.status. An
            // emulated match can therefore yield a different score than the entity carries.
            val actualTotalScore = getActualTotalScore(it.score, status)
            // Arguments are positional, so their order must track Contestant's parameter order.
            // Swapping two same-typed fields would still compile. Missing penalty timelines and
            // scorers stay null rather than becoming empty lists. The badge comes from the
            // contestant id combined with the match sport.
            Contestant(
                it.id,
                it.optaLegacyId,
                it.optaId,
                it.name,
                it.shortName,
                it.officialName,
                it.code,
                it.type,
                it.country,
                actualTotalScore,
                it.scoresPenalties,
                it.scoresPenaltiesTimeline?.map { scorePenaltyTimeline ->
                    ScoresPenaltiesItem(
                        scorePenaltyTimeline.playerOptaId,
                        scorePenaltyTimeline.playerOptaLegacyId,
                        scorePenaltyTimeline.isScored,
                        scorePenaltyTimeline.penaltySequenceIndex,
                        scorePenaltyTimeline.updateDateTime
                    )
                },
                it.scorers?.map { scorer ->
                    Scorer(
                        scorer.name,
                        scorer.goals.map { goal ->
                            ScorerGoal(
                                goal.minute,
                                goal.type,
                            )
                        }
                    )
                },
                it.id.getBadgeFromSport(type.sport)
            )
        }

        //Match
        return Match(
            id = type.id,
            optaId = type.optaId,
            optaLegacyId = type.optaLegacyId,
            cartoExternalId = type.cartoExternalId,
            evratoExternalId = type.evratoExternalId,
            dateTime = dateTime,
            periods = type.periods?.map { period ->
                Period(
                    id = period.id,
                    startDateTime = period.startDateTime,
                    endDateTime = period.endDateTime,
                    lengthTime = period.lengthTime,
                    type = PeriodType.fromId(period.id)
                )
            },
            matchTime = type.matchTime,
            isScheduled = type.isScheduled,
            week = type.week,
            weekAsText = type.weekAsText,
            sport = type.sport,
            subtitle = type.subtitle,
            description = type.description,
            gender = type.gender,
            competition = Competition(
                id = type.competition.id,
                optaId = type.competition.optaId,
                optaLegacyId = type.competition.optaLegacyId,
                name = type.competition.name,
                code = type.competition.code,
                country = type.competition.country,
                season = type.competition.season,
                squadOptaId = contestants.getRMSquad().id,
                order = null,
                logo = null
            ),
            homeContestant = contestants.findBySide(SportMatchSide.HOME).orEmpty(
                side = SportMatchSide.HOME
            ),
            awayContestant = contestants.findBySide(SportMatchSide.AWAY).orEmpty(
                side = SportMatchSide.AWAY
            ),
            venue = Venue(
                optaId = type.venue?.optaId,
                name = type.venue?.name ?: "",
                address = type.venue?.address,
                capacity = type.venue?.capacity,
                mapsGeoCodeLatitude = type.venue?.mapsGeoCodeLatitude,
                mapsGeoCodeLongitude = type.venue?.mapsGeoCodeLongitude,
                country = type.venue?.country
            ),
            status = status,
            isLocalSquadMatch = contestants.isLocalSquadMatch(),
            squad = contestants.getRMSquad(),
            canBuyTicket = type.canBuyTicket,
            vipTickets = type.vipTickets,
            ticketsLink = type.ticketsLink,
            vipTicketsLink = type.vipTicketsLink,
            ticketInformation = TicketInformation(
                priceDateSaleLink = PriceDateSaleLink(
                    slug = type.ticketInformation?.priceDateSaleLink?.slug,
                    title = type.ticketInformation?.priceDateSaleLink?.title,
                    path = type.ticketInformation?.priceDateSaleLink?.path
                ),
                generalSaleStartLabel = type.ticketInformation?.generalSaleStartLabel,
                collectives = mutableListOf<Collective>().apply {
                    // The MEMBER, PREMIUM and PUBLIC entries are always added, even when
                    // ticketInformation is null. In that case their discount and startDateTime are
                    // simply null.
                    val clubMember = Collective(
                        type = CollectiveType.MEMBER,
                        discount = type.ticketInformation?.clubMembersCollective?.discount,
                        startDateTime = type.ticketInformation?.clubMembersCollective?.startDateTime
                    )
                    // The order of the add calls fixes the list order, which the HOLDER insertion
                    // below then shifts.
                    add(clubMember)
                    // The PREMIUM entry reads from madridistaPremiumCollective and sits second
                    // until a HOLDER entry is inserted.
                    val premiumMember = Collective(
                        type = CollectiveType.PREMIUM,
                        discount = type.ticketInformation?.madridistaPremiumCollective?.discount,
                        startDateTime = type.ticketInformation?.madridistaPremiumCollective?.startDateTime
                    )
                    // The PREMIUM entry is added after MEMBER, so without a holder it sits at
                    // index 1.
                    add(premiumMember)
                    // The PUBLIC entry reads from generalPublicCollective and always comes after
                    // MEMBER and PREMIUM.
                    val public = Collective(
                        type = CollectiveType.PUBLIC,
                        discount = type.ticketInformation?.generalPublicCollective?.discount,
                        startDateTime = type.ticketInformation?.generalPublicCollective?.startDateTime
                    )
                    // At this point the list holds exactly three entries.
                    add(public)
                    // A HOLDER entry is created only when its collective exists. It goes to index
                    // 0 and pushes the three base entries down by one.
                    type.ticketInformation?.seasonTicketHoldersCollective?.let {
                        // Inserting at 0 instead of appending places holders first. With both
                        // optional collectives present, the list becomes HOLDER, MEMBER, PREMIUM,
                        // PUBLIC, AWARDED.
                        add(
                            0,
                            Collective(
                                type = CollectiveType.HOLDER,
                                it.discount,
                                it.startDateTime
                            )
                        )
                    }
                    // An AWARDED entry is added only when present. It runs after the holder
                    // insertion, so it always ends up last, giving three to five entries in total.
                    type.ticketInformation?.awardedMembersCollective?.let {
                        // A plain append puts AWARDED at the end, at index 3 without a holder or
                        // index 4 with one.
                        add(
                            Collective(
                                type = CollectiveType.AWARDED,
                                it.discount,
                                it.startDateTime
                            )
                        )
                    }
                },
                vipCollective = Collective(
                    type = CollectiveType.VIP,
                    discount = type.ticketInformation?.vipTicketsCollective?.discount,
                    startDateTime = type.ticketInformation?.vipTicketsCollective?.startDateTime
                )
            )
        )
    }

    /**
     * The reverse mapping is not supported, so callers may only convert entities into matches.
     */
    override fun mapTo(type: Match, vararg args: Any): MatchEntity {
        // This always throws, whatever the input, so any call to mapTo fails at runtime.
        throw UnsupportedOperationException()
    }
}
