/*
 * Supplies either a StateFlow of UI states mapped from the view model state or a plain snapshot of
 * that state, chosen by kind.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.lorneza.sdk.core.ui.base.AppViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class UiStateFlowSupplier(
    private val viewModel: AppViewModel,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Kind 0 gives the flow; any other kind returns the raw state value rather than a UI
        // state.
        when (kind) {
            0 -> {
                // Eager start in viewModelScope maps states even with no collector, and the
                // initial value is mapped from the current state; each call builds a new
                // StateFlow.
                return viewModel.viewModelState.asStateFlow()
                    .map { it.toUiState() }
                    .stateIn(
                        scope = viewModel.viewModelScope,
                        started = SharingStarted.Eagerly,
                        initialValue = viewModel.viewModelState.value.toUiState()
                    )
            }
            else -> return viewModel.viewModelState.value
        }
    }
}
