/*
 * Serves user preferences from the injected local source. Reads, writes, clear, hasData and
 * isExpired are passed straight through, so expiry and presence decisions are made by that source.
 * save is the only override not delegated: it throws UnsupportedOperationException, so preferences
 * reach local storage only through setUserSharedPreferences. The class is both a LocalDataStore
 * and a UserSharedPreferencesDataStore, which matches the local type argument its factory
 * declares.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.preferences

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.UserSharedPreferencesLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class UserSharedPreferencesLocalDataStore @Inject constructor(source: UserSharedPreferencesLocalSource) :
    LocalDataStore<String, UserSharedPreferencesEntity>(), UserSharedPreferencesDataStore {

    private val localSource = source
    override fun getUserSharedPreferences(): Flow<Either<Failure, UserSharedPreferencesEntity>> =
        localSource.getUserSharedPreferences()

    override fun setUserSharedPreferences(preferences: UserSharedPreferencesEntity): Flow<Either<Failure, Success>> =
        localSource.setUserSharedPreferences(preferences)

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        return localSource.clear(key)
    }

    override fun hasData(key: String?): Boolean {
        return localSource.hasData(key)
    }

    override fun save(
        key: String?,
        clearBefore: Boolean,
        items: List<UserSharedPreferencesEntity>
    ): Flow<Either<Failure, Success>> {
        // Lists of entities are never accepted here; a caller holding a single entity must use
        // setUserSharedPreferences instead.
        throw UnsupportedOperationException()
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        return localSource.isExpired(key, expireAfter)
    }
}
