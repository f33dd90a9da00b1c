/*
 * Binds the RMTV local and remote schedule stores, and the default-qualified local strategy, into
 * the generic DataStoreFactory. It is keyed by String, with RMTVScheduleEntity items and
 * RMTVDataStore as the store type; it has no body.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.rmtv

import com.dalnoren.mcclient.MyMadrid.data.entity.rmtv.RMTVScheduleEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

class RMTVDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy localStrategy: DataLocalStoreStrategy,
    localStore: RMTVLocalDataStore,
    remoteDataStore: RMTVRemoteDataStore
) : DataStoreFactory<
    String,
    RMTVScheduleEntity,
    RMTVDataStore,
    RMTVLocalDataStore,
    RMTVRemoteDataStore
    >(localStrategy, localStore, remoteDataStore)
