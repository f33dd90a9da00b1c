/*
 * Binds the competition local and remote stores and the default local strategy into the generic
 * factory, keyed by String; both stores implement CompetitionDataStore, so either can be used
 * through the same calls.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.CompetitionEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

class CompetitionDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy localStrategy: DataLocalStoreStrategy,
    localStore: CompetitionLocalDataStore,
    remoteDataStore: CompetitionRemoteDataStore
) : DataStoreFactory<String, CompetitionEntity, CompetitionDataStore, CompetitionLocalDataStore, CompetitionRemoteDataStore>(
        localStrategy, localStore, remoteDataStore
    )
