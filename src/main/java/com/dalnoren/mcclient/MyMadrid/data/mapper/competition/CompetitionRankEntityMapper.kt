/*
 * Builds the domain CompetitionRank from a stored ranking entity. Knockout stages and league
 * stages are each mapped item by item into new domain objects and then combined with the
 * competition's identity and calendar fields. Knockout stages carry their contestants' scores and
 * venue and gain a derived group key. League stages keep their type and a list of groups, each
 * holding one table row per squad. Every list keeps its stored order, and only the
 * entity-to-domain direction works.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper.competition

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.CompetitionRank
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.ContestantRank
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.LeagueGroup
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankKoStage
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankLeagueStage
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankVenue
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.ScoreExtraTime
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompetitionRankEntityMapper @Inject constructor() :
    Mapper<CompetitionRankEntity, CompetitionRank> {

    /**
     * Both stage lists are built into locals first and then passed to the constructor. An empty
     * koStages or leagueStages list gives an empty list in the result, not null.
     */
    override fun mapFrom(type: CompetitionRankEntity, vararg args: Any): CompetitionRank {
        // Each knockout stage maps its contestants first, because the group key is derived from
        // the mapped short names. scoresExtraTimes is the only contestant list mapped through a
        // safe call. When it is null, the domain field is null too. Otherwise each entry becomes a
        // ScoreExtraTime built positionally from its number and id.
        val rankKoStages = type.koStages.map { stage ->

            val contestantRank = stage.contestants.map { contestants ->
                ContestantRank(
                    optaLegacyId = contestants.optaLegacyId,
                    optaId = contestants.optaId,
                    name = contestants.name,
                    shortName = contestants.shortName,
                    officialName = contestants.officialName,
                    code = contestants.code,
                    type = contestants.type,
                    country = contestants.country,
                    scoresFirstQuarter = contestants.scoresFirstQuarter,
                    scoresSecondQuarter = contestants.scoresSecondQuarter,
                    scoresThirdQuarter = contestants.scoresThirdQuarter,
                    scoresFourthQuarter = contestants.scoresFourthQuarter,
                    scoresHalfTime = contestants.scoresHalfTime,
                    scoresFullTime = contestants.scoresFullTime,
                    scoresExtraTime = contestants.scoresExtraTime,
                    scoresExtraTimes = contestants.scoresExtraTimes?.map { scoreTime ->
                        ScoreExtraTime(scoreTime.number, scoreTime.id)
                    },
                    scoresPenalties = contestants.scoresPenalties,
                    scoreTotal = contestants.scoreTotal
                )
            }

            // The venue is copied into a new RankVenue. stage.venue is read without a safe call,
            // so each stage is expected to carry a venue.
            val rankVenue = RankVenue(
                venueOptaId = stage.venue.venueOptaId,
                name = stage.venue.name,
                neutral = stage.venue.neutral
            )

            // groupKey is the contestants' short names, sorted alphabetically and joined with
            // ";". The title does not depend on contestant order: "RMA" and "BAR" give "BAR;RMA"
            // in either order. A stage with no contestants gets an empty title.
            RankKoStage(
                matchId = stage.matchId,
                groupKey = contestantRank.map { it.shortName }.sorted().joinToString(";"),
                matchOptaId = stage.matchOptaId,
                matchOptaLegacyId = stage.matchOptaLegacyId,
                matchDateTime = stage.matchDateTime,
                matchStatus = stage.matchStatus,
                matchDescription = stage.matchDescription,
                subStage = stage.subStage,
                contestants = contestantRank,
                venue = rankVenue
            )
        }

        // League stages are mapped in two levels, groups and then squad rows. Each SquadRank
        // copies its eighteen table fields exactly as stored, with nothing recomputed, so
        // goalDifference is taken as given rather than derived from goalsFor and goalsAgainst.
        val leagueStage =
            type.leagueStages.map { leagueStage ->
                val leagueGroup =
                    leagueStage.leagueGroups.map { leagueGroup ->
                        LeagueGroup(
                            groupId = leagueGroup.groupId,
                            groupName = leagueGroup.groupName,
                            squadsRanks =
                            leagueGroup.squadsRanks.map { squadRank ->
                                SquadRank(
                                    rank = squadRank.rank,
                                    rankStatus = squadRank.rankStatus,
                                    lastRank = squadRank.lastRank,
                                    contestantOptaId = squadRank.contestantOptaId,
                                    contestantOptaLegacyId = squadRank.contestantOptaLegacyId,
                                    contestantName = squadRank.contestantName,
                                    contestantShortName = squadRank.contestantShortName,
                                    contestantClubName = squadRank.contestantClubName,
                                    contestantCode = squadRank.contestantCode,
                                    points = squadRank.points,
                                    matchesPlayed = squadRank.matchesPlayed,
                                    matchesWon = squadRank.matchesWon,
                                    matchesLost = squadRank.matchesLost,
                                    matchesDrawn = squadRank.matchesDrawn,
                                    goalsFor = squadRank.goalsFor,
                                    goalsAgainst = squadRank.goalsAgainst,
                                    goalDifference = squadRank.goalDifference,
                                    lastSix = squadRank.lastSix
                                )
                            }
                        )
                    }
                // The stage type is passed positionally before its groups. A stage with no groups
                // still produces a RankLeagueStage with an empty group list.
                RankLeagueStage(leagueStage.type, leagueGroup)
            }

        // Competition-level fields are copied unchanged, and leagueStages and koStages receive the
        // lists built above in their stored order.
        return CompetitionRank(
            id = type.id,
            optaId = type.optaId,
            optaLegacyId = type.optaLegacyId,
            name = type.name,
            code = type.code,
            country = type.country,
            tournamentCalendarOptaId = type.tournamentCalendarOptaId,
            tournamentCalendarName = type.tournamentCalendarName,
            tournamentCalendarStartDateTime = type.tournamentCalendarStartDateTime,
            tournamentCalendarEndDateTime = type.tournamentCalendarEndDateTime,
            leagueStages = leagueStage,
            koStages = rankKoStages,
            lastRankType = type.lastRankType
        )
    }

    /**
     * This always throws UnsupportedOperationException, so this mapper cannot turn a
     * CompetitionRank back into an entity.
     */
    override fun mapTo(type: CompetitionRank, vararg args: Any): CompetitionRankEntity {
        throw UnsupportedOperationException()
    }
}
