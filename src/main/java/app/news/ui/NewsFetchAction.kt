/*
 * Fetch step run in a coroutine scope: it asks the view model for news, passing on its stored
 * force-refresh flag unchanged.
 */
package app.news.ui

import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel

import kotlinx.coroutines.CoroutineScope

class NewsFetchAction(
    private val viewModel: NewsViewModel,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getNews(forceRefresh = forceRefresh)
    }
}
