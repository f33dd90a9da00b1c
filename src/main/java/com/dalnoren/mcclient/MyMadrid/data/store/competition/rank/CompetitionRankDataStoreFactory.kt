/*
 * Builds the competition-rank store factory by handing three injected collaborators to the generic
 * DataStoreFactory base, which is typed with String keys and CompetitionRankEntity items. The
 * three are the local-store strategy bound under the DefaultDataLocalStoreStrategy qualifier, the
 * local store and the remote store. The class adds no members, so all behaviour comes from the
 * base.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition.rank

import com.dalnoren.mcclient.MyMadrid.data.entity.competition.rank.CompetitionRankEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

/**
 * Arguments go to the base constructor unchanged, in strategy, local, remote order.
 */
class CompetitionRankDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy  localStrategy: DataLocalStoreStrategy,
    localStore: CompetitionRankLocalDataStore,
    remoteDataStore: CompetitionRankRemoteDataStore
) :
    DataStoreFactory<String, CompetitionRankEntity, CompetitionRankDataStore, CompetitionRankLocalDataStore, CompetitionRankRemoteDataStore>(
        localStrategy,
        localStore,
        remoteDataStore
    )
