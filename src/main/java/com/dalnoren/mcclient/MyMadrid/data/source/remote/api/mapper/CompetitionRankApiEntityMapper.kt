/*
 * Converts a competition ranking response from the remote API into a CompetitionRankEntity,
 * turning league stages into groups of squad rankings and knockout stages into matches with their
 * contestants. Absent lists become empty lists and most absent strings become empty strings.
 * Knockout contestants and knockout stages that lack required ids or names are dropped instead of
 * defaulted. Once both stage lists are built, the league stages decide lastRankType. The class has
 * no fields, and only the API-to-entity direction is implemented.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.ContestantRankEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.LeagueGroupEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.RankKoStageEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.RankLeagueStageEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.RankVenueEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.ScoreExtraTimeEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.SquadRankEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank.CompetitionRankApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.LeagueStageType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.toLeagueStageType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.toRankStatus
import com.dalnoren.mcclient.MyMadrid.shared.util.getMatchUniqueId
import com.lorneza.sdk.core.shared.extension.takeIfNotNullAndNotBlank

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.absoluteValue

/**
 * Injected singleton with no state, so the one instance can be shared by every caller; both
 * short-name paths go through the companion helper.
 */
@Singleton
class CompetitionRankApiEntityMapper @Inject constructor() :
    Mapper<CompetitionRankApiEntityResponse, CompetitionRankEntity> {

    /**
     * Builds league stages first, then knockout stages, then the entity. lastRankType reads the
     * already mapped league stages, so stage types must be resolved before it is computed.
     */
    override fun mapFrom(
        type: CompetitionRankApiEntityResponse,
        vararg args: Any
    ): CompetitionRankEntity {
        // Null stage and group lists map to empty lists. Each squad keeps its rank and a nullable
        // rankStatus, and every other missing text field becomes an empty string.
        val leagueStages = type.leagueStages.orEmpty().map { leagueStageApi ->
            val groups = leagueStageApi.leagueGroups.orEmpty().map { groupApi ->
                val ranks = groupApi.squadsRanks.map { squadApi ->
                    SquadRankEntity(
                        rank = squadApi.rank,
                        rankStatus = squadApi.rankStatus?.toRankStatus(),
                        lastRank = squadApi.lastRank ?: "",
                        contestantOptaId = squadApi.contestantOptaId ?: "",
                        contestantOptaLegacyId = squadApi.contestantOptaLegacyId ?: "",
                        contestantName = squadApi.contestantName ?: "",
                        contestantShortName = normalizeContestantShortName(squadApi.contestantShortName),
                        contestantClubName = squadApi.contestantClubName ?: "",
                        contestantCode = squadApi.contestantCode ?: "",
                        points = squadApi.points ?: "",
                        matchesPlayed = squadApi.matchesPlayed ?: "",
                        matchesWon = squadApi.matchesWon ?: "",
                        matchesLost = squadApi.matchesLost ?: "",
                        matchesDrawn = squadApi.matchesDrawn ?: "",
                        goalsFor = squadApi.goalsFor ?: "",
                        goalsAgainst = squadApi.goalsAgainst ?: "",
                        goalDifference = squadApi.goalDifference ?: "",
                        lastSix = squadApi.lastSix ?: ""
                    )
                }
                // groupName stays nullable, and the group-phase test in lastRankType relies on
                // that. Defaulting it to an empty string would turn PLAYOFF results into GROUP.
                LeagueGroupEntity(
                    groupId = groupApi.groupId ?: "",
                    groupName = groupApi.groupName,
                    squadsRanks = ranks
                )
            }
            // A stage whose type is missing falls back to TOTAL, so untyped stages count toward
            // the LEAGUE, GROUP or PLAYOFF choice below.
            RankLeagueStageEntity(
                type = leagueStageApi.type?.toLeagueStageType() ?: LeagueStageType.TOTAL,
                leagueGroups = groups
            )
        }

        // Stages with no contestants are skipped up front. Stages whose contestants are all
        // rejected below are removed by the later check, so every kept knockout stage has at least
        // one contestant.
        val koStages = type.koStages.orEmpty()
            .filter { it.contestants.isNotEmpty() }
            .mapNotNull { koStageApi ->
                val contestants = koStageApi.contestants
                    .mapNotNull { contestantApi ->
                        val contestantId = contestantApi.optaId?.takeIfNotNullAndNotBlank()
                        // toIntOrNull gives null for a non-numeric id, which lets it pass the
                        // check. For example "-4" yields -4 and is rejected, while "12" and "t123"
                        // are kept.
                        val contestantIdNumber = contestantId?.toIntOrNull()
                        val contestantName = contestantApi.name?.takeIfNotNullAndNotBlank()
                        val contestantType = contestantApi.type

                        // Non-numeric ids are accepted, negative numeric ids are not
                        if (contestantId == null ||
                            (contestantIdNumber != null && contestantIdNumber < 0) ||
                            contestantName == null ||
                            contestantType == null
                        ) {
                            // This label returns from the contestant lambda, so only this
                            // contestant is dropped, not its stage.
                            return@mapNotNull null
                        }
                        // A missing or non-numeric total leaves scoreTotal null rather than zero.
                        val score = contestantApi.scoreTotal?.toIntOrNull()
                        ContestantRankEntity(
                            optaLegacyId = contestantApi.optaLegacyId ?: "",
                            optaId = contestantId,
                            name = contestantName,
                            shortName = normalizeContestantShortName(contestantApi.shortName),
                            officialName = contestantApi.officialName ?: "",
                            code = contestantApi.code ?: "",
                            type = contestantType,
                            country = contestantApi.country ?: "",
                            scoresFirstQuarter = contestantApi.scoresFirstQuarter,
                            scoresSecondQuarter = contestantApi.scoresSecondQuarter,
                            scoresThirdQuarter = contestantApi.scoresThirdQuarter,
                            scoresFourthQuarter = contestantApi.scoresFourthQuarter,
                            scoresHalfTime = contestantApi.scoresHalfTime,
                            scoresFullTime = contestantApi.scoresFullTime,
                            scoresExtraTime = contestantApi.scoresExtraTime,
                            scoresExtraTimes = contestantApi.scoresExtraTimes.orEmpty().map { extraTimeApi ->
                                ScoreExtraTimeEntity(
                                    number = extraTimeApi.number ?: "",
                                    id = extraTimeApi.id ?: ""
                                )
                            },
                            scoresPenalties = contestantApi.scoresPenalties,
                            scoreTotal = score?.let {
                                // Penalties are subtracted from the total and the sign is dropped;
                                // missing or non-numeric penalties count as 0. Example: total "5"
                                // with penalties "4" gives "1", and total "2" with penalties null
                                // gives "2".
                                val scorePenalty = contestantApi.scoresPenalties
                                    ?.toIntOrNull() ?: 0
                                (score - scorePenalty).absoluteValue.toString()
                            }
                        )
                    }
                if (contestants.isNotEmpty()) {
                    // Here return@mapNotNull targets the outer stage lambda. If the competition
                    // has neither optaId nor optaLegacyId, or the match has neither matchOptaId
                    // nor matchOptaLegacyId, the whole stage is dropped. Each id falls back to its
                    // legacy value only when the newer one is null.
                    RankKoStageEntity(
                        matchId = getMatchUniqueId(
                            koStageApi.matchDateTime,
                            type.optaId ?: type.optaLegacyId ?: return@mapNotNull null,
                            koStageApi.matchOptaId ?: koStageApi.matchOptaLegacyId ?: return@mapNotNull null
                        ),
                        matchOptaId = koStageApi.matchOptaId,
                        matchOptaLegacyId = koStageApi.matchOptaLegacyId,
                        matchDateTime = koStageApi.matchDateTime,
                        matchStatus = koStageApi.matchStatus,
                        matchDescription = koStageApi.matchDescription ?: "",
                        subStage = koStageApi.subStage?.let { RankSubStage(it) },
                        contestants = contestants,
                        venue = RankVenueEntity(
                            venueOptaId = koStageApi.venue?.venueOptaId,
                            name = koStageApi.venue?.name ?: "",
                            neutral = koStageApi.venue?.neutral ?: ""
                        )
                    )
                } else {
                    // Reached when every contestant of the stage was rejected.
                    null
                }
            }

        // id, optaLegacyId, country and the tournament-calendar fields pass through unchanged,
        // while optaId, name and code default to empty strings.
        return CompetitionRankEntity(
            id = type.id,
            optaId = type.optaId ?: "",
            optaLegacyId = type.optaLegacyId,
            name = type.name ?: "",
            code = type.code ?: "",
            country = type.country,
            tournamentCalendarOptaId = type.tournamentCalendarOptaId,
            tournamentCalendarName = type.tournamentCalendarName,
            tournamentCalendarStartDateTime = type.tournamentCalendarStartDateTime,
            tournamentCalendarEndDateTime = type.tournamentCalendarEndDateTime,
            leagueStages = leagueStages,
            koStages = koStages,
            lastRankType = when {
                // Exactly one TOTAL stage means a single league table. For example, one TOTAL
                // stage alongside any number of stages of other types gives LEAGUE.
                leagueStages.filter { it.type == LeagueStageType.TOTAL }.size == 1 -> RankType.LEAGUE
                // No TOTAL stage at all gives PLAYOFF, and that includes an empty or missing
                // leagueStages list.
                leagueStages.filter { it.type == LeagueStageType.TOTAL }.isEmpty() -> RankType.PLAYOFF
                else -> {
                    // Several total stages form a group phase only when every group is named
                    val allGroupsNamed = leagueStages
                        .filter { it.type == LeagueStageType.TOTAL }
                        .flatMap { it.leagueGroups }
                        .all { it.groupName != null }
                    // With two or more TOTAL stages, the result is GROUP only if every group in
                    // them has a name; a single null groupName gives PLAYOFF. If those stages have
                    // no groups at all, all() is true on the empty list and the result is GROUP.
                    if (allGroupsNamed) RankType.GROUP else RankType.PLAYOFF
                }
            }
        )
    }

    /**
     * Only the API-to-entity direction exists. Every call throws UnsupportedOperationException, so
     * callers must not map entities back.
     */
    override fun mapTo(
        type: CompetitionRankEntity, vararg args: Any
    ): CompetitionRankApiEntityResponse {
        throw UnsupportedOperationException()
    }

    companion object {
        // The reserve team is shown under its own display name
        private fun normalizeContestantShortName(shortName: String?): String {
            // Lowercasing makes the match case-insensitive, so "Real Madrid II" and "REAL MADRID
            // 2" both map. Other names keep their original casing, and null becomes an empty
            // string.
            return when (shortName?.lowercase()) {
                "real madrid ii", "real madrid 2" -> "RM Castilla"
                else -> shortName.orEmpty()
            }
        }
    }
}
