/*
 * Persists the user's shared preferences as a single entity under a fixed key in the injected
 * Preferences store. Saving, reading and removal each run inside a cold flow, so the store is
 * touched only when the flow is collected, and each emits one Right result. Expiry is never
 * reported. Unlike the other methods, hasData checks the key it is given rather than the fixed
 * one.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.UserSharedPreferencesLocalSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.device.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration

@Singleton
class UserSharedPreferencesLocalSourceImpl @Inject constructor(
    val preferences: Preferences
): UserSharedPreferencesLocalSource {

    override fun setUserSharedPreferences(preferences: UserSharedPreferencesEntity): Flow<Either<Failure, Success>> = flow {
        // The qualified this is needed because the parameter named preferences shadows the store
        // property.
        this@UserSharedPreferencesLocalSourceImpl.preferences.save(USER_SHARED_PREFERENCES_KEY, preferences)
        emit(Either.Right(Success))
    }

    override fun getUserSharedPreferences(): Flow<Either<Failure, UserSharedPreferencesEntity>> = flow {
        // Whatever get returns is wrapped in Success; nothing stored gives an empty entity.
        emit(Either.Right(preferences.get(USER_SHARED_PREFERENCES_KEY, UserSharedPreferencesEntity::class.java, UserSharedPreferencesEntity())))
    }

    // The stored entry is removed regardless of the given key
    override fun clear(key: String?): Flow<Either<Failure, Success>> = flow {
        preferences.remove(USER_SHARED_PREFERENCES_KEY)
        emit(Either.Right(Success))
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean = false

    override fun hasData(key: String?): Boolean {
        // A null key yields false, so hasData(null) is false even when an entity is stored under
        // the fixed key.
        return key?.let { preferences.contains(it) } ?: false
    }

    companion object {
        private const val USER_SHARED_PREFERENCES_KEY = "user_shared_preferences"
    }
}
