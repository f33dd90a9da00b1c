/*
 * Account authentication records get a BaseDbDao through this singleton, whose injected mapper
 * converts between the Realm and database account entities; jClass returns the Realm class, which
 * the generic base cannot read from its erased type argument at runtime.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AuthAccountDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AuthAccountRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.AuthAccountRealmEntityMapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthAccountDbDao @Inject constructor(
  mapper: AuthAccountRealmEntityMapper
) : BaseDbDao<AuthAccountRealmEntity, AuthAccountDbEntity>(mapper) {
  override val jClass: Class<AuthAccountRealmEntity>
    get() = AuthAccountRealmEntity::class.java

}
