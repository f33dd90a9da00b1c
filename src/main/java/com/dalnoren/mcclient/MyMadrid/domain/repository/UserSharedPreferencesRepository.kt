/*
 * Contract for reading and writing UserSharedPreferences; both calls return Either flows, the
 * getter yielding the preferences and the setter only Success or Failure.
 */
package com.dalnoren.mcclient.MyMadrid.domain.repository

import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow

interface UserSharedPreferencesRepository {
    fun getUserSharedPreferences(): Flow<Either<Failure, UserSharedPreferences>>
    fun setUserSharedPreferences(preferences: UserSharedPreferences): Flow<Either<Failure, Success>>
}
