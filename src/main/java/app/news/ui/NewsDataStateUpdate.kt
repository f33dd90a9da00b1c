/*
 * Builds a reducer that replaces the state's news list with the response payload cast to
 * List<News>; a null payload leaves an empty list instead.
 */
package app.news.ui

import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModelState
import com.lorneza.sdk.core.shared.model.DataResponse

class NewsDataStateUpdate(
    private val response: DataResponse<*>,
) : suspend (NewsViewModelState) -> NewsViewModelState {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(state: NewsViewModelState): NewsViewModelState =
        state.copy(
            news = response.dataOrNull() as List<News>? ?: emptyList(),
        )
}
