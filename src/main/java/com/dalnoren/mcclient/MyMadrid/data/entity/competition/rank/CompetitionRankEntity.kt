/*
 * Holds a competition's ranking data as an immutable data class, joining identity fields, a
 * tournament calendar with kotlinx Instant start and end times, and separate league-stage and
 * knockout-stage lists.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankType
import kotlinx.datetime.Instant

/**
 * Unlike CompetitionEntity, id may be null here while code is required; both stage lists are
 * non-null but may be empty.
 */
data class CompetitionRankEntity(
    val id: String?,
    val optaId: String,
    val optaLegacyId: String?,
    val name: String,
    val code: String,
    val country: String?,
    val tournamentCalendarOptaId: String?,
    val tournamentCalendarName: Season?,
    val tournamentCalendarStartDateTime: Instant?,
    val tournamentCalendarEndDateTime: Instant?,
    val leagueStages: List<RankLeagueStageEntity>,
    val koStages: List<RankKoStageEntity>,
    val lastRankType: RankType
)
