package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import com.lorneza.sdk.core.ui.base.BaseViewModel

// Detaches the view model from the owner's lifecycle when the effect leaves composition.
class CalendarViewDisposableEffectResult(
    private val owner: LifecycleOwner,
    private val model: BaseViewModel,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or restarts on new keys; without it the lifecycle
     * keeps calling the model.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(model)
    }
}
