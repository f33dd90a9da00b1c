/*
 * Defines the actions the news screen sends to its view model: a refresh that carries its flag, or
 * a tap on one news item.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.news

import com.dalnoren.mcclient.MyMadrid.domain.model.news.News
import com.lorneza.sdk.core.ui.base.BaseViewModelIntent

sealed interface NewsViewModelIntent : BaseViewModelIntent {
    data class OnRefresh(val refresh: Boolean) : NewsViewModelIntent
    data class OnNewsClick(val news: News) : NewsViewModelIntent
}
