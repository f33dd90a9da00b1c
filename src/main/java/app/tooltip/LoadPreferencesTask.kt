package app.tooltip

import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModel
import com.lorneza.sdk.core.data.network.fold
import app.navigation.transitions.MultiActionLambda
import app.data.fetch.MultiLambda

import kotlinx.coroutines.flow.first

private class LoadPreferencesTask(private val viewModel: TooltipViewModel) {
    suspend operator fun invoke() {
        // Only the first emission of the preferences flow is used; later updates are not observed
        // here.
        val preferencesResult = viewModel.getUserPreferences().first()
        preferencesResult.fold(
            MultiLambda(2),
            MultiActionLambda(viewModel, 17)
        )
    }
}
