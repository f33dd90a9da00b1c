/*
 * Serves news from the local cache by forwarding every call unchanged to the injected
 * NewsLocalSource. It covers both the NewsDataStore read by language and the LocalDataStore cache
 * operations, which are keyed by a nullable string.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.news

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.NewsLocalSource
import com.dalnoren.mcclient.MyMadrid.data.store.LocalDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * News local data store
 *
 * @property source - to access local news local cache
 */
class NewsLocalDataStore @Inject constructor(private val source: NewsLocalSource) : LocalDataStore<String, NewsEntity>(), NewsDataStore{

    /**
     * Reads by language, and this class does not turn the language into a cache key.
     */
    override fun getNews(language: String): Flow<Either<Failure, List<NewsEntity>>> {
        return source.getNews(language)
    }

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        return source.clear(key)
    }

    override fun hasData(key: String?): Boolean {
        return source.hasData(key)
    }

    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        return source.isExpired(key, expireAfter)
    }

    /**
     * Bulk writes map to saveNews, with the key, the clearBefore flag and the items passed through
     * untouched.
     */
    override fun save(key: String?, clearBefore: Boolean, items: List<NewsEntity>): Flow<Either<Failure, Success>> {
        return source.saveNews(key, clearBefore, items)
    }
}
