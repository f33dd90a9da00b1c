/*
 * Converts a cached match between its database form and its domain form in both directions.
 * mapFrom builds the immutable MatchEntity tree in one constructor call, turning stored epoch
 * milliseconds into Instant values and stored strings into sport, gender, side, goal type and
 * status values. mapTo fills fresh mutable DB objects field by field and reverses each conversion.
 * The class holds no state, so the two methods can be called in any order. Competition, venue,
 * ticket information and most collectives are always created on both sides, so an absent source
 * object comes back as an object with null or empty fields rather than null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.CollectiveEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ContestantEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.PeriodEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.PriceDateSaleLinkEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ScorerEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ScorerGoalEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.ScoresPenaltiesItemEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.TicketInformationEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.matches.VenueEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.CompetitionDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.CollectiveDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.ContestantDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.MatchDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.MatchTimeDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.PeriodDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.PriceDateSaleLinkDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.ScorerDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.ScorerGoalDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.ScoresPenaltiesItemDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.TicketInformationDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.VenueDbEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchTime
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.toGender
import com.dalnoren.mcclient.MyMadrid.shared.model.toGenderString
import com.dalnoren.mcclient.MyMadrid.shared.model.toMatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.toScorerGoalType
import com.dalnoren.mcclient.MyMadrid.shared.model.toScorerGoalTypeStr
import com.dalnoren.mcclient.MyMadrid.shared.model.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportMatchSideString
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString

import kotlinx.datetime.Instant

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stateless, so one shared instance serves every caller.
 */
