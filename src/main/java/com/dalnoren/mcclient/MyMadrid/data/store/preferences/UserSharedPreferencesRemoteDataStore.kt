/*
 * Fetches and sends user preferences through the injected remote source, returning both of its
 * Flows unchanged. It overrides nothing from RemoteDataStore; only the two
 * UserSharedPreferencesDataStore methods are added, so it has no save, clear, hasData or isExpired
 * of its own.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.preferences

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.UserSharedPreferencesRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserSharedPreferencesRemoteDataStore @Inject constructor(source: UserSharedPreferencesRemoteSource) :
    RemoteDataStore(),
    UserSharedPreferencesDataStore {

    private val remoteSource = source

    override fun getUserSharedPreferences(): Flow<Either<Failure, UserSharedPreferencesEntity>> =
        remoteSource.getUserSharedPreferences()

    override fun setUserSharedPreferences(preferences: UserSharedPreferencesEntity): Flow<Either<Failure, Success>> =
        remoteSource.setUserSharedPreferences(preferences)
}
