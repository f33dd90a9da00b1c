/*
 * Stores and reads the signed-in account through the shared database source. Both the read and the
 * save use the same fixed key, so they address the same rows.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.AuthAccountDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AuthAccountDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AuthAccountRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.AuthAccountDbEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.AuthAccountLocalSource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthAccountLocalSourceImpl @Inject constructor(
    dao: AuthAccountDbDao,
    mapper: AuthAccountDbEntityMapper
) : BaseLocalDbSourceImpl<AuthAccountRealmEntity, AuthAccountDbEntity, AuthAccountEntity>(dao, mapper),
    AuthAccountLocalSource {
    /**
     * Returns the first row stored under that key, mapped to the account entity.
     */
    override fun getCurrentAuthAccount() = getSingleData(key = "current")

    /**
     * Wraps the one account in a list for saveData, which stamps its creation time; clearBefore
     * goes to the DAO unchanged.
     */
    override fun saveCurrentAuthAccount(
        clearBefore: Boolean,
        item: AuthAccountEntity
    ) = saveData("current", clearBefore, listOf(item))
}
