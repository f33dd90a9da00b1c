/*
 * Hands the country local store, remote store and the DataLocalStoreStrategy chosen by the
 * DefaultDataLocalStoreStrategy qualifier to the generic DataStoreFactory. It fixes the key type
 * to String and the entity type to CountryEntity, adds no members, and leaves any choice between
 * the two stores to the superclass.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.country

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

class CountryDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy  localStrategy: DataLocalStoreStrategy,
    localStore: CountryLocalDataStore,
    remoteDataStore: CountryRemoteDataStore
) :
    DataStoreFactory<String, CountryEntity, CountryDataStore, CountryLocalDataStore, CountryRemoteDataStore>(
        localStrategy,
        localStore,
        remoteDataStore
    )
