/*
 * Acts as the body of a Compose DisposableEffect. Invoking it registers the view model as an
 * observer of the owner's lifecycle and returns a disposable that removes that same observer, so
 * the registration lasts only as long as the effect.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

import com.lorneza.sdk.core.ui.base.BaseViewModel

class ViewModelLifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val viewModel: BaseViewModel
) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(viewModel)
        return ViewModelLifecycleObserverDisposable(
            owner,
            viewModel
        )
    }
}
