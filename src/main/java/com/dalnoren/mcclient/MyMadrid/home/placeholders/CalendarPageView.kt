/*
 * A RecyclerView page that lays out CalendarAdapter cells in a seven-column grid for one calendar
 * and team id, and forwards clicks and newly loaded matches to that adapter.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

import java.util.Calendar

class CalendarPageView(
    context: Context,
    calendar: Calendar,
    teamId: String,
    onMatchClicked: (CompetitionMatch) -> Unit,
    recycledViewPool: RecycledViewPool
) : RecyclerView(context, null, 0) {

    private val calendarAdapter = CalendarAdapter(calendar, teamId, onMatchClicked)

    init {
        // Pages share the pool they are given, so cells can be reused between pages instead of
        // being inflated anew.
        setRecycledViewPool(recycledViewPool)
        itemAnimator = null
        isNestedScrollingEnabled = false
        setHasFixedSize(true)

        layoutManager = GridLayoutManager(context, 7)
        adapter = calendarAdapter
    }

    fun onMatches(matches: List<CompetitionMatch>) {
        calendarAdapter.onMatches(matches)
    }
}
