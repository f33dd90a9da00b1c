/*
 * Declares the read and write of the user preference entity, so the local and remote preference
 * stores can be handed out as this one type; each result arrives in a Flow as an Either with
 * Failure on the left.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.preferences

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.Flow

interface UserSharedPreferencesDataStore : DataStore {

    fun getUserSharedPreferences(): Flow<Either<Failure, UserSharedPreferencesEntity>>
    fun setUserSharedPreferences(preferences: UserSharedPreferencesEntity): Flow<Either<Failure, Success>>

}
