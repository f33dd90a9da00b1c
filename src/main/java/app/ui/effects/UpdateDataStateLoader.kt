/*
 * Copies the load state from the shared Ref into the view model's data state for the use case key;
 * one transform also clears isInitialLoad.
 */
package app.ui.effects

import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.util.UseCaseExecutor
import kotlin.jvm.internal.Ref

suspend fun AppViewModel.UpdateDataStateLoader(useCase: UseCaseExecutor, state: Ref.ObjectRef<LoadState>) =
    updateDataStatesWith(
        useCase.dataStateKey,
        { copy(loadState = state.element, isInitialLoad = false) },
        { copy(loadState = it) }
    )
