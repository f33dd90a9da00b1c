/*
 * Lays out one month as a fixed grid of day cells for a RecyclerView, with a separate cell layout
 * for days that have a match. onMatches must run first: it fills monthDays starting at the week
 * that holds the 1st, indexes the group's matches by day, then asks for a full refresh.
 * getItemViewType picks a layout by looking up each cell's date in matchesByDay. onBindViewHolder
 * and the match cell's click listener read the same two collections by adapter position. Today's
 * cell is raised and enlarged, unless its match is postponed.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.home.model.CalendarDate
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPostponed
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setScale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarGridPageViewAdapter(private val currentLocale: Locale,
                                  private val teamId: String,
                                  private val onMatchClicked: (action: MatchAction) -> Unit) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	companion object {
		/**
		 * Six rows of seven days. Even a 31-day month whose 1st falls in the last column needs
		 * only 6 + 31 = 37 cells.
		 */
		private const val ADAPTER_SIZE = 42
		private const val ITEM_TYPE_DAY_NORMAL = 0
		private const val ITEM_TYPE_DAY_MATCH = 1
		private const val HOUR_PATTERN = "HH:mm"
	}

	init {
		// getItemId returns the position, so each grid slot keeps its id from one month to the
		// next.
		setHasStableIds(true)
	}

	private var currentMonthIndex: Int = 0
	private var currentYear: Int = 0
	/**
	 * Recomputed from the clock on every read, so a later bind after midnight highlights the new
	 * day.
	 */
	private val today: CalendarDate
		get() = CalendarDate.fromDate(Date())
	/**
	 * Holds at most one match per day. If two matches share a date, the later one in group.matches
	 * wins.
	 */
	private val matchesByDay = mutableMapOf<CalendarDate, CompetitionMatch>()

	private val monthDays = mutableListOf<CalendarDate>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when(viewType){
			ITEM_TYPE_DAY_NORMAL -> {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day_normal, parent, false)
				return DayViewHolder(view)
			}
			ITEM_TYPE_DAY_MATCH -> {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day_match, parent, false)
				return MatchDayViewHolder(view)
			}
			else -> {
				throw IllegalStateException("Unknown viewType")
			}
		}
	}


	override fun getItemCount(): Int {
		return monthDays.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val date = monthDays[position]
		// At most one of these two checks can hold, because onCreateViewHolder builds only these
		// two holder types.
		if (holder is DayViewHolder) {
			bindNormalDay(holder, date)
		}
		if(holder is MatchDayViewHolder){
			// The view type came from this same lookup, so a match cell normally finds its match
			// here.
			matchesByDay[date]?.let {
				bindMatchDayViewHolder(holder, date, it)
			}
		}
	}

	override fun getItemViewType(position: Int): Int {
		val date = monthDays[position]
		return if(matchesByDay[date] != null){
			ITEM_TYPE_DAY_MATCH
		}else{
			ITEM_TYPE_DAY_NORMAL
		}
	}

	fun onMatches(group: GroupedMatches) {
		val month = group.month
		val calendar = month.toCalendar(currentLocale)
		calendar.set(Calendar.DAY_OF_MONTH, 1)
		currentMonthIndex = calendar.get(Calendar.MONTH)
		currentYear = calendar.get(Calendar.YEAR)
		// Move back to the first day of the week containing the 1st of the month
		val day_of_week = calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek
		// For example, with Monday (2) as the first weekday and the 1st on a Sunday (1), the
		// difference is 1 - 2 = -1. Adding 7 gives 6, so the calendar steps back six days to
		// Monday.
		calendar.add(Calendar.DAY_OF_MONTH, -(if (day_of_week >= 0) day_of_week else day_of_week + 7))
		monthDays.clear()

		// Runs 42 times from that first day, so days from the next month fill the end of the grid.
		for (i in 1 until ADAPTER_SIZE + 1) {
			monthDays.add(CalendarDate.fromCalendar(calendar))
			calendar.add(Calendar.DAY_OF_MONTH, 1)
		}
		matchesByDay.clear()
		group.matches.forEach { m ->
			matchesByDay[CalendarDate.fromDate(m.date)] = m
		}
		notifyDataSetChanged()
	}

	private fun bindNormalDay(holder: CalendarGridPageViewAdapter.DayViewHolder, date: CalendarDate) {
		val context = holder.itemView.context
		holder.tvDay.text = date.day.toString()
		// Days that fall outside the displayed month get the muted colour.
		holder.tvDay.setTextColor(if (date.month == currentMonthIndex) {
			context.color(R.color.calendarMonthTextColor)
		} else {
			context.color(R.color.calendarNoMonthTextColor)
		})
		// Non-today cells are reset to 0 elevation and scale 1.0, because a recycled holder may
		// still carry today's values.
		holder.itemView.elevation = (if (date == today) context.dip(12) else context.dip(0)).toFloat()
		holder.itemView.setScale(if (date == today) 1.15f else 1.0f)
	}


	private fun bindMatchDayViewHolder(holder: MatchDayViewHolder, date: CalendarDate, match: CompetitionMatch) {
		val context = holder.itemView.context
		// Shows the opponent's badge: the away badge when teamId is the home side, otherwise the
		// home badge.
		val imgUrl = if (match.idHomeTeam == teamId) match.awayTeamBadgeUrl else match.homeTeamBadgeUrl
		holder.imgTeamBadge.loadImage(imgUrl)
		if (match.matchTimeToBeDefined) {
			holder.tvMatchInfo.invisible()
		} else {
			holder.tvMatchInfo.visible()
		}

		// Branch order matters: postponed wins over a past score, then today's label with the
		// hour, then the hour alone. A past match with only 2 home goals known shows "2 - -".
		holder.tvMatchInfo.text = when {
			match.isPostponed() -> holder.itemView.context.getString(R.string.Postponed)
			match.date != null && match.date.before(Date()) -> {
				"${match.homeTeamGoals ?: "-"} - ${match.awayTeamGoals ?: "-"}"
			}
			date == today -> {
				"${context.getString(R.string.Today)} ${match.date?.format(HOUR_PATTERN)}"
			}
			else -> {
				match.date?.format(HOUR_PATTERN)
			}
		}
		// The home-match background appears only when the home team id is one of these three
		// listed ids.
		if (match.idHomeTeam == "t186" || match.idHomeTeam == "t16928" || match.idHomeTeam == "6210") {
			holder.imgHomeMatchBackground.visible()
		} else {
			holder.imgHomeMatchBackground.invisible()
		}
		val isToday = date == today
		// A postponed match is never raised, even on today's date.
		holder.itemView.elevation = (if (!match.isPostponed() && isToday) context.dip(12) else {
			context.dip(0)
		}).toFloat()
		holder.itemView.setScale(if (!match.isPostponed() && isToday) 1.15f else {
			1.0f
		})
		// The postponed colour takes precedence over today's colour.
		holder.tvMatchInfo.setBackgroundColor(if (match.isPostponed()) {
			context.color(R.color.matchPostponedBackground)
		} else if (isToday) {
			context.color(R.color.calendarMatchTextTodayBackgroundColor)
		} else {
			context.color(R.color.calendarMatchTextBackgroundColor)
		})

		holder.itemView.setClipToOutline(!match.isPostponed() && isToday)

		// The else branch resets the background to white, clearing today's drawable from a
		// recycled cell.
		if(isToday && !match.isPostponed() ){
			holder.itemView.setBackgroundResource(R.drawable.bg_calendar_today_cell)
		}else{
			holder.itemView.setBackgroundColor(context.color(R.color.white))
		}
	}
	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	inner class MatchDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val imgTeamBadge by findView<ImageView>(R.id.imgTeamBadge)
		val tvMatchInfo by findView<TextView>(R.id.tvMatchInfo)
		val imgHomeMatchBackground by findView<ImageView>(R.id.imgHomeMatchBackground)

		init{
			itemView.setOnClickListener {
				if(isValidPosition()){
					// The date and match are read at click time, so a click reflects the data from
					// the latest onMatches call.
					val date = monthDays[adapterPosition]
					matchesByDay[date]?.let {
						onMatchClicked(MatchAction.OpenMatchDialog(it))
					}
				}
			}
		}
	}

	inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val tvDay by findView<TextView>(R.id.tvDay)
	}
}
