/*
 * Shows a list of matches as calendar rows, each drawn with one of four row layouts chosen from
 * the match's state. getItemViewType picks a type code for each match, onCreateViewHolder inflates
 * the layout and holder for that code, and onBindViewHolder passes the match to the holder's bind.
 * The holders share a base class that fills the common header (logos, teams, date, stage or week,
 * stadium), and each subclass adds a scoreboard, kick-off hour, ticket button or sponsor image.
 * Clicks go back to the caller through the two constructor callbacks, and list updates are diffed
 * by MatchDiffCallback.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isAtLeastInPreMatch
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPostponed
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard.ScoreboardData
import com.dalnoren.mcclient.MyMadrid.views.ScoreboardView
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import java.text.SimpleDateFormat

class CalendarListAdapter(
    private val context: Context,
    private val onMatchClicked: (MatchAction) -> Unit,
    private val onAddToCalendar: (CompetitionMatch) -> Unit
) : ListAdapter<CompetitionMatch, CalendarListAdapter.BindeableHolder>(MatchDiffCallback()) {

    /**
     * Each branch pairs one type code with its layout; getItemViewType only returns these four
     * codes, so the throwing branch is reached only if a new code is added without a matching
     * branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindeableHolder =
        when (viewType) {
            ITEM_TYPE_PREVIOUS -> PreviousMatchViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_calendar_list_match_previous, parent, false
                )
            )

            ITEM_TYPE_FUTURE -> FutureMatchViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_calendar_list_match_future, parent, false
                )
            )

            ITEM_TYPE_FUTURE_TICKET -> FutureMatchTicketsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_calendar_list_match_future_tickets, parent, false
                )
            )

            ITEM_TYPE_FUTURE_SPONSOR -> FutureMatchSponsorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_calendar_list_match_future_sponsor, parent, false
                )
            )

            else -> throw IllegalStateException("Unknown state")
        }

    override fun onBindViewHolder(holder: BindeableHolder, position: Int) {
        val match = getItem(position)
        holder.bind(match)
    }

    /**
     * The checks run in order and the first match wins, so a match at or past pre-match always
     * gets the previous-match row even if it has tickets or a partner. The ticket row needs the
     * match not postponed, getShowBuyTickets exactly true (null counts as false) and a non-empty
     * localized ticket URL. The sponsor row is chosen only when the ticket row was not, and needs
     * partner languages. Example: a postponed future match with tickets and a partner falls
     * through to ITEM_TYPE_FUTURE.
     */
    override fun getItemViewType(position: Int): Int {
        val match = getItem(position)
        return if (match.isAtLeastInPreMatch()) {
            ITEM_TYPE_PREVIOUS
        } else if (!match.isPostponed() && match.getShowBuyTickets() == true && !match.getTicketUrls()?.localizedName(context).isNullOrEmpty()) {
            ITEM_TYPE_FUTURE_TICKET
        } else if (!match.isPostponed() && match.getPartner()?.languages.isNullOrEmpty().not()) {
            ITEM_TYPE_FUTURE_SPONSOR
        } else {
            ITEM_TYPE_FUTURE
        }
    }

    /**
     * Widened to public so code holding the adapter can read the match at a position, for example
     * after a click.
     */
    public override fun getItem(position: Int): CompetitionMatch = super.getItem(position)

    abstract class BindeableHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(match: CompetitionMatch)
    }

    /**
     * Inner so every holder can reach the adapter's context and click callbacks.
     */
    abstract inner class BaseMatchViewHolder(itemView: View) :
        BindeableHolder(itemView) {

        private val ivCompetitionLogo: ImageView by findView(R.id.ivCompetitionLogo)
        private val ivHomeBadge: ImageView by findView(R.id.ivHomeBadge)
        private val ivAwayBadge: ImageView by findView(R.id.ivAwayBadge)
        private val tvTeamNames: TextView by findView(R.id.tvTeamNames)
        private val tvDate: TextView by findView(R.id.tvDate)
        private val tvWeekOrStage: TextView by findView(R.id.tvWeekOrStage)
        private val tvStadium: TextView by findView(R.id.tvStadium)

        /**
         * Formatters are created once per holder, using the context's current locale, and reused
         * on every bind.
         */
        private val matchDayFormat: SimpleDateFormat = SimpleDateFormat(
            "EEE, d", context.currentLocale
        )

        private val matchMonthFormat: SimpleDateFormat = SimpleDateFormat(
            "MMM", context.currentLocale
        )

        override fun bind(match: CompetitionMatch) {
            ivCompetitionLogo.loadImage(match.getCompetitionPictureUrl())
            ivHomeBadge.loadImage(match.getHomeTeamBadgeUrl())
            ivAwayBadge.loadImage(match.getAwayTeamBadgeUrl())
            tvTeamNames.text = "${match.getHomeTeamName()} - ${match.getAwayTeamName()}"
            // Day and month are formatted separately, each has its first letter capitalized, and
            // all dots are then removed. For example, "lun., 5" and "oct." become "Lun, 5 Oct". A
            // null date leaves the text null.
            tvDate.text = match.getDate()?.let {
                "${matchDayFormat.format(it).capitalize()} ${
                    matchMonthFormat.format(it).capitalize()
                }".replace(".", "")
            }
            // The stage description wins; without one, the match day is shown after the localized
            // "Week" label; if both are null the text is null.
            tvWeekOrStage.text = match.getStage()?.getDescription()
                ?: match.getMatchDay()?.let { "${context.getString(R.string.Week)} $it" }
            tvStadium.text = match.getStadium()
        }
    }

    inner class PreviousMatchViewHolder(itemView: View) :
        BaseMatchViewHolder(itemView) {

        private val btMatch: Button by findView(R.id.btMatch)
        private val scoreboardView: ScoreboardView by findView(R.id.scoreboardView)
        private val tvPostponed: TextView by findView(R.id.tvPostponed)

        /**
         * The label does not depend on the match, so it is set once when the holder is created,
         * not on every bind.
         */
        init {
            btMatch.text = context.getString(R.string.GoToMatch)
        }

        override fun bind(match: CompetitionMatch) {
            super.bind(match)
            scoreboardView.matchData = ScoreboardData.fromCompetitionMatch(match)
            // The listener is set again on every bind because holders are recycled, so it must
            // capture the match bound now.
            btMatch.setOnClickListener {
                onMatchClicked(MatchAction.GoToMatch(match))
            }
            // Both branches set all three views, because a recycled holder may still show the
            // state of the match it showed before.
            if (match.isPostponed()) {
                tvPostponed.visible()
                scoreboardView.gone()
                btMatch.gone()
            } else {
                tvPostponed.gone()
                scoreboardView.visible()
                btMatch.visible()
            }
        }
    }

    open inner class FutureMatchViewHolder(itemView: View) : BaseMatchViewHolder(itemView) {

        private val matchHourFormat: SimpleDateFormat = SimpleDateFormat(
            "HH:mm", context.currentLocale
        )
        private val tvHour: TextView by findView(R.id.tvHour)
        private val ivCalendar: View by findView(R.id.ivCalendar)
        private val tvPostponed: TextView by findView(R.id.tvPostponed)

        override fun bind(match: CompetitionMatch) {
            super.bind(match)
            // The hour uses the 24-hour "HH:mm" pattern; a null date leaves the hour text null.
            tvHour.text = match.getDate()?.let { matchHourFormat.format(it) }
            ivCalendar.setOnClickListener {
                onAddToCalendar(match)
            }
            if (match.isPostponed()) {
                tvPostponed.visible()
            } else {
                tvPostponed.gone()
            }
        }
    }

    inner class FutureMatchTicketsViewHolder(itemView: View) :
        FutureMatchViewHolder(itemView) {

        private val btMatch: Button by findView(R.id.btMatch)

        init {
            btMatch.text = context.getString(R.string.BuyTicket)
        }

        override fun bind(match: CompetitionMatch) {
            super.bind(match)
            btMatch.setOnClickListener {
                // This holder is only created for matches whose localized ticket URL was non-empty
                // in getItemViewType, and that same localized URL is sent in the action.
                onMatchClicked(MatchAction.BuyTicket(match.getTicketUrls().localizedName(context)))
            }
        }
    }

    inner class FutureMatchSponsorViewHolder(itemView: View) :
        FutureMatchViewHolder(itemView) {

        private val ivSponsor: ImageView by findView(R.id.ivSponsor)

        /**
         * getItemViewType only routes matches with non-empty partner languages here, so the
         * fallback to the first language below has an element to return.
         */
        override fun bind(match: CompetitionMatch) {
            super.bind(match)
            // Falls back to the first ad language when none matches the app language
            val language = match.getPartner().getLanguages().firstOrNull {
                it.getLocaleCode() == context.language
            } ?: match.getPartner().getLanguages().first()
            // Only the first ad image of the chosen language is shown; with no images the URL
            // passed is null.
            ivSponsor.loadImage(language.getAdImages()?.firstOrNull()?.getAdImageUrl())
            ivSponsor.setOnClickListener {
                onMatchClicked(MatchAction.GoToSponsor(language.getAdNavigationUrl()))
            }
        }
    }

    /**
     * These are RecyclerView view type codes; they only need to be distinct and must stay in step
     * with the branches of onCreateViewHolder.
     */
    companion object {
        private const val ITEM_TYPE_PREVIOUS = 0
        private const val ITEM_TYPE_FUTURE = 1
        private const val ITEM_TYPE_FUTURE_TICKET = 2
        private const val ITEM_TYPE_FUTURE_SPONSOR = 3
    }
}
