/*
 * Converts a competition ranking between its stored database form and its domain form, in both
 * directions, copying the nested tree of league stages, groups, squad rows, knockout matches,
 * contestants, extra-time scores and venue level by level. The mapFrom method rebuilds immutable
 * domain objects from stored fields: epoch-millisecond longs become Instant values, and strings
 * become status, side, stage and rank-type values through shared extension functions. The mapTo
 * method reverses this. It fills freshly created mutable database objects, turns those values back
 * into strings and millisecond longs, and replaces some nulls with empty strings. The class holds
 * no state, and neither method reads its vararg args.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.ContestantRankEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.LeagueGroupEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.RankKoStageEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.RankLeagueStageEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.RankVenueEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.ScoreExtraTimeEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.SquadRankEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.CompetitionRankDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.ContestantRankDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.LeagueGroupDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.RankKoStageDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.RankLeagueStageDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.RankVenueDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.ScoreExtraTimeDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.SquadRankDbEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.model.toMatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportMatchSideString
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.toLeagueStageType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.toLeagueStageString
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.toRankStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.toRankStatusString
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.toRankType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.toRankTypeString

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.datetime.Instant

/**
 * Stateless, so the single injected instance can be shared freely; each call builds a new object
 * graph and leaves its input untouched.
 */
