/*
 * Contract that pairs an observable UI state and an event stream with one intent input, each bound
 * to its own marker type.
 */
package com.lorneza.sdk.core.ui.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MVI<UiState : BaseViewUiState, UiEvent : BaseViewUiEvent, Intent : BaseViewModelIntent> {
    val uiState: StateFlow<UiState>

    val uiEvents: Flow<UiEvent>

    fun sendIntent(intent: Intent)
}
