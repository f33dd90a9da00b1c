/*
 * Defines the actions the today view model accepts: refreshing content, tapping a match or the
 * area button, tracking a match, requesting more items and forcing the index.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.base.BaseViewModelIntent

sealed interface TodayViewModelIntent : BaseViewModelIntent {

    data object OnRefreshContent : TodayViewModelIntent
    data class OnRadioBtnClick(val match: MatchUI) : TodayViewModelIntent
    data class OnAnalyticsTrack(val match: MatchUI) : TodayViewModelIntent
    data class OnWantToLoadMore(val loadMore: Boolean) : TodayViewModelIntent
    data object OnForceIndex : TodayViewModelIntent
    data object OnYourAreaBtnClick : TodayViewModelIntent
}
