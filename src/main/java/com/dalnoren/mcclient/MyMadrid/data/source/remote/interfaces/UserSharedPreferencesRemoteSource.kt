package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow

/**
 * Reading gives an entity, with null tooltips when none are stored; writing reports only Success or Failure, with no data echoed
 * back.
 */
interface UserSharedPreferencesRemoteSource {
    fun getUserSharedPreferences(): Flow<Either<Failure, UserSharedPreferencesEntity>>
    fun setUserSharedPreferences(preferences: UserSharedPreferencesEntity): Flow<Either<Failure, Success>>
}
