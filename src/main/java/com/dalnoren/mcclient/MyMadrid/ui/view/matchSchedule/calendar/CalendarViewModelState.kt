package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.lorneza.sdk.core.ui.base.BaseViewModelState
import com.lorneza.sdk.core.ui.model.ErrorState
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarViewModelState(
    // Only dataStates is written to the parcel; paged data and months are rebuilt with defaults.
    @IgnoredOnParcel
    val calendarPagedData: Map<CalendarPagedMonthKey, CalendarPagedMonthData<MatchUI>> = mapOf(),
    @IgnoredOnParcel
    val calendarMonths: List<CalendarMonth> = listOf(),
    override val dataStates: ViewModelDataStates = ViewModelDataStates(),
) : BaseViewModelState<CalendarViewUiState> {

    override fun toUiState(): CalendarViewUiState {
        // A missing entry, or one that is not Multiple, gives null, so every check below is false
        // and matches show as Loading.
        val matchesState = dataStates.getOrNull(matchesKey) as? ViewModelDataState.Multiple

        // Matches checks run in a fixed order: loading, then refreshing, then errors. An error is
        // shown only while neither a load nor a refresh is running; with none of them, the
        // matches are loaded.
        return CalendarViewUiState(
            calendarMonths = calendarMonths.toImmutableList(),
            calendarPagedData = calendarPagedData,
            competitionsLoadState = with(dataStates.getOrNull(competitionsKey)) {
                // Only a Single entry passes its own state through. A missing or differently
                // shaped entry shows competitions as Loading.
                when (this) {
                    is ViewModelDataState.Single -> state
                    else -> LoadState.Loading(false)
                }
            },
            matchesLoadState = if (
                matchesState?.isLoading == true
            ) LoadState.Loading(refresh = false) else if (
                matchesState?.isRefreshing == true
            ) LoadState.Loading(refresh = true) else if (
                matchesState?.hasErrors == true
            ) LoadState.Error(state = ErrorState.DATA) else if (
                matchesState != null
            ) LoadState.NotLoading.complete else LoadState.Loading(false)

        )
    }

}
