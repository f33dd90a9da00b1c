/*
 * Holds the venue details attached to a ranking record as mutable fields on top of BaseDbEntity.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class RankVenueDbEntity : BaseDbEntity() {
    var venueOptaId: String? = null
    var name: String = ""
    var neutral: String = ""
}
