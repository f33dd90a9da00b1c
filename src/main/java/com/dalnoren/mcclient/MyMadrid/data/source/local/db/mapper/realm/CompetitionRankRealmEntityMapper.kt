/*
 * Converts a stored competition ranking between its Realm form and its plain Db form, in both
 * directions. Each scalar field is copied, and the nested tree is rebuilt: league stages hold
 * groups, which hold squad ranks, and knockout stages hold contestants (with their extra-time
 * scores) and a venue. mapFrom walks the Realm lists with map and falls back on orEmpty, while
 * mapTo fills fresh RealmList instances through addAll, so a missing Db list always becomes an
 * empty RealmList. The two directions are not exact inverses: nulls turn into empty values on the
 * way through, and a venue object is created in both directions. The mapper holds no state, so one
 * injected instance can serve every caller.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.CompetitionRankDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.ContestantRankDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.LeagueGroupDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.RankKoStageDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.RankLeagueStageDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.RankVenueDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.ScoreExtraTimeDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.SquadRankDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.CompetitionRankRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.ContestantRankRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankKoStageRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankLeagueStageRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.ScoreExtraTimeRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import io.realm.RealmList

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Both methods only read the source entity and return a newly built tree, so the source and the
 * result share no container objects.
 */
@Singleton
class CompetitionRankRealmEntityMapper @Inject constructor() :
    Mapper<CompetitionRankRealmEntity, CompetitionRankDbEntity> {
    /**
     * Builds the Db tree top-down: the root's scalar fields come first, then leagueStages and
     * koStages are mapped level by level, each nested apply block filling the object it has just
     * created. Scalars are assigned as they are, with no conversion or defaulting.
     */
    override fun mapFrom(type: CompetitionRankRealmEntity, vararg args: Any): CompetitionRankDbEntity {
        return CompetitionRankDbEntity().apply {
            createTimestamp = type.createTimestamp
            id = type.id
            optaId = type.optaId
            optaLegacyId = type.optaLegacyId
            name = type.name
            code = type.code
            country = type.country
            tournamentCalendarOptaId = type.tournamentCalendarOptaId
            tournamentCalendarStartDateTime = type.tournamentCalendarStartDateTime
            tournamentCalendarEndDateTime = type.tournamentCalendarEndDateTime
            // A null leagueStage, leagueGroups, squadsRanks, koStages or contestants gives an
            // empty list here; a null scoresExtraTimes gives null. map keeps element order, so
            // rows come out in the stored rank order.
            leagueStages = type.leagueStage?.map { rankLeagueStageRealmEntity ->
                RankLeagueStageDbEntity().apply {
                    // Inside this block a plain type would name the method parameter, which
                    // outranks the receiver's property, so this.type is needed to set the stage's
                    // own field instead of reading the root entity.
                    this.type = rankLeagueStageRealmEntity.type
                    leagueGroups = rankLeagueStageRealmEntity.leagueGroups?.map {
                        LeagueGroupDbEntity().apply {
                            groupId = it.groupId
                            groupName = it.groupName
                            // The inner it shadows the group's it, so every field below reads from
                            // the current squad rank row, not from the group.
                            squadsRanks = it.squadsRanks?.map {
                                SquadRankDbEntity().apply {
                                    rank = it.rank
                                    rankStatus = it.rankStatus
                                    lastRank = it.lastRank
                                    contestantOptaId = it.contestantOptaId
                                    contestantOptaLegacyId = it.contestantOptaLegacyId
                                    contestantName = it.contestantName
                                    contestantShortName = it.contestantShortName
                                    contestantClubName = it.contestantClubName
                                    contestantCode = it.contestantCode
                                    points = it.points
                                    matchesPlayed = it.matchesPlayed
                                    matchesWon = it.matchesWon
                                    matchesLost = it.matchesLost
                                    matchesDrawn = it.matchesDrawn
                                    goalsFor = it.goalsFor
                                    goalsAgainst = it.goalsAgainst
                                    goalDifference = it.goalDifference
                                    lastSix = it.lastSix
                                }
                            }.orEmpty()
                        }
                    }.orEmpty()
                }
            }.orEmpty()
            // Knockout stages are mapped independently of league stages, so a ranking can carry
            // both, either or neither, and each absent one ends up as an empty list.
            koStages = type.koStages?.map {
                RankKoStageDbEntity().apply {
                    matchId= it.matchId
                    matchOptaId= it.matchOptaId
                    matchOptaLegacyId= it.matchOptaLegacyId
                    matchDateTime= it.matchDateTime
                    matchStatus= it.matchStatus
                    matchDescription= it.matchDescription
                    subStage= it.subStage
                    contestants= it.contestants?.map {
                        ContestantRankDbEntity().apply {
                            optaLegacyId= it.optaLegacyId
                            optaId= it.optaId
                            name= it.name
                            shortName= it.shortName
                            officialName= it.officialName
                            code= it.code
                            // As with the league stage, this.type targets the contestant's own
                            // field, because a plain type would resolve to the method parameter.
                            this.type= it.type
                            country= it.country
                            scoresFirstQuarter= it.scoresFirstQuarter
                            scoresHalfTime= it.scoresHalfTime
                            scoresSecondQuarter= it.scoresSecondQuarter
                            scoresThirdQuarter= it.scoresThirdQuarter
                            scoresFourthQuarter= it.scoresFourthQuarter
                            scoresFullTime= it.scoresFullTime
                            scoresExtraTime= it.scoresExtraTime
                            // After a trip through mapTo this list is never null, because mapTo
                            // always builds a RealmList here. So a Db contestant with null
                            // scoresExtraTimes comes back from Realm with an empty list, not null.
                            scoresExtraTimes= it.scoresExtraTimes?.map {
                                ScoreExtraTimeDbEntity().apply {
                                    number = it.number
                                    id= it.id
                                }
                            }
                            scoresPenalties= it.scoresPenalties
                            scoreTotal= it.scoreTotal
                        }
                    }.orEmpty()
                    // A venue object is created even when the Realm stage has none. In that case
                    // venueOptaId stays null and name and neutral get orEmpty's empty value, so
                    // readers of the Db entity can use venue without a null check. Here it again
                    // refers to the knockout stage, since the contestants lambda has closed.
                    venue=RankVenueDbEntity().apply {
                        venueOptaId= it.venue?.venueOptaId
                        name= it.venue?.name.orEmpty()
                        neutral= it.venue?.neutral.orEmpty()
                    }
                }
            }.orEmpty()

            // lastRankType is set last here but early in mapTo; the order does not matter, because
            // no assignment reads another field of the object being built.
            lastRankType=type.lastRankType


        }
    }

    /**
     * Builds the Realm tree as new objects made with constructors, which Realm treats as
     * unmanaged. Every list field at every level is set to a new RealmList filled through addAll,
     * so none is left null even when the Db list is null.
     */
    override fun mapTo(type: CompetitionRankDbEntity, vararg args: Any): CompetitionRankRealmEntity {
        return CompetitionRankRealmEntity().apply {
            createTimestamp = type.createTimestamp
            id = type.id
            optaId = type.optaId
            optaLegacyId = type.optaLegacyId
            name = type.name
            code = type.code
            country = type.country
            tournamentCalendarOptaId = type.tournamentCalendarOptaId
            tournamentCalendarStartDateTime = type.tournamentCalendarStartDateTime
            tournamentCalendarEndDateTime = type.tournamentCalendarEndDateTime
            lastRankType=type.lastRankType
            // The mapped list, or emptyList when leagueStages is null, goes to addAll. A missing
            // Db list therefore gives an empty RealmList rather than a null field, and the Db
            // element order is kept.
            leagueStage = RealmList<RankLeagueStageRealmEntity>().apply {
                addAll(type.leagueStages?.map { rankLeagueStageDbEntity ->
                    RankLeagueStageRealmEntity().apply {
                        // this.type sets the Realm stage's field; a plain type would resolve to
                        // the method parameter.
                        this.type = rankLeagueStageDbEntity.type
                        leagueGroups = RealmList<LeagueGroupRealmEntity>().apply {
                            addAll(rankLeagueStageDbEntity.leagueGroups?.map { leagueGroupDbEntity->
                                LeagueGroupRealmEntity().apply {
                                    groupId = leagueGroupDbEntity.groupId
                                    groupName = leagueGroupDbEntity.groupName
                                    squadsRanks = RealmList<SquadRankRealmEntity>().apply {
                                        addAll(leagueGroupDbEntity.squadsRanks?.map {squadRankDbEntity->
                                            SquadRankRealmEntity().apply {
                                                rank = squadRankDbEntity.rank
                                                rankStatus = squadRankDbEntity.rankStatus
                                                lastRank = squadRankDbEntity.lastRank
                                                contestantOptaId = squadRankDbEntity.contestantOptaId
                                                contestantOptaLegacyId = squadRankDbEntity.contestantOptaLegacyId
                                                contestantName = squadRankDbEntity.contestantName
                                                contestantShortName = squadRankDbEntity.contestantShortName
                                                contestantClubName = squadRankDbEntity.contestantClubName
                                                contestantCode = squadRankDbEntity.contestantCode
                                                points = squadRankDbEntity.points
                                                matchesPlayed = squadRankDbEntity.matchesPlayed
                                                matchesWon = squadRankDbEntity.matchesWon
                                                matchesLost = squadRankDbEntity.matchesLost
                                                matchesDrawn = squadRankDbEntity.matchesDrawn
                                                goalsFor = squadRankDbEntity.goalsFor
                                                goalsAgainst = squadRankDbEntity.goalsAgainst
                                                goalDifference = squadRankDbEntity.goalDifference
                                                lastSix = squadRankDbEntity.lastSix
                                            }

                                        } ?: emptyList())
                                    }
                                }

                            } ?: emptyList())
                        }
                    }
                } ?: emptyList())
            }
            // Follows the same pattern as leagueStage: one RankKoStageRealmEntity per Db stage, in
            // order, each with its own contestants RealmList, and a null koStages gives an empty
            // list.
            koStages = RealmList<RankKoStageRealmEntity>().apply {
                addAll(type.koStages?.map {
                    RankKoStageRealmEntity().apply {
                        matchId = it.matchId
                        matchOptaId = it.matchOptaId
                        matchOptaLegacyId = it.matchOptaLegacyId
                        matchDateTime = it.matchDateTime
                        matchStatus = it.matchStatus
                        matchDescription = it.matchDescription
                        subStage = it.subStage
                        contestants= RealmList<ContestantRankRealmEntity>().apply {
                            // The lambda parameter is named contestant so that it still refers to
                            // the knockout stage after this list, which the venue block below
                            // relies on.
                            addAll(it.contestants?.map { contestant->
                                ContestantRankRealmEntity().apply {
                                    optaLegacyId= contestant.optaLegacyId
                                    optaId= contestant.optaId
                                    name= contestant.name
                                    shortName= contestant.shortName
                                    officialName= contestant.officialName
                                    code= contestant.code
                                    this.type= contestant.type
                                    country= contestant.country
                                    scoresFirstQuarter= contestant.scoresFirstQuarter
                                    scoresHalfTime= contestant.scoresHalfTime
                                    scoresSecondQuarter= contestant.scoresSecondQuarter
                                    scoresThirdQuarter= contestant.scoresThirdQuarter
                                    scoresFourthQuarter= contestant.scoresFourthQuarter
                                    scoresFullTime= contestant.scoresFullTime
                                    scoresExtraTime= contestant.scoresExtraTime
                                    // This is always a RealmList, even when the Db list is null.
                                    // For example, a contestant with scoresExtraTimes null gets an
                                    // empty list here, and mapFrom later turns that into an empty
                                    // list rather than null.
                                    scoresExtraTimes= RealmList<ScoreExtraTimeRealmEntity>().apply {
                                        contestant.scoresExtraTimes?.let{
                                            addAll(contestant.scoresExtraTimes?.map {
                                                ScoreExtraTimeRealmEntity().apply {
                                                    number = it.number
                                                    id= it.id
                                                }
                                            } ?: emptyList())
                                        }

                                    }
                                    scoresPenalties= contestant.scoresPenalties
                                    scoreTotal= contestant.scoreTotal
                                }
                            } ?: emptyList())
                        }

                        // The venue is read without a null check, so every Db stage passed in
                        // needs one; mapFrom always creates a venue, so Db entities built by it
                        // meet this. The fields are copied as they are, without the orEmpty
                        // fallbacks used in mapFrom.
                        venue = RankVenueRealmEntity().apply {
                            venueOptaId = it.venue.venueOptaId
                            name = it.venue.name
                            neutral= it.venue.neutral
                        }
                    }

                } ?: emptyList())
            }
        }
    }
}
