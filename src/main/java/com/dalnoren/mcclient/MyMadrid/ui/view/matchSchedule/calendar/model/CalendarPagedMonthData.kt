/*
 * Holds one month's items grouped by day key, the index of the item to focus and the month's load
 * state; the flat list and focus item are worked out once at construction.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import com.lorneza.sdk.core.ui.model.LoadState

@Immutable
@Stable
data class CalendarPagedMonthData<T>(
    val key: CalendarPagedMonthKey,
    val data: Map<CalendarPagedDayKey, List<T>>,
    val focusItemIndex: Int,
    val loadState: LoadState
) {

    /**
     * Concatenates each day's list in the map's iteration order.
     */
    val dataAsList: List<T> = data.flatMap { it.value }

    /**
     * Null when the index is outside the flat list, as with -1 or an empty month.
     */
    val focusItem: T? = dataAsList.getOrNull(focusItemIndex)

    companion object {
        // Builds a month with no items and index -1, so focusItem is null until real data arrives.
        fun <T> load(key: CalendarPagedMonthKey, loadState: LoadState) =
            CalendarPagedMonthData<T>(
                key = key,
                data = emptyMap(),
                focusItemIndex = -1,
                loadState = loadState
            )
    }
}
