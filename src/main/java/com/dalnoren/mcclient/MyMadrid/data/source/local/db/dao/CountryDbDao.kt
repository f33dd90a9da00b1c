/*
 * Country-level BaseDbDao: Realm country rows and their database entities are translated by the
 * injected mapper, while jClass names the Realm class the base cannot read from its erased type
 * argument.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.CountryDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CountryRealmEntityMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CountryDbDao @Inject constructor(
    mapper: CountryRealmEntityMapper
) : BaseDbDao<CountryRealmEntity, CountryDbEntity>(
    mapper
) {
    override val jClass: Class<CountryRealmEntity>
        get() = CountryRealmEntity::class.java
}
