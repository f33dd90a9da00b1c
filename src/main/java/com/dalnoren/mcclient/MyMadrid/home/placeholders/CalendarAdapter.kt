/*
 * Lays out one month as a fixed grid of 42 day cells, six weeks of seven columns. The grid starts
 * on the first day of the week that holds the 1st of the month. The date list is built once in
 * init. onMatches rebuilds a date-to-match map and refreshes the grid. getItemViewType picks a
 * match cell wherever the map has an entry, and onBindViewHolder fills the cell to match. Tapping
 * a match cell looks up its date in the same map and passes the match to the callback.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.home.model.CalendarDate
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setScale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPostponed
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import java.util.Calendar
import java.util.Date

/**
 * The calendar only sets the month shown; it is cloned and never changed. teamId decides which
 * badge counts as the opponent's.
 */
class CalendarAdapter(
    calendar: Calendar,
    private val teamId: String,
    private val onMatchClicked: (CompetitionMatch) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val HOUR_PATTERN = "HH:mm"
        private const val ITEM_TYPE_DAY_NORMAL = 0
        private const val ITEM_TYPE_DAY_MATCH = 1
        private const val ADAPTER_SIZE = 6 * 7  // we show 6 weeks at most, 7 columns per week
    }

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDay: TextView by findView(R.id.tvDay)
    }

    /**
     * Only this holder has a click listener, so taps on plain day cells do nothing.
     */
    inner class MatchDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgTeamBadge: ImageView by findView(R.id.imgTeamBadge)
        val tvMatchInfo: TextView by findView(R.id.tvMatchInfo)
        val imgHomeMatchBackground: ImageView by findView(R.id.imgHomeMatchBackground)


        init {
            itemView.setOnClickListener {
                // The position is checked before it indexes monthDays, because a stale holder may
                // not map to a list entry.
                if (this.isValidPosition()) {
                    matchesByDay[monthDays[adapterPosition]]?.let(onMatchClicked)
                }
            }
        }
    }

    /**
     * Holds at most one match per day; a later match on the same date replaces the earlier one.
     */
    private val matchesByDay = mutableMapOf<CalendarDate, CompetitionMatch>()
    /**
     * Always holds exactly ADAPTER_SIZE dates, in order, filled in init and never changed
     * afterwards.
     */
    private val monthDays = mutableListOf<CalendarDate>()

    private var currentMonthIndex = 0
    private var currentYear = 0

    /**
     * Today is recomputed on each call, so a bind reflects the current date rather than the date
     * of construction.
     */
    private fun getToday(): CalendarDate {
        return CalendarDate.fromDate(Date())
    }

    init {
        // Item ids are the adapter positions
        setHasStableIds(true)

        // First we need to know what day the month starts.
        // In order to render the calendar with correct offsets
        // we need to take into account first day of week: in Spain it is Monday, in US may be Sunday
        val clone = (calendar.clone() as Calendar)
        // Moving to the 1st before reading month and year keeps them those of the month being
        // shown.
        clone.set(Calendar.DAY_OF_MONTH, 1)
        currentMonthIndex = clone.get(Calendar.MONTH)
        currentYear = clone.get(Calendar.YEAR)

        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. For example, with Monday (2) as the first
        // day and the 1st on a Sunday (1), the offset is -1. That becomes 6 below, so the grid
        // starts six days earlier, on Monday.
        val firstDayOfWeekOffset = clone.get(Calendar.DAY_OF_WEEK) - clone.firstDayOfWeek

        // Now we move back to the first day of the week that contains the 1st of the month
        clone.add(
            Calendar.DATE, -if (firstDayOfWeekOffset < 0) firstDayOfWeekOffset + 7 else firstDayOfWeekOffset
        )


        // Steps one day at a time, so the grid may include trailing days of the previous month and
        // leading days of the next.
        for (i in 1..ADAPTER_SIZE) {
            monthDays.add(CalendarDate.fromCalendar(clone))
            clone.add(Calendar.DATE, 1)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_DAY_NORMAL ->
                DayViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_calendar_day_normal, parent, false)
                )

            ITEM_TYPE_DAY_MATCH -> MatchDayViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_calendar_day_match, parent, false)
            )
            else -> throw IllegalStateException("Unknown viewType")
        }
    }

    override fun getItemCount() = ADAPTER_SIZE

    /**
     * The holder type already reflects whether a match exists for this date, since getItemViewType
     * used the same map.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val date = monthDays[position]

        (holder as? DayViewHolder)?.let {
            bindNormalDay(it,  date)
        }

        (holder as? MatchDayViewHolder)?.let {
            matchesByDay[date]?.let { match ->
                bindMatchDayViewHolder(it, date, match)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        val date = monthDays[position]
        return if (matchesByDay[date] == null) ITEM_TYPE_DAY_NORMAL else ITEM_TYPE_DAY_MATCH
    }

    /**
     * All earlier matches are dropped, and every cell is rebound because view types may change.
     */
    fun onMatches(matches: List<CompetitionMatch>) {
        matchesByDay.clear()
        matches.forEach { competitionMatch ->
            matchesByDay[CalendarDate.fromDate(competitionMatch.date)] = competitionMatch
        }
        notifyDataSetChanged()
    }

    /**
     * Days outside the shown month get a muted color. Today is lifted with 12dp elevation and
     * scaled to 1.15.
     */
    private fun bindNormalDay(holder: DayViewHolder, date: CalendarDate) {
        holder.itemView.run {
            holder.tvDay.text = date.day.toString()
            val currentMonthColor: Int = if (date.month == currentMonthIndex)
                R.color.calendarMonthTextColor
            else
                R.color.calendarNoMonthTextColor
            holder.tvDay.setTextColor(context.color(currentMonthColor))

            (holder.itemView as View).elevation =
                if (date == getToday())
                    context.dip(12).toFloat()
                else
                    context.dip(0).toFloat()

            holder.itemView.setScale(if (date == getToday())
            1.15F
            else
            1.0F)
        }
    }

    private fun bindMatchDayViewHolder(
        holder: MatchDayViewHolder,
        date: CalendarDate,
        match: CompetitionMatch
    ) {
        holder.itemView.run {
            val context = context
            // If the tracked team plays at home, the away badge is shown, otherwise the home
            // badge.
            val opponentBadge = if (match.idHomeTeam == teamId) match.awayTeamBadgeUrl else match.homeTeamBadgeUrl
            holder.imgTeamBadge.loadImage(opponentBadge)


            // invisible keeps the text's layout space, so cells stay aligned when the time is
            // undefined.
            if(match.matchTimeToBeDefined) {
                holder.tvMatchInfo.invisible()
            }else {
                holder.tvMatchInfo.visible()
            }

            // Checks run in this order: postponed label, then the score for a match already
            // started, then the kick-off time, prefixed with Today if the match is today. Missing
            // goals show as "-", for example "2 - -".
            holder.tvMatchInfo.text =  if(match.isPostponed())
            holder.itemView.context.getString(R.string.Postponed)
            else if (match.date?.before(Date()) == true) {
                "${match.homeTeamGoals ?: "-"} - ${match.awayTeamGoals ?: "-"}"
            } else {
                if (date == getToday()) "${context.getString(R.string.Today)} ${match.date?.format(HOUR_PATTERN)}" else match.date?.format("HH:mm")
            }

            if(match.idHomeTeam == "t186" || match.idHomeTeam == "t16928" || match.idHomeTeam == "6210"){
                holder.imgHomeMatchBackground.visible()
            }else{
                holder.imgHomeMatchBackground.invisible()
            }

            // A postponed match is never highlighted as today, even on today's date.
            val isToday = date == getToday()

            (holder.itemView as View).elevation =
                if (!match.isPostponed() &&isToday)
                    context.dip(12).toFloat()
                else
                    context.dip(0).toFloat()

            holder.itemView.setScale(if (!match.isPostponed() && isToday)
            1.15F
            else
            1.0F)


            // The postponed color takes priority over the today color.
            holder.tvMatchInfo.setBackgroundColor(
                context.color(
                    if(match.isPostponed()) R.color.matchPostponedBackground
                    else if (isToday) R.color.calendarMatchTextTodayBackgroundColor
                        else R.color.calendarMatchTextBackgroundColor
                )
            )

            holder.itemView.setClipToOutline(
                if (!match.isPostponed() && isToday) true else false
            )
            if(isToday && !match.isPostponed()){
                holder.itemView.setBackgroundResource(R.drawable.bg_calendar_today_cell)
            }else{
                holder.itemView.setBackgroundColor(context.color(R.color.white))
            }

        }
    }


    /**
     * Because each position always maps to the same date, the position itself serves as a stable
     * id.
     */
    override fun getItemId(position: Int) = position.toLong()
}
