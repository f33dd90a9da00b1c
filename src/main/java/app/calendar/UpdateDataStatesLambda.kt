/*
 * Suspending callback that pushes a new dataStates value into the view model's state holder by
 * passing an ApplyDataStatesLambda reducer to its update call.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

internal class UpdateDataStatesLambda(
    private val viewModel: CalendarViewModel,
) : suspend (ViewModelDataStates) -> Unit {

    override suspend fun invoke(
        dataStates: ViewModelDataStates,
    ) {
        viewModel.viewModelState.update(
            ApplyDataStatesLambda(
                dataStates = dataStates,
            )
        )
    }
}
