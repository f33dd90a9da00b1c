/*
 * Builds the generic DataStoreFactory for the site list configuration, keyed by String, from the
 * injected default local-store strategy, the local store and the remote store. The class adds no
 * members of its own: it only fixes the type arguments and lets the injector supply the three
 * dependencies in that order.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy

import javax.inject.Inject

class SiteListConfigurationDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy localStrategy: DataLocalStoreStrategy,
    localStore: SiteListConfigurationLocalDataStore,
    remoteDataStore: SiteListConfigurationRemoteDataStore
) : DataStoreFactory<String, SiteListConfigurationEntity, SiteListConfigurationDataStore, SiteListConfigurationLocalDataStore, SiteListConfigurationRemoteDataStore>(
    localStrategy,
    localStore,
    remoteDataStore
)
