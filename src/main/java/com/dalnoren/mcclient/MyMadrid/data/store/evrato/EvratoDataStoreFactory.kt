package com.dalnoren.mcclient.MyMadrid.data.store.evrato

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

/**
 * Factory used to determine whether or not to return the [EvratoRemoteDataStore] or the [EvratoLocalDataStore]
 *
 * @param localStrategy - local store configuration
 * @param remoteDataStore - remote data store
 * @param localStore - local data store
 */
class EvratoDataStoreFactory @Inject constructor(
        @DefaultDataLocalStoreStrategy localStrategy: DataLocalStoreStrategy,
        localStore: EvratoLocalDataStore,
        remoteDataStore: EvratoRemoteDataStore
) : DataStoreFactory<String, EvratoListingsEntity, EvratoDataStore, EvratoLocalDataStore, EvratoRemoteDataStore>(
        localStrategy,
        localStore,
        remoteDataStore
) {

}
