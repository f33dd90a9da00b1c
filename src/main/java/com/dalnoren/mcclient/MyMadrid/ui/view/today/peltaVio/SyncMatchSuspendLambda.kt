package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio

import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Takes only HasMatch, so the item view model never receives a null match.
 */
internal fun MatchItemViewModel.syncMatch(state: PeltaVioViewUiState.HasMatch) {
    setMatch(state.match)
}

/**
 * The match centre's sync effect: each new HasMatch is handed to the item view model. The third
 * constructor argument is the effect's continuation slot and is not used.
 */
internal class SyncMatchSuspendLambda(
    private val viewModel: MatchItemViewModel,
    private val state: PeltaVioViewUiState.HasMatch,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.syncMatch(state)
}
