/*
 * Adds the view model as an observer of the owner's lifecycle when the effect runs, and removes it
 * on dispose. As a result, lifecycle callbacks such as onStart reach the view model only while the
 * effect is active.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

import com.lorneza.sdk.core.ui.base.BaseViewModel

class RankViewModelObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BaseViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = lifecycleOwner.lifecycle
        observer.addObserver(viewModel)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }
    }
}