@Singleton
class MatchDbEntityMapper @Inject constructor(): Mapper<MatchDbEntity, MatchEntity> {
    /**
     * Reads a stored row into the domain model. The nullable lists (periods, penalty timeline,
     * scorers) stay null when the row has none, while contestants is mapped unconditionally and a
     * scorer's missing goals list becomes an empty list. Times are stored as epoch milliseconds,
     * so a stored 1000 becomes 1970-01-01T00:00:01Z.
     */
    override fun mapFrom(type: MatchDbEntity, vararg args: Any): MatchEntity {
        // The competition is always created: with no stored competition its id, optaId, name and
        // code become empty strings and season becomes null. Otherwise season is decoded from
        // tournamentCalendarName by Season.decodeString. The last three CompetitionEntity
        // arguments are passed null by position, so this direction never fills them.
        return MatchEntity(
            id = type.id,
            optaId = type.optaId,
            optaLegacyId = type.optaLegacyId,
            cartoExternalId = type.cartoExternalId,
            evratoExternalId = type.evratoExternalId,
            dateTime = Instant.fromEpochMilliseconds(type.dateTime),
            periods = type.periods?.map {
                // A null stored end stays null; a present one goes through toLong before becoming
                // an Instant, while the start is required and converted directly.
                PeriodEntity(
                    id = it.id,
                    startDateTime = Instant.fromEpochMilliseconds(it.startDateTime),
                    endDateTime = it.endDateTime?.let { endDateTime -> Instant.fromEpochMilliseconds(endDateTime.toLong()) },
                    lengthTime = it.lengthTime
                )
            },
            matchTime = type.matchTime?.let {
                // Built only when the row has a match time, so a missing clock reads as null
                // rather than as zero minutes and seconds.
                MatchTime(
                    minute = it.minute,
                    second = it.second
                )
            },
            isScheduled = type.isScheduled,
            week = type.week,
            weekAsText = type.weekAsText,
            sport = type.sport.toSport(),
            subtitle = type.subtitle,
            description = type.description,
            gender = type.gender.toGender(),
            competition = CompetitionEntity(
                id = type.competition?.id ?: "",
                optaId = type.competition?.optaId ?: "",
                optaLegacyId = type.competition?.optaLegacyId,
                name = type.competition?.name ?: "",
                code = type.competition?.code ?: "",
                country = type.competition?.country,
                season = type.competition?.let { competition ->
                    competition.tournamentCalendarName?.let { tournamentCalendarName ->
                        Season.decodeString(
                            tournamentCalendarName
                        )
                    }
                },
                null,
                null,
                null
            ),
            contestants = type.contestants.map {
                // Each stored side string goes through toSportMatchSide, and each goal type
                // through toScorerGoalType. A null goal type stays null instead of being
                // converted.
                ContestantEntity(
                    id = it.id,
                    optaLegacyId = it.optaLegacyId,
                    optaId = it.optaId,
                    name = it.name,
                    shortName = it.shortName,
                    officialName = it.officialName,
                    code = it.code,
                    type = it.type.toSportMatchSide(),
                    country = it.country,
                    score = it.score,
                    scoresPenalties = it.scoresPenalties,
                    scoresPenaltiesTimeline = it.scoresPenaltiesTimeline?.map { itScorePenalty ->
                        ScoresPenaltiesItemEntity(
                            playerOptaId = itScorePenalty.playerOptaId,
                            playerOptaLegacyId = itScorePenalty.playerOptaLegacyId,
                            isScored = itScorePenalty.isScored,
                            penaltySequenceIndex = itScorePenalty.penaltySequenceIndex,
                            updateDateTime = itScorePenalty.updateDateTime
                        )
                    },
                    scorers = it.scorers?.map { itScorer ->
                        ScorerEntity(
                            name = itScorer.name,
                            goals = itScorer.goals?.map { itGoals ->
                                ScorerGoalEntity(
                                    minute = itGoals.minute,
                                    type = itGoals.type?.let { goalType -> goalType.toScorerGoalType() }
                                )
                            } ?: emptyList()
                        )
                    }
                )
            },
            venue = VenueEntity(
                optaId = type.venue?.optaId,
                name = type.venue?.name ?: "",
                address = type.venue?.address,
                capacity = type.venue?.capacity,
                mapsGeoCodeLatitude = type.venue?.mapsGeoCodeLatitude,
                mapsGeoCodeLongitude = type.venue?.mapsGeoCodeLongitude,
                country = type.venue?.country
            ),
            status = type.status.toMatchStatus(),
            canBuyTicket = type.canBuyTicket,
            vipTickets = type.vipTickets,
            ticketsLink = type.ticketsLink,
            vipTicketsLink = type.vipTicketsLink,
            ticketInformation = TicketInformationEntity(
                priceDateSaleLink = PriceDateSaleLinkEntity(
                    slug = type.ticketInformation?.priceDateSaleLink?.slug,
                    title = type.ticketInformation?.priceDateSaleLink?.title,
                    path = type.ticketInformation?.priceDateSaleLink?.path
                ),
                generalSaleStartLabel = type.ticketInformation?.generalSaleStartLabel,
                vipTicketsCollective = CollectiveEntity(
                    discount = type.ticketInformation?.vipTicketsCollective?.discount,
                    startDateTime = type.ticketInformation?.vipTicketsCollective?.startDateTime?.let { start ->
                        Instant.fromEpochMilliseconds(
                            start.toLong()
                        )
                    }
                ),
                awardedMembersCollective = type.ticketInformation?.awardedMembersCollective?.run {
                    // Unlike the vip, club, premium and general public collectives, which are
                    // always created with possibly null fields, this collective and the season
                    // ticket holders one stay null when not stored. Inside run, this is the stored
                    // collective.
                    CollectiveEntity(
                        discount = this.discount,
                        startDateTime = this.startDateTime?.let { Instant.fromEpochMilliseconds(it.toLong()) })
                },
                seasonTicketHoldersCollective = type.ticketInformation?.seasonTicketHoldersCollective?.run {
                    // Same shape as the awarded members collective: null when absent, otherwise
                    // the start time is converted from stored milliseconds.
                    CollectiveEntity(
                        discount = this.discount,
                        startDateTime = this.startDateTime?.let { Instant.fromEpochMilliseconds(it.toLong()) })
                },
                clubMembersCollective = CollectiveEntity(
                    discount = type.ticketInformation?.clubMembersCollective?.discount,
                    startDateTime = type.ticketInformation?.clubMembersCollective?.startDateTime?.let { start ->
                        Instant.fromEpochMilliseconds(
                            start.toLong()
                        )
                    }
                ),
                madridistaPremiumCollective = CollectiveEntity(
                    discount = type.ticketInformation?.madridistaPremiumCollective?.discount,
                    startDateTime = type.ticketInformation?.madridistaPremiumCollective?.startDateTime?.let { start ->
                        Instant.fromEpochMilliseconds(
                            start.toLong()
                        )
                    }
                ),
                generalPublicCollective = CollectiveEntity(
                    discount = type.ticketInformation?.generalPublicCollective?.discount,
                    startDateTime = type.ticketInformation?.generalPublicCollective?.startDateTime?.let { start ->
                        Instant.fromEpochMilliseconds(
                            start.toLong()
                        )
                    }
                )
            )
        )
    }

