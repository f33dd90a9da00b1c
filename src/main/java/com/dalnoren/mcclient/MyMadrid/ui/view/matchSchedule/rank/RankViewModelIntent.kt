/*
 * Defines the sealed set of actions the rank screen sends to RankViewModel. Its intentHandler
 * matches every case in an exhaustive when, so a new case must also be handled there.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.base.BaseViewModelIntent
import com.lorneza.sdk.core.ui.navigation.Destination

sealed interface RankViewModelIntent : BaseViewModelIntent {
    /**
     * isRefresh is passed straight to getData.
     */
    data class OnRetry(val isRefresh: Boolean) : RankViewModelIntent
    data class OnChangeRankStage(val rankSubStage: RankSubStage) : RankViewModelIntent
    data class OpenPeltaVio(val match: MatchUI) : RankViewModelIntent
    data object NavigateUp : RankViewModelIntent
    data class OnAnalyticsClick(val analyticsClickType: com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.AnalyticsClickType) : RankViewModelIntent
    /**
     * The Context travels with the intent and is handed to CalendarEventAction.createMatchEvent.
     */
    data class AddToCalendar(val context: Context, val matchUI: MatchUI) : RankViewModelIntent
    data class OpenBrowser(val url: String, val utmType: UtmType, val from: Destination) : RankViewModelIntent
}
