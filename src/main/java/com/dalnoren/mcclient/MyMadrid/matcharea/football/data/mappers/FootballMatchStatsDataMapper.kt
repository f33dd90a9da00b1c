/*
 * Builds the match statistics model from a pair of team statistics, always treating the first
 * element as home and the second as away.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchStatsData
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatchTeamStatistics

/**
 * Team ids come from the constructor rather than the input, so the pair's order must match them.
 */
class FootballMatchStatsDataMapper(
    private val homeTeamId: String?,
    private val awayTeamId: String?,
    private val statisticMapper: StatisticMapper
) : Mapper<Pair<FootballLiveMatchTeamStatistics?, FootballLiveMatchTeamStatistics?>, FootballMatchStatsData> {

    override fun map(input: Pair<FootballLiveMatchTeamStatistics?, FootballLiveMatchTeamStatistics?>): FootballMatchStatsData =
        FootballMatchStatsData(
            homeTeamId = homeTeamId,
            homeStats = input.first?.stats?.map { statisticMapper.map(it) }.orEmpty(),
            awayTeamId = awayTeamId,
            awayStats = input.second?.stats?.map { statisticMapper.map(it) }.orEmpty()
        )
}
