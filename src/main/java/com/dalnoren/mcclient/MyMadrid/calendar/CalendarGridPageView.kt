/*
 * A seven-column grid RecyclerView that shows one month's matches. Each instance creates its own
 * CalendarGridPageViewAdapter once, and onMatches passes a group straight to it, so a recycled
 * page only swaps its data.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale

internal class CalendarGridPageView(
    context: Context,
    teamId: String,
    onMatchClicked: (MatchAction) -> Unit,
) : RecyclerView(context, null, 0) {
    private val calendarAdapter =
        CalendarGridPageViewAdapter(
            currentLocale = context.currentLocale,
            teamId = teamId,
            onMatchClicked = onMatchClicked,
        )

    fun onMatches(matches: GroupedMatches) {
        calendarAdapter.onMatches(group = matches)
    }

    init {
        // With no item animator, new data appears without cell change animations.
        itemAnimator = null
        isNestedScrollingEnabled = false
        setHasFixedSize(true)
        layoutManager = GridLayoutManager(context, 7)
        adapter = calendarAdapter
    }
}
