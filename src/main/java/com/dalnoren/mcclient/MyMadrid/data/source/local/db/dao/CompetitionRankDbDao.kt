/*
 * Gives competition rankings their own BaseDbDao, built from the injected rank mapper; the jClass
 * override supplies CompetitionRankRealmEntity at runtime because the base's type parameters are
 * erased, and @Singleton keeps one instance per injector.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.competition.rank.CompetitionRankDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.CompetitionRankRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CompetitionRankRealmEntityMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompetitionRankDbDao @Inject constructor(
    mapper: CompetitionRankRealmEntityMapper
) : BaseDbDao<CompetitionRankRealmEntity, CompetitionRankDbEntity>(
    mapper
) {
    override val jClass: Class<CompetitionRankRealmEntity>
        get() = CompetitionRankRealmEntity::class.java
}
