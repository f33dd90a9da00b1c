/*
 * Hands the match local store, remote store and the DataLocalStoreStrategy chosen by the
 * DefaultDataLocalStoreStrategy qualifier to the generic DataStoreFactory. It fixes the key type
 * to String and the entity type to MatchEntity, and adds no members.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.match

import com.dalnoren.mcclient.MyMadrid.data.entity.matches.MatchEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

class MatchDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy  localStrategy: DataLocalStoreStrategy,
    localStore: MatchLocalDataStore,
    remoteDataStore: MatchRemoteDataStore
) :
    DataStoreFactory<String, MatchEntity, MatchDataStore, MatchLocalDataStore, MatchRemoteDataStore>(
        localStrategy,
        localStore,
        remoteDataStore
    )
