/*
 * Suspending callback that receives the data states for a calendar month request, picks out the
 * entry for its compound key, logs it with the request parameters, and updates the view model's
 * state through UpdateMonthLambda.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.datetime.LocalDate
import timber.log.Timber

class CalendarRefreshDataStateLambda(
    private val compound: ViewModelDataStateKey.Compound,
    private val refresh: Boolean,
    private val date: LocalDate?,
    private val monthKey: CalendarPagedMonthKey,
    private val viewModel: CalendarViewModel
) : suspend (ViewModelDataStates) -> Unit {
    override suspend fun invoke(states: ViewModelDataStates) {
        // A missing entry, or one that is not a Single, gives null; that null is still passed on
        // to UpdateMonthLambda together with all the states.
        val single = states.getOrNull(compound) as? ViewModelDataState.Single
        Timber.d(
            "[CalendarViewModel] getMatches(refresh=" + refresh + ", date=" + date.toString() + ", calendarPagedMonthKey=" + monthKey + ") --> dataState=" + single + ")"
        )
        viewModel.viewModelState.update {
            UpdateMonthLambda(monthKey, states, single).invoke(it)
        }
    }
}
