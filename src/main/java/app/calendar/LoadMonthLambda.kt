/*
 * Reducer that marks one calendar month as loading, both in that month's paged entry and in the
 * view model's data-state collection. Both places get LoadState.Loading with the same loading
 * flag, and the returned state carries both changes from a single copy, so a reader never sees one
 * updated without the other.
 */
package app.calendar

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

internal class LoadMonthLambda(
    private val monthKey: CalendarPagedMonthKey,
    private val loading: Boolean,
    private val viewModel: CalendarViewModel,
    private val compoundKey: ViewModelDataStateKey.Compound,
    private val simpleKey: ViewModelDataStateKey.Simple
) : suspend (CalendarViewModelState) -> CalendarViewModelState {

    override suspend fun invoke(
        state: CalendarViewModelState,
    ) = with(state) {

        // An existing month keeps its data and only switches to loading; a missing one is created
        val updated = calendarPagedData[monthKey]?.copy(
            loadState = LoadState.Loading(
                loading,
            )
        ) ?: CalendarPagedMonthData.load(
            monthKey,
            LoadState.Loading(
                loading,
            ),
        )

        // dataStates is replaced wholesale by whatever setDataState returns for the compound key
        // and a Single entry under simpleKey.
        copy(
            dataStates = viewModel.setDataState(
                compoundKey,
                ViewModelDataState.Single(
                    simpleKey,
                    LoadState.Loading(
                        loading,
                    ),
                ),
            ),
            calendarPagedData = calendarPagedData.toMutableMap().apply {
                this[monthKey] = updated
            },
        )
    }
}
