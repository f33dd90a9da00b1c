/*
 * Holds a competition's ranking: league stages carry grouped squad ranks and knockout stages carry
 * matches. Both stage lists start empty rather than null, so callers can iterate them without null
 * checks.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity
import com.dalnoren.mcclient.MyMadrid.shared.model.Season

class CompetitionRankDbEntity: BaseDbEntity() {
    var optaLegacyId: String? = null
    var country: String? = null
    var tournamentCalendarOptaId: String? = null
    /**
     * Unlike the other calendar fields, this one is typed as Season, not String.
     */
    var tournamentCalendarName: Season? = null
    var tournamentCalendarStartDateTime: Long? = null
    var tournamentCalendarEndDateTime: Long? = null

    /* Entity id */
    var id: String = ""
    var optaId: String = ""
    var name: String = ""
    var code: String = ""
    var leagueStages: List<RankLeagueStageDbEntity> = listOf()
    var koStages: List<RankKoStageDbEntity> = listOf()
    var lastRankType: String = ""
}
