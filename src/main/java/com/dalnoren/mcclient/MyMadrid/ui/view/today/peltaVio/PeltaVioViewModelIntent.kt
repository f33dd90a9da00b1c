/*
 * The three intents map to handling in the view model: refresh reloads with isRefresh true, the
 * radio click carries the MatchUI to stream, and back navigates up.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.base.BaseViewModelIntent

/**
 * Every action the match center screen sends to PeltaVioViewModel.intentHandler.
 */
sealed interface PeltaVioViewModelIntent : BaseViewModelIntent {
    data object OnRefreshContent : PeltaVioViewModelIntent
    data class OnRadioBtnClick(val match: MatchUI) : PeltaVioViewModelIntent
    data object OnBackBtnClick : PeltaVioViewModelIntent
}
