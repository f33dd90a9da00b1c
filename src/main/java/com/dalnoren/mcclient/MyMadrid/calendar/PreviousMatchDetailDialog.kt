/*
 * Shows a dialog with details of a past match, read from the CompetitionMatch that newInstance
 * stores in the arguments. onDataViewCreated fills in logos, team names, date, week or stage,
 * stadium and scoreboard. A postponed match gets a label instead of the scoreboard and button.
 * Pressing the button passes MatchAction.GoToMatch to onMatchClicked and then closes the dialog.
 * The callback lives only in a field, not in the arguments bundle.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPostponed
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard.ScoreboardData
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import com.dalnoren.mcclient.MyMadrid.views.ScoreboardView
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import java.text.SimpleDateFormat

class PreviousMatchDetailDialog : RealMadridDialogContainerView() {

    companion object {
        fun newInstance(match: CompetitionMatch,
                        onMatchClicked: (MatchAction) -> Unit): PreviousMatchDetailDialog {
            val dialog = PreviousMatchDetailDialog()
            dialog.arguments = bundleOf(ARG_MATCH to match)
            dialog.onMatchClicked = onMatchClicked
            return dialog
        }

        private const val ARG_MATCH = "arg:match"
    }

    /**
     * These formatters are lazy because requireContext works only once the dialog is attached.
     * Together they give text such as "Sat, 5 Mar" after capitalizing and removing dots.
     */
    private val matchDayFormat by lazy { SimpleDateFormat("EEE, d", requireContext().currentLocale) }
    private val matchMonthFormat by lazy { SimpleDateFormat("MMM", requireContext().currentLocale) }

    private val ivCompetitionLogo: ImageView by findView(R.id.ivCompetitionLogo)
    private val ivHomeBadge: ImageView by findView(R.id.ivHomeBadge)
    private val ivAwayBadge: ImageView by findView(R.id.ivAwayBadge)
    private val tvTeamNames: TextView by findView(R.id.tvTeamNames)
    private val tvDate: TextView by findView(R.id.tvDate)
    private val tvWeekOrStage: TextView by findView(R.id.tvWeekOrStage)
    private val tvStadium: TextView by findView(R.id.tvStadium)
    private val btMatch: Button by findView(R.id.btMatch)
    private val scoreboardView: ScoreboardView by findView(R.id.scoreboardView)
    private val tvPostponed: TextView by findView(R.id.tvPostponed)

    /**
     * This is null when the argument is missing or is not a CompetitionMatch, and then
     * onDataViewCreated leaves the layout unfilled.
     */
    private val match: CompetitionMatch? by lazy { arguments?.get(ARG_MATCH) as? CompetitionMatch }

    var onMatchClicked: ((MatchAction) -> Unit)? = null

    override fun getDataContainer(): Int {
        return R.layout.dialog_calendar_match_previous
    }

    override fun onDataViewCreated(v: View) {
        match?.also { match ->
            ivCompetitionLogo.loadImage(match.competitionPictureUrl)
            ivHomeBadge.loadImage(match.homeTeamBadgeUrl)
            ivAwayBadge.loadImage(match.awayTeamBadgeUrl)
            tvTeamNames.text = "${match.homeTeamName} - ${match.awayTeamName}"
            // If the match has no date, the date text is cleared.
            tvDate.text = match.date?.let {
                "${matchDayFormat.format(it).capitalize()} ${matchMonthFormat.format(it).capitalize()}"
                        .replace(".", "")
            }
            tvWeekOrStage.text = when {
                // A stage description is used first. Otherwise the match day follows the Week
                // string, so match day 12 gives that string followed by "12". If neither is set,
                // the text is cleared.
                match.stage != null && match.stage?.description != null -> match.stage?.description
                match.matchDay != null -> "${getString(R.string.Week)} ${match.matchDay}"
                else -> null
            }
            tvStadium.text = match.stadium
            scoreboardView.matchData = ScoreboardData.fromCompetitionMatch((match))
            btMatch.text = getString(R.string.GoToMatch)
            // Only the postponed branch hides the button and scoreboard; the other branch relies
            // on them being visible already.
            if (match.isPostponed()) {
                btMatch.gone()
                scoreboardView.gone()
                tvPostponed.visible()
            } else {
                tvPostponed.gone()
            }
            // The listener is set even when the match is postponed, but then the button is hidden.
            btMatch.setOnClickListener {
                onMatchClicked?.invoke(MatchAction.GoToMatch(match))
                dismiss()
            }
        }
    }

    override fun sendCloseEvent() {

    }
}
