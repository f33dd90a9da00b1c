/*
 * Serves news for one language through retrieveData, caching each language under its own
 * lowercased key. The built request saves the remote list locally, clearing that language's entry
 * first, and each news entity is mapped to the domain model one by one.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.NewsEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.news.NewsDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.news.NewsLocalDataStore
import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.dalnoren.mcclient.MyMadrid.domain.repository.NewsRepository
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.Language
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class NewsDataRepository @Inject constructor(
    internal val dataStoreFactory: NewsDataStoreFactory,
    val newsMapper: NewsEntityMapper
) : DataRepository(), NewsRepository {

    /**
     * An empty entity list maps to an empty news list; each local access casts the factory's local
     * store to NewsLocalDataStore and throws ClassCastException if it is another type.
     */
    override fun getNews(dataRequest: DataRequest, language: Language): Flow<DataResponse<List<News>>> {
        // Lowercasing makes the key independent of the case toLanguageString returns, so "EN" and
        // "en" would share one local entry; the same key feeds the remote call, the local read and
        // the save.
        val key = language.toLanguageString().lowercase()
        val request = Request.Builder<String>().fromDataRequest(dataRequest).key(key).saveAfterGet(true).clearBeforeSave(true).build()
        // hasData runs when getNews is called, not on collection. The local store is read first
        // and watched after a remote answer is saved; saving clears this language's entry first.
        return retrieveData(
            request,
            dataStoreFactory.retrieveDataStore(request),
            (dataStoreFactory.retrieveLocalDataStore() as NewsLocalDataStore).hasData(request.key),
            { (dataStoreFactory.retrieveLocalDataStore() as NewsLocalDataStore).getNews(key) },
            { dataStoreFactory.retrieveRemoteDataStore().getNews(key) },
            { req, news -> (dataStoreFactory.retrieveLocalDataStore() as NewsLocalDataStore).save(key, req.clearBeforeSave, news) },
            { entities -> entities.map { newsMapper.mapFrom(it) } }
        )
    }
}
