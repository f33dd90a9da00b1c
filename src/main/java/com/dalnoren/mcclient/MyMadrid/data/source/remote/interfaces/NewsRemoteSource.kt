/*
 * Remote contract for news in one language, delivered as a flow of Either holding a Failure or a
 * news list.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface NewsRemoteSource {
    fun getNews(language: String): Flow<Either<Failure, List<NewsEntity>>>
}
