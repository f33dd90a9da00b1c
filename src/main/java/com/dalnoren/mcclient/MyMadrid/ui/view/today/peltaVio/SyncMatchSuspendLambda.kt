package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio

import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel

/**
 * Takes only HasMatch, so the item view model never receives a null match.
 */
internal fun MatchItemViewModel.syncMatch(state: PeltaVioViewUiState.HasMatch) {
    match = state.match
}
