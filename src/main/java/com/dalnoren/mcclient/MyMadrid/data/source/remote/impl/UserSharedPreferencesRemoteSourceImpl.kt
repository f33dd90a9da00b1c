/*
 * Keeps the user's shared preferences inside the auth session's mobile data map through the auth
 * SDK. Reading decodes the JSON string stored under the tooltips key, and writing encodes the
 * tooltips to JSON under that same key. Both run as single-emission flows on the IO dispatcher.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesTooltipsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.UserSharedPreferencesRemoteSource
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UserSharedPreferencesRemoteSourceImpl @Inject constructor (
    @AuthSdk private val authSdk: RMAuthSDK,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher,
    private val json: Json,
) : UserSharedPreferencesRemoteSource {

    companion object {
        /**
         * Read and write both use this key, so changing it hides tooltips written under the old
         * one.
         */
        const val TOOLTIPS_PREFS_KEY = "tooltips"
    }

    override fun getUserSharedPreferences(): Flow<Either<Failure, UserSharedPreferencesEntity>> =
        flow {
            // The session is read when the flow is collected, not when the method is called.
            emit(Either.Right(getMobileData(authSdk.authState.session)))
        }
            .flowOn(ioDispatcher)

    override fun setUserSharedPreferences(preferences: UserSharedPreferencesEntity): Flow<Either<Failure, Success>> =
        flow {
            // Only the SDK's Right value is swapped for Success; its Failure passes through.
            emit(authSdk.setDataToSession(preferences.toHashMap()).map { Success })
        }
            .flowOn(ioDispatcher)

    // Reads the stored tooltips from the session's mobile data, if any
    private fun getMobileData(session: OAuthSession?): UserSharedPreferencesEntity {
        // Covers a null session as well as null or empty mobile data.
        if (session?.mobileData.isNullOrEmpty()) {
            return UserSharedPreferencesEntity(null)
        }
        // A map that lacks the key also gives null tooltips.
        val tooltips = session?.mobileData?.get(TOOLTIPS_PREFS_KEY)?.let {
            json.decodeFromString<UserSharedPreferencesTooltipsEntity>(it)
        }
        return UserSharedPreferencesEntity(tooltips)
    }

    /**
     * The nullable type argument lets null tooltips still encode, as the JSON literal null.
     */
    private fun UserSharedPreferencesEntity.toHashMap(): HashMap<String, String> =
        hashMapOf(TOOLTIPS_PREFS_KEY to json.encodeToString<UserSharedPreferencesTooltipsEntity?>(tooltips))
}
