package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip

import androidx.compose.runtime.DisposableEffectResult
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState

/**
 * When the tooltip leaves the composition its listener is removed and it is hidden, so the state
 * no longer calls the view model.
 */
class TooltipDisposable(private val state: TooltipState) : DisposableEffectResult {
    override fun dispose() {
        state.listener = null
        state.changeVisibility(false)
    }
}
