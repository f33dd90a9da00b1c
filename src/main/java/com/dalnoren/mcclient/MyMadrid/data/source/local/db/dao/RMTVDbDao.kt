/*
 * RMTV schedules use a BaseDbDao specialised to schedule entities, with the injected mapper doing
 * Realm-to-database conversion; jClass gives the runtime Class for the first type argument, which
 * erasure removes, and injection shares one instance.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.rmtv.RMTVScheduleDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.RMTVScheduleRealmEntityMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RMTVDbDao @Inject constructor(
  mapper: RMTVScheduleRealmEntityMapper
) : BaseDbDao<RMTVScheduleRealmEntity, RMTVScheduleDbEntity>(mapper) {
  override val jClass: Class<RMTVScheduleRealmEntity>
    get() = RMTVScheduleRealmEntity::class.java
}
