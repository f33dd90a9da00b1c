/*
 * Applies a captured update function to the view model's state when run as a suspend lambda; the
 * scope is unused.
 */
package app.viewmodel.coroutines

import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import kotlinx.coroutines.CoroutineScope

class UpdateViewModelStateCoroutine(
    private val viewModel: AppViewModel,
    private val update: (BaseViewModelState) -> BaseViewModelState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // update may rerun the function if another writer changes the state meanwhile, so it must
        // be free of side effects.
        viewModel.viewModelState.update(update)
    }
}
