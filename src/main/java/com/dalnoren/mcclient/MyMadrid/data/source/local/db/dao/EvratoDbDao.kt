/*
 * Evrato listings get a singleton BaseDbDao whose injected mapper converts between the Realm and
 * database listing entities; jClass exposes the Realm class as a runtime Class object, which the
 * generic base cannot get from its type arguments after erasure.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato.EvratoListingsDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoListingsRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.EvratoRealmEntityMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EvratoDbDao @Inject constructor(
  mapper: EvratoRealmEntityMapper
) : BaseDbDao<EvratoListingsRealmEntity, EvratoListingsDbEntity>(mapper) {
  /**
   * Must match EvratoListingsRealmEntity, the first BaseDbDao type argument.
   */
  override val jClass: Class<EvratoListingsRealmEntity>
    get() = EvratoListingsRealmEntity::class.java

}