    /**
     * Writes a domain match into a new DB object. Every Instant is stored by toEpochMilliseconds,
     * which keeps whole milliseconds only: an Instant 1.5 ms after the epoch is stored as 1.
     * Enum-like values are stored as strings via toSportString, toGenderString,
     * toSportMatchSideString and toScorerGoalTypeStr, matching the converters mapFrom uses to read
     * them back.
     */
    override fun mapTo(type: MatchEntity, vararg args: Any): MatchDbEntity {
        // A fresh object per call means no values carry over between mappings.
        val matchDb = MatchDbEntity()
        matchDb.id = type.id
        matchDb.optaId = type.optaId
        matchDb.optaLegacyId = type.optaLegacyId
        matchDb.cartoExternalId = type.cartoExternalId
        matchDb.evratoExternalId = type.evratoExternalId
        // dateTime is required on the domain side, so it is converted without a null check.
        matchDb.dateTime = type.dateTime.toEpochMilliseconds()
        // Null periods stay null and an empty list stays empty, so mapFrom gets back the same
        // shape.
        matchDb.periods = type.periods?.map {
            PeriodDbEntity().apply {
                id = it.id
                startDateTime = it.startDateTime.toEpochMilliseconds()
                endDateTime = it.endDateTime?.toEpochMilliseconds()
                lengthTime = it.lengthTime
            }
        }
        // A null match time is stored as null, which mapFrom reads back as null.
        matchDb.matchTime = type.matchTime?.let {
            MatchTimeDbEntity().apply {
                minute = it.minute
                second = it.second
            }
        }
        matchDb.isScheduled = type.isScheduled
        matchDb.week = type.week
        matchDb.weekAsText = type.weekAsText
        matchDb.sport = type.sport.toSportString()
        matchDb.subtitle = type.subtitle
        matchDb.description = type.description
        matchDb.gender = type.gender.toGenderString()
        // type.competition is read without safe calls, so it is non-null here; mapFrom always
        // supplies one, using empty strings when the row had none.
        matchDb.competition = CompetitionDbEntity().apply {
            id = type.competition.id
            optaId = type.competition.optaId
            optaLegacyId = type.competition.optaLegacyId
            name = type.competition.name
            code = type.competition.code
            country = type.competition.country
            // A null season stores a null tournamentCalendarName, which mapFrom turns back into a
            // null season; otherwise encodeString writes the text that Season.decodeString later
            // parses.
            tournamentCalendarName = type.competition.season?.encodeString()
        }
        matchDb.contestants = type.contestants.map {
            ContestantDbEntity().apply {
                id = it.id
                optaLegacyId = it.optaLegacyId
                optaId = it.optaId
                name = it.name
                shortName = it.shortName
                officialName = it.officialName
                code = it.code
                // this. is needed because inside apply the function parameter named type shadows
                // the receiver's own type property; a bare type would refer to the parameter.
                this.type = it.type.toSportMatchSideString()
                country = it.country
                score = it.score
                scoresPenalties = it.scoresPenalties
                // A null timeline stays null; each entry's fields are copied one to one, including
                // updateDateTime, which is not converted in either direction.
                scoresPenaltiesTimeline = it.scoresPenaltiesTimeline?.map { timeline ->
                    ScoresPenaltiesItemDbEntity().apply {
                        playerOptaId = timeline.playerOptaId
                        playerOptaLegacyId = timeline.playerOptaLegacyId
                        isScored = timeline.isScored
                        penaltySequenceIndex = timeline.penaltySequenceIndex
                        updateDateTime = timeline.updateDateTime
                    }
                }
                scorers = it.scorers?.map { itScorer ->
                    ScorerDbEntity().apply {
                        name = itScorer.name
                        // goals is mapped without a safe call because mapFrom replaces a missing
                        // list with an empty one, so the domain scorer always has a list; an empty
                        // list stores an empty list.
                        goals = itScorer.goals.map { itGoal ->
                            ScorerGoalDbEntity().apply {
                                minute = itGoal.minute
                                // this.type again avoids the outer type parameter; a null goal
                                // type is stored as null instead of being converted.
                                this.type = itGoal.type?.let { goalType ->
                                    goalType.toScorerGoalTypeStr()
                                }
                            }
                        }
                    }
                }
            }
        }
        // The venue object is always created; with no domain venue every field is null except
        // name, which becomes an empty string, as mapFrom also does on the way back.
        matchDb.venue = VenueDbEntity().apply {
            optaId = type.venue?.optaId
            name = type.venue?.name ?: ""
            address = type.venue?.address
            capacity = type.venue?.capacity
            mapsGeoCodeLatitude = type.venue?.mapsGeoCodeLatitude
            mapsGeoCodeLongitude = type.venue?.mapsGeoCodeLongitude
            country = type.venue?.country
        }
        // Stores the status's value; mapFrom reads it back through toMatchStatus.
        matchDb.status = type.status.value
        matchDb.canBuyTicket = type.canBuyTicket
        matchDb.vipTickets = type.vipTickets
        matchDb.ticketsLink = type.ticketsLink
        matchDb.vipTicketsLink = type.vipTicketsLink
        // Ticket information, its price link and four of its collectives are always created, so a
        // match with none is stored as objects full of nulls and reads back as a non-null
        // TicketInformationEntity whose fields are null.
        matchDb.ticketInformation = TicketInformationDbEntity().apply {
            priceDateSaleLink = PriceDateSaleLinkDbEntity().apply {
                slug = type.ticketInformation?.priceDateSaleLink?.slug
                title = type.ticketInformation?.priceDateSaleLink?.title
                path = type.ticketInformation?.priceDateSaleLink?.path
            }
            generalSaleStartLabel = type.ticketInformation?.generalSaleStartLabel
            vipTicketsCollective = CollectiveDbEntity().apply {
                discount = type.ticketInformation?.vipTicketsCollective?.discount
                startDateTime = type.ticketInformation?.vipTicketsCollective?.startDateTime?.toEpochMilliseconds()
            }
            // this@run names the domain collective, because inside apply a bare this would be the
            // new CollectiveDbEntity; a missing collective stays null.
            awardedMembersCollective = type.ticketInformation?.awardedMembersCollective?.run {
                CollectiveDbEntity().apply {
                    discount = this@run.discount
                    startDateTime = this@run.startDateTime?.toEpochMilliseconds()
                }
            }
            // Same pattern as the awarded members collective: null when absent, otherwise copied
            // with its start time in milliseconds.
            seasonTicketHoldersCollective = type.ticketInformation?.seasonTicketHoldersCollective?.run {
                CollectiveDbEntity().apply {
                    discount = this@run.discount
                    startDateTime = this@run.startDateTime?.toEpochMilliseconds()
                }
            }
            // Unlike the two collectives above, this one is created even when the domain has none,
            // so its fields are then stored as null.
            clubMembersCollective = CollectiveDbEntity().apply {
                discount = type.ticketInformation?.clubMembersCollective?.discount
                startDateTime = type.ticketInformation?.clubMembersCollective?.startDateTime?.toEpochMilliseconds()
            }
            madridistaPremiumCollective = CollectiveDbEntity().apply {
                discount = type.ticketInformation?.madridistaPremiumCollective?.discount
                startDateTime = type.ticketInformation?.madridistaPremiumCollective?.startDateTime?.toEpochMilliseconds()
            }
            generalPublicCollective = CollectiveDbEntity().apply {
                discount = type.ticketInformation?.generalPublicCollective?.discount
                startDateTime = type.ticketInformation?.generalPublicCollective?.startDateTime?.toEpochMilliseconds()
            }
        }
        return matchDb
    }
}
