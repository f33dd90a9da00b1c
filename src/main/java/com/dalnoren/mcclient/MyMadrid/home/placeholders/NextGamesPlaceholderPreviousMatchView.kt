/*
 * Builds a card for one match from a NextGamesPlaceholderItemData, with all the work done in the
 * constructor. It inflates either a highlighted or a normal layout, then fills the lazily found
 * views with the competition, date and period, team names and badges, scoreboard and images. The
 * layout must be inflated first, because every findView delegate resolves against the inflated
 * children. Callers react to taps through two nullable listener properties that are read only when
 * a click happens, so they can be assigned after the view is built.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.home.model.NextGamesPlaceholderItemData
import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFinished
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard.ScoreboardData
import com.dalnoren.mcclient.MyMadrid.views.ScoreboardView
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

class NextGamesPlaceholderPreviousMatchView(context: Context, data: NextGamesPlaceholderItemData) :
    ConstraintLayout(context, null, 0) {

    companion object {
        /**
         * Date part of tvMatchInfo; the format extension receives the context's locale, so month
         * names follow it.
         */
        private const val DATE_PATTERN = "dd MMM yyyy - HH:mm"
    }

    /**
     * Called with the card's match when the match button is tapped; while it is null, taps do
     * nothing.
     */
    var onMatchClickListener: ((CompetitionMatch) -> Unit)? = null

    // Layout references
    private val ivBackground: ImageView by findView(R.id.ivBackground)
    private val tvCompetitionName: TextView by findView(R.id.tvCompetitionName)
    private val tvMatchInfo: TextView by findView(R.id.tvMatchInfo)
    private val btMatchArea: Button by findView(R.id.btMatchArea)
    private val tvHomeTeamName: TextView by findView(R.id.tvHomeTeamName)
    private val tvAwayTeamName: TextView by findView(R.id.tvAwayTeamName)
    private val imgHomeBadge: ImageView by findView(R.id.imgHomeBadge)
    private val imgAwayBadge: ImageView by findView(R.id.imgAwayBadge)
    private val scoreboardView: ScoreboardView by findView(R.id.scoreboardView)
    private val ivPlayer: ImageView by findView(R.id.ivPlayer)
    private val tvPlayerShirt: TextView by findView(R.id.tvPlayerShirt)
    private val ivCompetitionLogo: ImageView by findView(R.id.ivCompetitionLogo)

    /**
     * Receives playerMerchUrl when the shirt number is tapped; it is only wired when that URL is
     * non-null.
     */
    var onPlayerMerchClickListener: ((String) -> Unit)? = null

    init {
        // Inflates into this view as parent; all the view delegates below resolve inside whichever
        // layout was chosen.
        View.inflate(
            context,
            if (data.isHighlighted) {
                R.layout.view_home_ph_next_games_previous_highlighted
            } else {
                R.layout.view_home_ph_next_games_previous_normal
            },
            this
        )


        // A match that is not finished gets the GoToMatch label, and a finished one gets
        // SeeSummary.
        btMatchArea.text = if (!data.match.isFinished())
            context.getString(R.string.GoToMatch)
        else
            context.getString(R.string.SeeSummary)

        // Setup background image
        ivBackground.loadImage(data.backgroundUrl)

        // Setup competition name with stage or match day
        val description = data.match.stage?.description
            ?: data.match.matchDay?.let { context.getString(R.string.Week) + " " + it }
        // The stage description wins over the match day, and with neither only the competition
        // name shows; e.g. stage null and matchDay 5 gives "<competition>, <Week> 5".
        tvCompetitionName.text = if (description != null) "${data.match.competitionName}, $description" else data.match.competitionName

        // Setup match info
        val matchPeriod = if (data.match.isFinished())
            // Finished overrides any period; otherwise the period description is used, falling
            // back to Playing when it is absent.
            context.getString(R.string.Finished)
        else
            data.match.period?.description ?: context.getString(R.string.Playing)

        // Joins the formatted kickoff date and the period status with " - ".
        tvMatchInfo.text = "${data.match.date?.format(DATE_PATTERN, context.currentLocale)} - $matchPeriod"

        // Set team badges
        imgHomeBadge.loadImage(data.match.homeTeamBadgeUrl)
        imgAwayBadge.loadImage(data.match.awayTeamBadgeUrl)

        // Set team names
        tvHomeTeamName?.text = data.match.homeTeamName
        tvAwayTeamName?.text = data.match.awayTeamName

        // Set score data
        scoreboardView.matchData = ScoreboardData.fromCompetitionMatch(data.match)

        // Set scoreboard text appearance if highlighted
        if (data.isHighlighted) {
            // Sport 2 selects the basket colour and every other value the football colour; the
            // same resource is passed for both TextAppearance arguments.
            val textColor = when (data.match.sport) {
                2 -> R.color.basketMainColor
                else -> R.color.footballMainColor
            }

            scoreboardView.appearance = ScoreboardView.TextAppearance(textColor, textColor)
        }

        // Set click listeners
        btMatchArea.setOnClickListener {
            onMatchClickListener?.invoke(data.match)
        }

        ivCompetitionLogo.loadImage(data.competitionImageUrl)
        ivPlayer.loadImage(data.playerImageUrl)

        // The shirt label is shown and made clickable only when a merch URL exists; otherwise it
        // keeps the layout's default visibility.
        data.playerMerchUrl?.let { merchUrl ->
            tvPlayerShirt.visible()
            tvPlayerShirt.text = data.playerShirtNumber

            tvPlayerShirt.setOnClickListener {
                onPlayerMerchClickListener?.invoke(merchUrl)
            }
        }
    }
}
