package com.dalnoren.mcclient.MyMadrid.data.store.news

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

/**
 * Factory used to determine whether or not to return the [NewsRemoteDataStore] or the [NewsLocalDataStore]
 *
 * @param localStrategy - local store configuration
 * @param remoteDataStore - remote data store
 * @param localStore - local data store
 */
class NewsDataStoreFactory @Inject constructor(
        @DefaultDataLocalStoreStrategy localStrategy: DataLocalStoreStrategy,
        localStore: NewsLocalDataStore,
        remoteDataStore: NewsRemoteDataStore
) : DataStoreFactory<String, NewsEntity, NewsDataStore, NewsLocalDataStore, NewsRemoteDataStore>(
        localStrategy,
        localStore,
        remoteDataStore
) {

}
