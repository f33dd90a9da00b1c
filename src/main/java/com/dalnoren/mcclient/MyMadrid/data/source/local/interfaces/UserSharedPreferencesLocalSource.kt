package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow

interface UserSharedPreferencesLocalSource: LocalSource {
    /**
     * Preferences that were never stored come back as an empty entity instead of a Failure.
     */
    fun getUserSharedPreferences(): Flow<Either<Failure, UserSharedPreferencesEntity>>
    fun setUserSharedPreferences(preferences: UserSharedPreferencesEntity): Flow<Either<Failure, Success>>
}
