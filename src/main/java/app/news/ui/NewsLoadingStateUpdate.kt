/*
 * Reducer that marks news as loading: it stores a single Loading entry under newsDataStateKey in
 * the view model, then copies the returned data states into the state.
 */
package app.news.ui

import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.news.newsDataStateKey
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState

class NewsLoadingStateUpdate(
    private val viewModel: NewsViewModel,
    private val forceRefresh: Boolean,
) : suspend (NewsViewModelState) -> NewsViewModelState {
    override suspend fun invoke(state: NewsViewModelState): NewsViewModelState {
        // setDataState must run first because its return value is what the new state carries; the
        // Loading entry keeps the forceRefresh flag.
        val dataStates =
            viewModel.setDataState(
                key = newsDataStateKey,
                dataState =
                    ViewModelDataState.Single(
                        key = newsDataStateKey,
                        state = LoadState.Loading(forceRefresh),
                    ),
            )
        return state.copy(dataStates = dataStates)
    }
}
