/*
 * Stores an extra-time score entry as two strings that both start empty.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

class ScoreExtraTimeDbEntity : BaseDbEntity() {
    var number: String = ""
    var id: String = ""
}
