/*
 * Builds updated preferences for the current tooltip type, writes them into the view model state,
 * then saves them through setUserPreferences and logs the result.
 */
package app.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel
import com.lorneza.sdk.core.data.network.fold

import kotlinx.coroutines.flow.first

internal class SaveTooltipPreferencesTask(private val viewModel: TooltipViewModel) {
    suspend operator fun invoke() {
        val state = viewModel.viewModelState.value
        val tooltipType = state.tooltipType
        val preferences = viewModel.obtainUpdatedPreferences(tooltipType)
        viewModel.viewModelState.update(UpdatePreferencesStateLambda(preferences = preferences))

        // Only the first result of the save flow is awaited, and the local state already holds the
        // new preferences even if this save fails.
        val setPreferencesResult = viewModel.setUserPreferences(preferences).first()
        setPreferencesResult.fold(
            TooltipSessionResultLogger(tooltipType, 0),
            TooltipSessionResultLogger(tooltipType, 1)
        )
    }
}
