/*
 * Defines the news screen states. Both carry newsLoadState, but only HasNews carries the list,
 * which toUiState passes in as an immutable list.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news

import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.lorneza.sdk.core.ui.base.BaseViewUiState
import com.lorneza.sdk.core.ui.model.LoadState

@Stable
sealed interface NewsViewUiState : BaseViewUiState {

    val newsLoadState: LoadState

    data class NoNews(override val newsLoadState: LoadState) : NewsViewUiState

    data class HasNews(val news: List<News>, override val newsLoadState: LoadState) : NewsViewUiState
}
