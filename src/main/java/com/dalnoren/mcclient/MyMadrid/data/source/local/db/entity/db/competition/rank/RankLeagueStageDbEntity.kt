/*
 * Holds a league stage's type and its groups, each carrying squad ranks; groups start empty.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class RankLeagueStageDbEntity: BaseDbEntity() {
    var type: String = ""
    var leagueGroups: List<LeagueGroupDbEntity> = listOf()
}
