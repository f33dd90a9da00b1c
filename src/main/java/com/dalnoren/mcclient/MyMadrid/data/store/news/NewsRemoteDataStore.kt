/*
 * Fetches news from the remote side by delegating to NewsRemoteSource. Apart from this read, it
 * only has what RemoteDataStore provides.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.news

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.NewsRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * News remote data store
 *
 * @property source - to access the news remote source
 */
class NewsRemoteDataStore @Inject constructor(private val source: NewsRemoteSource) : RemoteDataStore(), NewsDataStore{

    /**
     * Passes the source's flow through unchanged, with no caching or mapping here.
     */
    override fun getNews(language: String): Flow<Either<Failure, List<NewsEntity>>> {
        return source.getNews(language)
    }
}
