/*
 * Match storage DAO: it reuses BaseDbDao with the injected match mapper for Realm-to-database
 * conversion and overrides jClass so the base holds the MatchRealmEntity class at runtime.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.MatchDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.MatchRealmEntityMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchDbDao @Inject constructor(
    mapper: MatchRealmEntityMapper
) : BaseDbDao<MatchRealmEntity, MatchDbEntity>(
    mapper
) {
    override val jClass: Class<MatchRealmEntity>
        get() = MatchRealmEntity::class.java
}
