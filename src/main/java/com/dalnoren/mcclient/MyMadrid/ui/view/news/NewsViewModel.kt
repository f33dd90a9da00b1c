/*
 * Runs the news screen's loading and navigation. Loading starts on initialization, and starts
 * again with the refresh flag after a language change or an OnRefresh intent. Each getData call
 * launches a NewsFetchAction on IO and adds its job to dataJobs. getNews is the suspend body: it
 * records loading, runs the use case under newsDataStateKey, and stores the first response. State
 * is kept in a SavedStateHandle-backed flow under a fixed key.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news

import android.net.Uri
import app.news.ui.NewsDataStateUpdate
import app.news.ui.NewsFetchAction
import app.news.ui.NewsLoadingStateUpdate
import app.news.ui.NewsStatesUpdater
import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.dalnoren.mcclient.MyMadrid.domain.usecase.news.GetNewsUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.news.GetNewsUseCaseParams
import com.dalnoren.mcclient.MyMadrid.ui.extension.appendUtm
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.navigateTo
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle

@HiltViewModel
class NewsViewModel @Inject constructor(
    private val getNewsUseCase: GetNewsUseCase,
    savedStateHandle: SavedStateHandle,
) : AppViewModel<NewsViewModelState, NewsViewUiState, NewsViewUiEvent, NewsViewModelIntent>() {

    /**
     * The string is the SavedStateHandle entry name. The lambda supplies the default state, which
     * has an empty news list and no data states.
     */
    override val viewModelState: SaveableMutableSaveStateFlow<NewsViewModelState> =
        savedStateHandle.saveableFlow("news_view_model_state") {
            NewsViewModelState()
        }

    override fun getData(isRefresh: Boolean) {
        super.getData(isRefresh)

        // The job is added to dataJobs so the base class can track it alongside other data loads.
        dataJobs += launchOnIO(NewsFetchAction(this, isRefresh))
    }

    suspend fun getNews(forceRefresh: Boolean) {
        // Loading is set before the request starts, and carries forceRefresh so a refresh can be
        // told apart from a first load.
        viewModelState.update(NewsLoadingStateUpdate(this, forceRefresh))

        // One flag picks both the request policy and the refresh argument to executeUseCase. True
        // gives fresh(), false gives default().
        val dataRequest = if (forceRefresh) DataRequest.fresh() else DataRequest.default()
        // Only the first emission is taken, so later emissions from this flow do not reach the
        // state. The trailing lambda is an identity mapping.
        val response = executeUseCase(
            refresh = forceRefresh,
            dataStateKey = newsDataStateKey,
            onDataStatesChange = NewsStatesUpdater(this),
            flow = getNewsUseCase(dataRequest, GetNewsUseCaseParams()),
        ) { it }.first()
        viewModelState.update(NewsDataStateUpdate(response))
    }

    override fun onInitialize() {
        super.onInitialize()
        getData(false)
    }

    override fun onLanguageChanged(language: Language) {
        super.onLanguageChanged(language)
        // A language change always reloads with isRefresh true, whatever the current state.
        getData(isRefresh = true)
    }

    /**
     * OnRefresh forwards its flag unchanged, so OnRefresh(false) loads the same way the initial
     * load does.
     */
    override suspend fun intentHandler(intent: NewsViewModelIntent) = when (intent) {
        is NewsViewModelIntent.OnRefresh -> getData(intent.refresh)
        is NewsViewModelIntent.OnNewsClick -> onNewsClick(intent.news)
    }

    private suspend fun onNewsClick(news: News) {
        // A null link stays null through the chain. Otherwise, for example, an article URL gains
        // header=false, footer=false and the NEWS UTM parameters.
        val detailLink = news.link
            ?.let(Uri::parse)
            ?.buildUpon()
            ?.appendQueryParameter("header", "false")
            ?.appendQueryParameter("footer", "false")
            ?.appendUtm(UtmType.NEWS)
            ?.build()
            ?.toString()

        // The first argument is always empty. With no link, an empty string is passed in place of
        // the detail URL.
        navigateTo(
            destination = AppDestination.NewsDetail.toNavDestination(AppDestination.NewsDetail.args("", detailLink ?: ""))
        )
    }
}
