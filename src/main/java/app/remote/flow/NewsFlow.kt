/*
 * Fetches news for an optional category from source.newsService, converts the response with
 * source.mapTrailerListFromResponse through Either.map, and emits the one resulting Either; a null
 * category goes straight to getNews.
 */
package app.remote.flow

import com.dalnoren.mcclient.MyMadrid.data.source.remote.impl.NewsRemoteSourceImpl
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import kotlinx.coroutines.flow.FlowCollector

class NewsFlow(
    private val source: NewsRemoteSourceImpl,
    private val category: String?
) {
    suspend operator fun invoke(collectOp: FlowCollector<Either<*, *>>) {
        val response = source.newsService.getNews(category)
        val newsList = response.map {
            source.mapTrailerListFromResponse(it)
        }
        collectOp.emit(newsList)
    }
}
