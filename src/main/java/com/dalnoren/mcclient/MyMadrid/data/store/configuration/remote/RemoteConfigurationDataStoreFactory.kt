/*
 * Builds the generic DataStoreFactory for the remote configuration, keyed by String, from the
 * injected default local-store strategy, the local store and the remote store. The class adds no
 * members of its own: it only fixes the type arguments and lets the injector supply the three
 * dependencies in that order.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RemoteConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy

import javax.inject.Inject

class RemoteConfigurationDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy localStrategy: DataLocalStoreStrategy,
    localStore: RemoteConfigurationLocalDataStore,
    remoteDataStore: RemoteConfigurationRemoteDataStore
) : DataStoreFactory<String, RemoteConfigurationEntity, RemoteConfigurationDataStore, RemoteConfigurationLocalDataStore, RemoteConfigurationRemoteDataStore>(
    localStrategy,
    localStore,
    remoteDataStore
)
