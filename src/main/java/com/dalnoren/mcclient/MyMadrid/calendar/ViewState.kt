/*
 * Holds the calendar screen's state; every field except selectedDate has a default, so a date
 * alone is enough to build one.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import java.util.Calendar

data class ViewState(
    val selectedDate: Calendar,
    val isLoading: Boolean = false,
    val matches: List<GroupedMatches> = emptyList(),
    val weekDays: List<String> = emptyList(),
    val competitions: List<CompetitionModel> = emptyList(),
    val showingMode: ShowingMode = ShowingMode.Grid,
    val selectedCompetitionId: String? = null,
    val dateChanged: Boolean = false
)
