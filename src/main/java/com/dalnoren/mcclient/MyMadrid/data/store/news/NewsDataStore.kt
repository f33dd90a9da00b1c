/*
 * Contract both news stores implement: news for a language arrives as a flow that emits either a
 * failure or a list of entities.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.news

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface NewsDataStore : DataStore {
    fun getNews(language: String): Flow<Either<Failure, List<NewsEntity>>>
}