@Singleton
class CompetitionRankDbEntityMapper @Inject constructor() :
    Mapper<CompetitionRankDbEntity, CompetitionRankEntity> {
    /**
     * Builds the domain ranking by walking every nested list with map, so list order and length
     * carry over unchanged, and an empty stored list yields an empty domain list.
     */
    override fun mapFrom(type: CompetitionRankDbEntity, vararg args: Any): CompetitionRankEntity {
        // Inside with, bare names such as id or leagueStages read from the database entity being
        // converted.
        return with(type) {
            CompetitionRankEntity(
                id = id,
                optaId = optaId,
                optaLegacyId = optaLegacyId,
                name = name,
                code = code,
                country = country,
                tournamentCalendarOptaId = tournamentCalendarOptaId,
                tournamentCalendarName = tournamentCalendarName,
                tournamentCalendarStartDateTime = tournamentCalendarStartDateTime?.let {
                    // A stored null start time stays null; otherwise the long is read as
                    // milliseconds since the epoch, so 1500 becomes an Instant 1.5 seconds after
                    // it.
                    Instant.fromEpochMilliseconds(it)
                },
                tournamentCalendarEndDateTime = tournamentCalendarEndDateTime?.let {
                    Instant.fromEpochMilliseconds(it)
                },
                leagueStages = leagueStages.map {
                    // The league group and squad rank constructors below take positional
                    // arguments, so their order must match each constructor's parameter order;
                    // swapping two adjacent values of the same type would still compile but would,
                    // for example, exchange matchesLost and matchesDrawn.
                    RankLeagueStageEntity(
                        type = it.type.toLeagueStageType(),
                        leagueGroups = it.leagueGroups.map { leagueGroup ->
                            LeagueGroupEntity(
                                leagueGroup.groupId,
                                leagueGroup.groupName,
                                leagueGroup.squadsRanks.map { squadRank ->
                                    SquadRankEntity(
                                        squadRank.rank,
                                        squadRank.rankStatus.toRankStatus(),
                                        squadRank.lastRank,
                                        squadRank.contestantOptaId,
                                        squadRank.contestantOptaLegacyId,
                                        squadRank.contestantName,
                                        squadRank.contestantShortName,
                                        squadRank.contestantClubName,
                                        squadRank.contestantCode,
                                        squadRank.points,
                                        squadRank.matchesPlayed,
                                        squadRank.matchesWon,
                                        squadRank.matchesLost,
                                        squadRank.matchesDrawn,
                                        squadRank.goalsFor,
                                        squadRank.goalsAgainst,
                                        squadRank.goalDifference,
                                        squadRank.lastSix
                                    )
                                }
                            )
                        }
                    )
                },
                koStages = koStages.map {
                    // A knockout row always gets a match time, because matchDateTime is converted
                    // without a null check. Its subStage is always wrapped in a RankSubStage, even
                    // when the stored string is empty.
                    RankKoStageEntity(
                        matchId = it.matchId,
                        matchOptaId = it.matchOptaId,
                        matchOptaLegacyId = it.matchOptaLegacyId,
                        matchDateTime = Instant.fromEpochMilliseconds(it.matchDateTime),
                        matchStatus = it.matchStatus.toMatchStatus(),
                        matchDescription = it.matchDescription,
                        subStage = RankSubStage(it.subStage),
                        contestants = it.contestants.map { contestant ->
                            ContestantRankEntity(
                                optaLegacyId = contestant.optaLegacyId,
                                optaId = contestant.optaId,
                                name = contestant.name,
                                shortName = contestant.shortName,
                                officialName = contestant.officialName,
                                code = contestant.code,
                                type = contestant.type.toSportMatchSide(),
                                country = contestant.country,
                                scoresFirstQuarter = contestant.scoresFirstQuarter,
                                scoresSecondQuarter = contestant.scoresSecondQuarter,
                                scoresThirdQuarter = contestant.scoresThirdQuarter,
                                scoresFourthQuarter = contestant.scoresFourthQuarter,
                                scoresHalfTime = contestant.scoresHalfTime,
                                scoresFullTime = contestant.scoresFullTime,
                                scoresExtraTime = contestant.scoresExtraTime,
                                scoresExtraTimes = contestant.scoresExtraTimes?.map { extraTime ->
                                    ScoreExtraTimeEntity(
                                        extraTime.number,
                                        extraTime.id
                                    )
                                },
                                scoresPenalties = contestant.scoresPenalties,
                                scoreTotal = contestant.scoreTotal
                            )
                        },
                        venue = RankVenueEntity(
                            venueOptaId = it.venue.venueOptaId,
                            name = it.venue.name,
                            neutral = it.venue.neutral
                        )
                    )
                },
                lastRankType = lastRankType.toRankType()
            )
        }
    }

    /**
     * Reverses mapFrom into a fresh mutable database entity, filling its fields one by one through
     * apply blocks nested in the same shape as the domain tree.
     */
    override fun mapTo(type: CompetitionRankEntity, vararg args: Any): CompetitionRankDbEntity {
        return with(type) {
            // Inside apply, bare names refer to the database entity being filled, which shadows
            // the with receiver, so domain values are read through type explicitly.
            CompetitionRankDbEntity().apply {
                // A null domain id is stored as an empty string, so the database row always has a
                // non-null id.
                id = type.id.orEmpty()
                optaId = type.optaId
                optaLegacyId = type.optaLegacyId
                name = type.name
                code = type.code
                country = type.country
                tournamentCalendarOptaId = type.tournamentCalendarOptaId
                tournamentCalendarName = type.tournamentCalendarName
                // Converts back to epoch milliseconds, and a null Instant stays null, which
                // mirrors mapFrom.
                tournamentCalendarStartDateTime =
                    type.tournamentCalendarStartDateTime?.toEpochMilliseconds()
                tournamentCalendarEndDateTime = type.tournamentCalendarEndDateTime?.toEpochMilliseconds()
                leagueStages = type.leagueStages.map {
                    RankLeagueStageDbEntity().apply {
                        // The this qualifier is needed because a bare type would name the function
                        // parameter, which cannot be reassigned.
                        this.type = it.type.toLeagueStageString()
                        leagueGroups = it.leagueGroups.map { leagueGroup ->
                            LeagueGroupDbEntity().apply {
                                this.groupId = leagueGroup.groupId
                                // A null group name is stored as an empty string, so reading it
                                // back gives an empty name, not null.
                                this.groupName = leagueGroup.groupName.orEmpty()
                                this.squadsRanks = leagueGroup.squadsRanks.map { squadRank ->
                                    SquadRankDbEntity().apply {
                                        this.rank = squadRank.rank
                                        // Turns the rank status into its string form; mapFrom
                                        // parses it back with toRankStatus.
                                        this.rankStatus = squadRank.rankStatus.toRankStatusString()
                                        this.lastRank = squadRank.lastRank
                                        this.contestantOptaId = squadRank.contestantOptaId
                                        this.contestantOptaLegacyId =
                                            squadRank.contestantOptaLegacyId
                                        this.contestantName = squadRank.contestantName
                                        this.contestantShortName = squadRank.contestantShortName
                                        this.contestantClubName = squadRank.contestantClubName
                                        this.contestantCode = squadRank.contestantCode
                                        this.points = squadRank.points
                                        this.matchesPlayed = squadRank.matchesPlayed
                                        this.matchesWon = squadRank.matchesWon
                                        this.matchesLost = squadRank.matchesLost
                                        this.matchesDrawn = squadRank.matchesDrawn
                                        this.goalsFor = squadRank.goalsFor
                                        this.goalsAgainst = squadRank.goalsAgainst
                                        this.goalDifference = squadRank.goalDifference
                                        this.lastSix = squadRank.lastSix
                                    }
                                }
                            }
                        }
                    }
                }
                // Each knockout match becomes a new database object, and contestants and venue are
                // filled inside the same apply block.
                koStages = type.koStages.map {
                    RankKoStageDbEntity().apply {
                        this.matchId = it.matchId
                        this.matchOptaId = it.matchOptaId
                        this.matchOptaLegacyId = it.matchOptaLegacyId
                        // The domain match time is non-null here, so every stored knockout row
                        // gets a millisecond value.
                        this.matchDateTime = it.matchDateTime.toEpochMilliseconds()
                        // A null match status is stored as an empty string, and mapFrom later
                        // passes that empty string to toMatchStatus.
                        this.matchStatus = it.matchStatus?.value.orEmpty()
                        this.matchDescription = it.matchDescription
                        // A null subStage is stored as an empty string, and mapFrom then builds a
                        // non-null RankSubStage from it, so null does not survive a round trip.
                        this.subStage = it.subStage?.id.orEmpty()
                        this.contestants = it.contestants.map { contestant ->
                            ContestantRankDbEntity().apply {
                                this.optaLegacyId = contestant.optaLegacyId
                                this.optaId = contestant.optaId
                                this.name = contestant.name
                                this.shortName = contestant.shortName
                                this.officialName = contestant.officialName
                                this.code = contestant.code
                                // The this qualifier again keeps type from meaning the function
                                // parameter; the side is stored as its string form.
                                this.type = contestant.type.toSportMatchSideString()
                                this.country = contestant.country
                                this.scoresFirstQuarter = contestant.scoresFirstQuarter
                                this.scoresSecondQuarter = contestant.scoresSecondQuarter
                                this.scoresThirdQuarter = contestant.scoresThirdQuarter
                                this.scoresFourthQuarter = contestant.scoresFourthQuarter
                                this.scoresHalfTime = contestant.scoresHalfTime
                                this.scoresFullTime = contestant.scoresFullTime
                                this.scoresExtraTime = contestant.scoresExtraTime
                                // A null list stays null rather than becoming empty, which keeps
                                // "no extra-time data" apart from an empty list.
                                this.scoresExtraTimes =
                                    contestant.scoresExtraTimes?.map { extraTime ->
                                        ScoreExtraTimeDbEntity().apply {
                                            this.number = extraTime.number
                                            this.id = extraTime.id
                                        }
                                    }
                                this.scoresPenalties = contestant.scoresPenalties
                                this.scoreTotal = contestant.scoreTotal
                            }
                        }
                        // The venue is always rebuilt as a new object, and it.venue is read
                        // without a null check, so every knockout match must carry one.
                        this.venue = RankVenueDbEntity().apply {
                            this.venueOptaId = it.venue.venueOptaId
                            this.name = it.venue.name
                            this.neutral = it.venue.neutral
                        }
                    }
                }
                // The rank type is stored as a string, and mapFrom parses it back with toRankType.
                lastRankType = type.lastRankType.toRankTypeString()
            }
        }
    }

}
