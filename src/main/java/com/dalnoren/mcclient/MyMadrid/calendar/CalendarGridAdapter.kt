/*
 * A RecyclerView adapter that shows one month per page: it maps each position to a month and hands
 * that month's matches to a CalendarGridPageView. Position and date mapping is delegated to
 * CalendarAdapterHelper. It puts today at ITEM_COUNT minus the months from today to 1 January two
 * years after the season. For example, with season 2024 and today in March 2024, that gap is
 * (2026-2024)*12+(0-2)=22. Today's page is then Int.MAX_VALUE-22, and the last page is December
 * 2025.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar

class CalendarGridAdapter(
    private val context: Context,
    private val todayCalendar: Calendar,
    private val teamId: String,
    private val onMatchClicked: (MatchAction) -> Unit,
) : RecyclerView.Adapter<CalendarGridAdapter.CalendarPageViewHolder>(),
    CalendarAdapter by CalendarAdapterHelper(
        context = context,
        todayDate = todayCalendar,
        itemCount = ITEM_COUNT,
    ) {
    /**
     * Read only when a page is bound, so a page that is already bound keeps the groups it was
     * given.
     */
    var matches: List<GroupedMatches> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CalendarPageViewHolder =
        CalendarPageViewHolder(
            CalendarGridPageView(
                context = parent.context,
                teamId = teamId,
                onMatchClicked = onMatchClicked,
            ).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            },
        )

    override fun onBindViewHolder(
        holder: CalendarPageViewHolder,
        position: Int,
    ) {
        val date = getDateForPosition(position)
        // If a month has no group, a new empty GroupedMatches is built for it, so onMatches always
        // receives a group for the bound month.
        val monthMatches =
            matches.firstOrNull { it.month == Month.fromCalendar(date) } ?: GroupedMatches(Month.fromCalendar(date), emptyList())

        (holder.itemView as CalendarGridPageView).onMatches(monthMatches)
    }

    override fun getItemCount(): Int = ITEM_COUNT

    class CalendarPageViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * This makes paging practically endless, and today's position is counted back from this
         * value.
         */
        private const val ITEM_COUNT = Int.MAX_VALUE
    }
}
