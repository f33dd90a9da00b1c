/*
 * Undoes the registration made by ViewModelLifecycleObserverEffect: when the effect is disposed,
 * the view model is removed as an observer of the owner's lifecycle.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

import com.lorneza.sdk.core.ui.base.BaseViewModel

class ViewModelLifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val viewModel: BaseViewModel
) :
    DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(viewModel)
    }
}
