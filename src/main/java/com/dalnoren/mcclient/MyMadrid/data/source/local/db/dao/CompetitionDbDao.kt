/*
 * Specialises the shared BaseDbDao for competition records: the injected mapper converts between
 * the Realm entity and the database entity, and jClass hands the base the runtime class that
 * generic erasure hides.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.CompetitionDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.CompetitionRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CompetitionRealmEntityMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompetitionDbDao @Inject constructor(
    mapper: CompetitionRealmEntityMapper
) : BaseDbDao<CompetitionRealmEntity, CompetitionDbEntity>(
    mapper
) {
    override val jClass: Class<CompetitionRealmEntity>
        get() = CompetitionRealmEntity::class.java
}
