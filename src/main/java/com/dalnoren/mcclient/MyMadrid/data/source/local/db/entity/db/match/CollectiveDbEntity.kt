package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

/**
 * Holds a discount and a start time as nullable values that stay null until set.
 */
class CollectiveDbEntity : BaseDbEntity() {
    var discount: Int? = null
    var startDateTime: Long? = null
}
