/*
 * Fetches news for a language from NewsService and maps every item to a NewsEntity inside a cold
 * Flow that runs on the IO dispatcher.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.NewsApiEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.NewsService
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.NewsRemoteSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.domain.Failure

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NewsRemoteSourceImpl @Inject constructor(
    private val service: NewsService,
    val mapper: NewsApiEntityMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : NewsRemoteSource {

    override fun getNews(language : String): Flow<Either<Failure, List<NewsEntity>>> {
        return flow {
            // A null news list becomes an empty list. Because map is used rather than mapNotNull,
            // each item produces exactly one entity.
            emit(service.getNews(language).map { it.news.orEmpty().map { news -> mapper.mapFrom(news) } })
        }
            .flowOn(ioDispatcher)
    }
}
