/*
 * Shows a list of matches in two row styles: matches at least in pre-match get a result row with a
 * scoreboard, and later matches get a fixture row with a countdown and a buy-tickets button.
 * onMatches diffs the incoming list against the held one, stores it and lets RecyclerView animate
 * the changes. Each row's button reports back through the constructor callback with the match at
 * the row's current position. The flag passed with it is true for buy tickets and false for the
 * match area.
 */
package com.dalnoren.mcclient.MyMadrid.matchfinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.replace
import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import com.dalnoren.mcclient.MyMadrid.utils.extensions.canBuyTickets
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isAtLeastInPreMatch
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFinished
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calculateDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidPosition
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.handlers.competitionmatches.DateMatchesManager
import com.dalnoren.mcclient.MyMadrid.utils.handlers.competitionmatches.DateMatchesManagerI
import com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard.ScoreboardData
import com.dalnoren.mcclient.MyMadrid.views.ScoreboardView
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Called from the holders' click listeners with the clicked match, plus true for the buy-tickets
 * button or false for the match-area button.
 */
class MatchFinderAdapter(private val onMatchClicked: (CompetitionMatch, Boolean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * The adapter's own copy of the list, changed only through onMatches and read by binding and
	 * by click listeners.
	 */
	private val data = mutableListOf<CompetitionMatch>()

	/**
	 * viewType is the layout resource id from getItemViewType, so it is inflated directly; any
	 * other value throws.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
		R.layout.item_match_finder_finished -> FinishedMatchViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
		R.layout.item_match_finder_fixture -> FixtureMatchViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
		else -> throw IllegalStateException("Unknown viewType")
	}

	override fun getItemCount(): Int = data.size

	// The view type is the layout resource to inflate for the item
	override fun getItemViewType(position: Int): Int {
		// For example, a match in pre-match or later gets the result layout with its scoreboard,
		// while any earlier match gets the fixture layout with its countdown.
		return if (data[position].isAtLeastInPreMatch()) R.layout.item_match_finder_finished else R.layout.item_match_finder_fixture
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The holder class follows from the view type, so exactly one of the two branches runs.
		if (holder is FinishedMatchViewHolder) bindFinishedMatchViewHolder(holder, data[position])
		else if (holder is FixtureMatchViewHolder) bindFixtureMatchViewHolder(holder, data[position])
	}

	fun onMatches(newData: List<CompetitionMatch>) {
		// The diff is taken against the current contents, before replace changes them.
		val diff = data.calculateDiff(newData)

		data.replace(newData)
		// Dispatching after the replace means any rebinds it triggers read the new items from
		// data.
		diff.dispatchUpdatesTo(this)
	}

	private fun bindFinishedMatchViewHolder(holder: FinishedMatchViewHolder, match: CompetitionMatch) {
		val context = holder.itemView.context

		with(holder) {
			// With no stage description, the text falls back to the week label plus the match day,
			// giving "Competition - Week 12" for match day 12.
			tvCompetitionInfo.text = match.competitionName + " - " + (match.stage?.description ?: "${context.getString(R.string.Week)} ${match.matchDay}")
			// Pre-match matches also use this row, so they show the Playing label until isFinished
			// is true.
			tvMatchDate.text = "${match.date?.format(FINISHED_MATCH_DATE_PATTERN)} - ${context.getString(if (match.isFinished()) R.string.Finished else R.string.Playing)}"
			ivHomeBadge.loadImage(match.homeTeamBadgeUrl)
			ivAwayBadge.loadImage(match.awayTeamBadgeUrl)
			scoreboardView.matchData = ScoreboardData.fromCompetitionMatch(match)
		}
	}

	private fun bindFixtureMatchViewHolder(holder: FixtureMatchViewHolder, match: CompetitionMatch) {
		val context = holder.itemView.context

		with(holder) {
			ivHomeBadge.loadImage(match.homeTeamBadgeUrl)
			ivAwayBadge.loadImage(match.awayTeamBadgeUrl)
			tvCompetitionInfo.text = match.competitionName + " - " + (match.stage?.description ?: "${context.getString(R.string.Week)} ${match.matchDay}")

			// When the kickoff time is not set, the possible days replace the date, and the whole
			// countdown is hidden; INVISIBLE keeps the views' space in the layout.
			if (match.matchTimeToBeDefined) {
				tvMatchDate.text = dateMatchesManager.getPossibleDays(match)
				tvDaysLabel.visibility = View.INVISIBLE
				tvHoursLabel.visibility = View.INVISIBLE
				tvMinutesLabel.visibility = View.INVISIBLE
				tvSeparatorDays.visibility = View.INVISIBLE
				tvSeparatorHours.visibility = View.INVISIBLE
				tvDays.visibility = View.INVISIBLE
				tvHours.visibility = View.INVISIBLE
				tvMinutes.visibility = View.INVISIBLE
			}
			else {
				// A recycled holder may still have the countdown hidden
				listOf(tvDaysLabel, tvHoursLabel, tvMinutesLabel, tvSeparatorDays, tvSeparatorHours, tvDays, tvHours, tvMinutes)
					.forEach { it.visibility = View.VISIBLE }

				tvMatchDate.text = match.date?.format(FINISHED_MATCH_DATE_PATTERN)

				// The map is keyed by TimeUnit from now to kickoff, and a unit missing from it
				// leaves that field's text empty.
				val timeUnitMap = Utils.computeDiff(Date(), match.date)
				tvDays.text = timeUnitMap[TimeUnit.DAYS]?.toString()
				tvHours.text = timeUnitMap[TimeUnit.HOURS]?.toString()
				tvMinutes.text = timeUnitMap[TimeUnit.MINUTES]?.toString()
			}

			// This is set on every bind in both branches, so a recycled row takes its button state
			// from the current match.
			btBuyTickets.toggleVisibility(match.canBuyTickets)
		}
	}

	/**
	 * An inner class so its listener can read the adapter's data and callback.
	 */
	inner class FixtureMatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val tvCompetitionInfo: TextView by findView(R.id.tvCompetitionInfo)
		val tvMatchDate: TextView by findView(R.id.tvMatchDate)
		val tvDays: TextView by findView(R.id.tvDays)
		val tvHours: TextView by findView(R.id.tvHours)
		val tvMinutes: TextView by findView(R.id.tvMinutes)
		val tvDaysLabel: TextView by findView(R.id.tvDaysLabel)
		val tvHoursLabel: TextView by findView(R.id.tvHoursLabel)
		val tvMinutesLabel: TextView by findView(R.id.tvMinutesLabel)
		val ivHomeBadge: ImageView by findView(R.id.ivHomeBadge)
		val ivAwayBadge: ImageView by findView(R.id.ivAwayBadge)
		val btBuyTickets: Button by findView(R.id.btBuyTickets)
		val tvSeparatorDays: TextView by findView(R.id.tvSeparatorDays)
		val tvSeparatorHours: TextView by findView(R.id.tvSeparatorHours)

		/**
		 * Each holder builds its own manager from the row's context.
		 */
		val dateMatchesManager: DateMatchesManagerI = DateMatchesManager(itemView.context)

		/**
		 * These labels do not depend on the match, so they are set once when the holder is
		 * created, not on every bind.
		 */
		init {
			tvDaysLabel.text = itemView.context.getString(R.string.Days)
			tvHoursLabel.text = itemView.context.getString(R.string.Hours)
			tvMinutesLabel.text = itemView.context.getString(R.string.Minutes)
			btBuyTickets.text = itemView.context.getString(R.string.BuyTicketUpperCase)
			// The match is looked up by adapterPosition at click time, not captured at bind, so it
			// follows later list updates; nothing happens unless isValidPosition holds.
			btBuyTickets.setOnClickListener { if (isValidPosition()) onMatchClicked(data[adapterPosition], true) }
		}
	}

	inner class FinishedMatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val tvCompetitionInfo: TextView by findView(R.id.tvCompetitionInfo)
		val tvMatchDate: TextView by findView(R.id.tvMatchDate)
		val ivHomeBadge: ImageView by findView(R.id.ivHomeBadge)
		val ivAwayBadge: ImageView by findView(R.id.ivAwayBadge)
		val btMatchArea: Button by findView(R.id.btMatchArea)
		val scoreboardView: ScoreboardView by findView(R.id.viewScoreboard)

		init {
			btMatchArea.text = itemView.context.getString(R.string.VirtualTicketUpperCase)
			btMatchArea.setOnClickListener { if (isValidPosition()) onMatchClicked(data[adapterPosition], false) }
		}
	}

	companion object {
		/**
		 * Used for the date of both row styles.
		 */
		private const val FINISHED_MATCH_DATE_PATTERN = "dd/MM/yyyy"
	}
}
