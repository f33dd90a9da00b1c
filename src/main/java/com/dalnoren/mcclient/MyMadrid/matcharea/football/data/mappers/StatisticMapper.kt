/*
 * Turns one team statistic into a Statistic, using 0f when its value is null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.Statistic
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.footballlivematch.LiveMatchTeamStat

class StatisticMapper : Mapper<LiveMatchTeamStat, Statistic> {
    override fun map(input: LiveMatchTeamStat): Statistic = Statistic(input.id, input.value?.toFloat() ?: 0f)
}
