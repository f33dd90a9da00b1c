package com.dalnoren.mcclient.MyMadrid.ui.view.news

import androidx.lifecycle.SavedStateHandle
import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.dalnoren.mcclient.MyMadrid.domain.repository.NewsRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.news.GetNewsUseCase
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.DataResponseOrigin
import com.lorneza.sdk.core.shared.model.DataResponseRemoteOriginReason
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The news tab loads its list through the use case and shows it; a failed load shows the
 * error state instead of a list.
 */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {

    private val origin = DataResponseOrigin.Remote(DataResponseRemoteOriginReason.NO_DATA)

    private fun news(id: String, highlighted: Boolean) =
        News(id, Instant.fromEpochSeconds(0), "title $id", null, highlighted, null, "https://news.example/$id")

    private fun viewModel(response: DataResponse<List<News>>) = NewsViewModel(
        GetNewsUseCase(object : NewsRepository {
            override fun getNews(dataRequest: DataRequest, language: Language): Flow<DataResponse<List<News>>> =
                flowOf(response)
        }),
        SavedStateHandle(),
    ).apply {
        injectManually(
            EventBus(),
            Dispatchers.Unconfined,
            Dispatchers.Unconfined,
            NavController.instance,
            object : IntentActionDispatcher() {},
        )
    }

    @Test
    fun loadedNewsAreShown() {
        val list = listOf(news("1", true), news("2", false))
        val viewModel = viewModel(DataResponse.Data(list, origin))

        runBlocking { viewModel.getNews(forceRefresh = false) }

        val uiState = viewModel.viewModelState.value.toUiState()
        assertTrue(uiState is NewsViewUiState.HasNews)
        assertEquals(list, (uiState as NewsViewUiState.HasNews).news)
        assertTrue(uiState.newsLoadState !is LoadState.Loading)
    }

    @Test
    fun failedLoadShowsNoNews() {
        val viewModel = viewModel(DataResponse.Error(Failure.ServerError, origin))

        runBlocking { viewModel.getNews(forceRefresh = false) }

        val uiState = viewModel.viewModelState.value.toUiState()
        assertTrue(uiState is NewsViewUiState.NoNews)
        assertTrue(viewModel.viewModelState.value.news.isEmpty())
    }
}
