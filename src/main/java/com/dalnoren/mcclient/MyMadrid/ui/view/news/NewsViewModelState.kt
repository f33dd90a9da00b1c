/*
 * Parcelable view-model state holding the news list and the per-request data states. toUiState
 * maps it to what the screen renders, and any error in the data states hides the list.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news

import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.ErrorState
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsViewModelState(
    val news: List<News> = emptyList(),
    override val dataStates: ViewModelDataStates = ViewModelDataStates()
) : BaseViewModelState<NewsViewUiState> {

    override fun toUiState(): NewsViewUiState {
        // Falls back to Loading(false) when the key has no entry, or when its entry is not a
        // Single.
        val newsLoadState =
            (dataStates.getOrNull(newsDataStateKey) as? ViewModelDataState.Single)?.state
                ?: LoadState.Loading(false)
        val loadState = when {
            // Errors take priority: even a non-empty news list yields NoNews with a DATA error.
            dataStates.hasErrors -> NewsViewUiState.NoNews(LoadState.Error(state = ErrorState.DATA))
            else -> NewsViewUiState.HasNews(news = news.toImmutableList(), newsLoadState = newsLoadState)
        }

        return loadState
    }
}
