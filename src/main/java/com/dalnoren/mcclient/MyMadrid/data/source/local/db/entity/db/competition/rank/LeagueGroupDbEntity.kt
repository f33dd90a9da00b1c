/*
 * Groups squad ranks under a group id and name; the rank list starts empty, not null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class LeagueGroupDbEntity: BaseDbEntity() {
    var groupId: String = ""
    var groupName: String = ""
    var squadsRanks: List<SquadRankDbEntity> = listOf()
}
