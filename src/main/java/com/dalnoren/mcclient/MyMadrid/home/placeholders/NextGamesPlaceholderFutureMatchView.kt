/*
 * Builds one card for an upcoming match from a NextGamesPlaceholderItemData, all inside the
 * constructor: it inflates the highlighted or normal layout, then fills the competition, team,
 * badge, background and player views. When the match time is flagged as undefined, the countdown
 * is hidden and the info line shows the possible days from DateMatchesManager. Otherwise it shows
 * the days, hours and minutes until kick-off plus the formatted date. The ticket button and shirt
 * number react to taps only when their URLs exist, reporting through the two nullable listener
 * properties.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.home.model.NextGamesPlaceholderItemData
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.Utils.computeDiff
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.canBuyTickets
import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.handlers.competitionmatches.DateMatchesManager
import com.dalnoren.mcclient.MyMadrid.utils.handlers.competitionmatches.DateMatchesManagerI
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

import java.util.Date
import java.util.concurrent.TimeUnit

class NextGamesPlaceholderFutureMatchView : ConstraintLayout {
    companion object {
        /**
         * Day, abbreviated month, four-digit year, then 24-hour hours and minutes; used for the
         * info line only when the kick-off time is known.
         */
        private const val DATE_PATTERN = "dd MMM yyyy - HH:mm"
    }

    /**
     * Both listeners are read only inside click handlers, so callers may set or replace them after
     * construction; while null, taps do nothing.
     */
    var onMatchClickListener: ((CompetitionMatch) -> Unit)? = null
    var onPlayerMerchClickListener: ((url: String) -> Unit)? = null

    private val ivBackground: ImageView by findView(R.id.ivBackground)

    private val tvCompetitionName: TextView by findView(R.id.tvCompetitionName)
    private val tvMatchInfo: TextView by findView(R.id.tvMatchInfo)
    private val btBuyTickets: Button by findView(R.id.btBuyTickets)
    private val tvHomeTeamName: TextView by findView(R.id.tvHomeTeamName)
    private val tvAwayTeamName: TextView by findView(R.id.tvAwayTeamName)
    private val tvDays: TextView by findView(R.id.tvDays)
    private val tvDaysLabel: TextView by findView(R.id.tvDaysLabel)
    private val tvHours: TextView by findView(R.id.tvHours)
    private val tvHoursLabel: TextView by findView(R.id.tvHoursLabel)
    private val tvMinutes: TextView by findView(R.id.tvMinutes)
    private val tvMinutesLabel: TextView by findView(R.id.tvMinutesLabel)
    private val imgHomeBadge: ImageView by findView(R.id.imgHomeBadge)
    private val imgAwayBadge: ImageView by findView(R.id.imgAwayBadge)
    private val tvSeparatorDays: TextView by findView(R.id.tvSeparatorDays)
    private val tvSeparatorHours: TextView by findView(R.id.tvSeparatorHours)

    private val ivPlayer: ImageView by findView(R.id.ivPlayer)
    private val tvPlayerShirt: TextView by findView(R.id.tvPlayerShirt)
    private val ivCompetitionLogo: ImageView by findView(R.id.ivCompetitionLogo)

    /**
     * Created in a property initializer, which runs after the ConstraintLayout super constructor,
     * so the view's context is already available.
     */
    private val dateMatchesManager: DateMatchesManagerI = DateMatchesManager(context)

    constructor(context: Context, data: NextGamesPlaceholderItemData) : super(context, null, 0) {
        // The view fields below are first read after this call, once the inflated children are
        // attached to this view.
        inflate(
            context,
            if (data.isHighlighted) R.layout.view_home_ph_next_games_future_highlighted else R.layout.view_home_ph_next_games_future_normal,
            this
        )

        btBuyTickets.setText(R.string.BuyTicket)
        tvDaysLabel.setText(R.string.DaysAbbreviationUppercase)
        tvHoursLabel.setText(R.string.HoursAbbreviationUppercase)
        tvMinutesLabel.setText(R.string.MinutesAbbreviationUppercase)

        // Background image
        ivBackground.loadImage(data.backgroundUrl)

        // Competition name
        val week = data.match.stage?.description ?: data.match.matchDay?.let {
            "${context.getString(R.string.Week)} $it"
        }
        // The stage description wins over the match day; with no stage and matchDay 5 the title
        // becomes the competition name, a comma, then the Week string and 5, and with neither it
        // is just the competition name.
        tvCompetitionName.text = if (week != null) "${data.match.competitionName}, $week" else data.match.competitionName

        // Badge images
        imgHomeBadge.loadImage(data.match.homeTeamBadgeUrl)
        imgAwayBadge.loadImage(data.match.awayTeamBadgeUrl)

        // Home team name
        tvHomeTeamName?.text = data.match.homeTeamName

        // Away team name
        tvAwayTeamName?.text = data.match.awayTeamName

        // Comparing with true treats a null flag like false, so such a match still takes the
        // countdown branch.
        if (data.match.matchTimeToBeDefined == true) {

            tvDaysLabel.invisible()
            tvDays.invisible()
            tvHoursLabel.invisible()
            tvHours.invisible()
            tvMinutesLabel.invisible()
            tvMinutes.invisible()
            // In this branch every countdown number, label and separator is hidden, and the info
            // line carries the possible-days text instead of a date.
            tvMatchInfo.text = dateMatchesManager.getPossibleDays(data.match)

            tvSeparatorDays.invisible()
            tvSeparatorHours.invisible()

        } else {

            // Compute time difference
            val diff = computeDiff(Date(), data.match.date)
            // The result of computeDiff from now to the match date is keyed by TimeUnit; a missing
            // unit leaves its text view empty through the safe call.
            tvDays.text = diff[TimeUnit.DAYS]?.toString()
            tvHours.text = diff[TimeUnit.HOURS]?.toString()
            tvMinutes.text = diff[TimeUnit.MINUTES]?.toString()

            tvMatchInfo.text = data.match.date?.format(
                DATE_PATTERN,
                context.currentLocale
            )
        }

        // Buy tickets button
        if (data.match.getCanBuyTickets()) {
            // Even when tickets are on sale, the button appears only if the locale-specific ticket
            // URL is non-blank; the tap hands the whole match to onMatchClickListener, not the
            // URL.
            val ticketUrl = data.match.ticketUrls?.localizedName(context)
            val ticketUrlAvailable = !(ticketUrl.isNullOrBlank())
            if (ticketUrlAvailable) {
                btBuyTickets.visible()
                btBuyTickets.setOnClickListener {
                    onMatchClickListener?.invoke(data.match)
                }
            } else {
                // Hiding also clears the click listener, so the hidden button triggers nothing.
                btBuyTickets.invisible()
                btBuyTickets.setOnClickListener(null)
            }

        } else {
            btBuyTickets.invisible()
            btBuyTickets.setOnClickListener(null)
        }

        // Competition badge image
        ivCompetitionLogo.loadImage(data.competitionImageUrl)

        // Player image
        ivPlayer.loadImage(data.playerImageUrl)

        // Without a merch URL the shirt view is left untouched, keeping the visibility and text
        // the inflated layout gives it.
        data.playerMerchUrl?.let { playerMerchUrl ->
            tvPlayerShirt.visible()
            tvPlayerShirt.text = data.playerShirtNumber
            tvPlayerShirt.setOnClickListener {
                onPlayerMerchClickListener?.invoke(playerMerchUrl)
            }
        }

    }

}
