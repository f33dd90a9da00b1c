/*
 * Reducer that swaps in a given collection of data states, leaving every other field of the news
 * state as it was.
 */
package app.news.ui

import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsViewModelState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

class NewsStatesStateUpdate(
    private val states: ViewModelDataStates,
) : suspend (NewsViewModelState) -> NewsViewModelState {
    override suspend fun invoke(state: NewsViewModelState): NewsViewModelState =
        state.copy(dataStates = states)
}
