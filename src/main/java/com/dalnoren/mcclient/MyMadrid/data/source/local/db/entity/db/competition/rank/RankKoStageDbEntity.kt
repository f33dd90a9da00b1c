/*
 * Describes one knockout match in a ranking, with its contestants and venue. Only the Opta ids are
 * nullable; matchDateTime starts at 0 and venue starts as a new RankVenueDbEntity.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class RankKoStageDbEntity: BaseDbEntity(){
    var matchOptaId: String? = null
    var matchOptaLegacyId: String? = null
    var matchDateTime: Long = 0L
    var matchId: String = ""
    var groupKey: String = ""
    var matchStatus: String = ""
    var matchDescription: String = ""
    var subStage: String = ""
    var contestants: List<ContestantRankDbEntity> = listOf()
    var venue: RankVenueDbEntity = RankVenueDbEntity()
}
