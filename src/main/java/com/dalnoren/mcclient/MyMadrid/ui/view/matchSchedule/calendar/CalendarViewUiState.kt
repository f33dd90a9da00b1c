/*
 * Holds the calendar screen's render snapshot, built by CalendarViewModelState.toUiState from the
 * stored data states, the month list and the paged match data keyed by month.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.compose.runtime.Stable

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.lorneza.sdk.core.ui.base.BaseViewUiState
import com.lorneza.sdk.core.ui.model.LoadState

import kotlinx.collections.immutable.ImmutableList

/**
 * Until their data states exist, toUiState reports both load states as Loading(false); a matches
 * error appears only when no load or refresh is running.
 */
@Stable
data class CalendarViewUiState(
    val competitionsLoadState: LoadState,
    val matchesLoadState: LoadState,
    val calendarMonths: ImmutableList<CalendarMonth>,
    val calendarPagedData: Map<CalendarPagedMonthKey, CalendarPagedMonthData<MatchUI>>

) : BaseViewUiState
