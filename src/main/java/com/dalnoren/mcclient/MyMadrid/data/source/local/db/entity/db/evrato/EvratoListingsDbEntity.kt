package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity

/**
 * evrato database entity, represents the root entity.
 */
class EvratoListingsDbEntity : BaseDbEntity() {
    /**
     * Both events and project may be null, so a listing can lack either.
     */
    var events: List<EvratoEventDbEntity>? = null
    var project: EvratoProjectDbEntity? = null
}
