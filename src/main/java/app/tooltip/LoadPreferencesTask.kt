/*
 * Reads the user preferences once, taking only the first value the view model's flow emits. On
 * success it stores them in the tooltip state and then calls onPreferencesLoaded; on failure it
 * only logs.
 */
package app.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel
import com.lorneza.sdk.core.data.network.fold
import timber.log.Timber

import kotlinx.coroutines.flow.first

internal class LoadPreferencesTask(private val viewModel: TooltipViewModel) {
    suspend operator fun invoke() {
        val preferencesResult = viewModel.getUserPreferences().first()
        preferencesResult.fold(
            { Timber.d("[Tooltip] ${viewModel.viewModelState.value.tooltipType} getSessionData(): Failure") },
            {
                Timber.d("[Tooltip] ${viewModel.viewModelState.value.tooltipType} getSessionData(): $it")
                // The state is written before onPreferencesLoaded runs, so anything that callback
                // reads from the state already holds the loaded preferences.
                viewModel.viewModelState.update { state -> state.copy(preferences = it) }
                viewModel.onPreferencesLoaded()
            }
        )
    }
}
