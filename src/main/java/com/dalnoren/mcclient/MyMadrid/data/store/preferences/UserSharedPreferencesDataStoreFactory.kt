/*
 * Wires the preference local and remote stores, and the strategy bound under the
 * DefaultDataLocalStoreStrategy qualifier, into the generic DataStoreFactory. The type arguments
 * fix the key as String, the entity as UserSharedPreferencesEntity and the store type as
 * UserSharedPreferencesDataStore; this class adds no logic of its own.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.preferences

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

class UserSharedPreferencesDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy localStrategy: DataLocalStoreStrategy,
    localStore: UserSharedPreferencesLocalDataStore,
    remoteDataStore: UserSharedPreferencesRemoteDataStore
) : DataStoreFactory<
    String,
    UserSharedPreferencesEntity,
    UserSharedPreferencesDataStore,
    UserSharedPreferencesLocalDataStore,
    UserSharedPreferencesRemoteDataStore
    >(
    localStrategy,
    localStore,
    remoteDataStore
)
