/*
 * Declares keyed local storage for news lists. The key is nullable on save but required on read.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.news.NewsEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import kotlinx.coroutines.flow.Flow

interface NewsLocalSource: LocalSource {
    fun getNews(key: String): Flow<Either<Failure, List<NewsEntity>>>
    /**
     * clearBefore is chosen per call, and a finished save comes back as Success inside the Flow.
     */
    fun saveNews(key: String?, clearBefore: Boolean,  items: List<NewsEntity>): Flow<Either<Failure, Success>>
}
