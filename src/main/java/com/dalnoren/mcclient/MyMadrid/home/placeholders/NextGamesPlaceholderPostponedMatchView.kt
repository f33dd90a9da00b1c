/*
 * Builds one card for a postponed match from a NextGamesPlaceholderItemData entirely in its
 * constructor. It inflates the highlighted or normal postponed layout, then fills the competition
 * title, team names and badges, background, competition logo and player image. Unlike the
 * future-match card it has no countdown or ticket button; its info line joins the formatted date
 * with a status text. Its only outgoing event is a tap on the player shirt number, delivered
 * through onPlayerMerchClickListener.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.home.model.NextGamesPlaceholderItemData
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFinished
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible

class NextGamesPlaceholderPostponedMatchView : ConstraintLayout {
    companion object {
        private const val DATE_PATTERN = "dd MMM yyyy - HH:mm"
    }

    /**
     * Read only when the shirt view is tapped, so it may be assigned after construction; while
     * null the tap does nothing.
     */
    var onPlayerMerchClickListener: ((url: String) -> Unit)? = null

    private val ivBackground: ImageView by findView(R.id.ivBackground)

    private val tvCompetitionName: TextView by findView(R.id.tvCompetitionName)
    private val tvMatchInfo: TextView by findView(R.id.tvMatchInfo)
    private val tvHomeTeamName: TextView by findView(R.id.tvHomeTeamName)
    private val tvAwayTeamName: TextView by findView(R.id.tvAwayTeamName)
    private val imgHomeBadge: ImageView by findView(R.id.imgHomeBadge)
    private val imgAwayBadge: ImageView by findView(R.id.imgAwayBadge)

    private val ivPlayer: ImageView by findView(R.id.ivPlayer)
    private val tvPlayerShirt: TextView by findView(R.id.tvPlayerShirt)
    private val ivCompetitionLogo: ImageView by findView(R.id.ivCompetitionLogo)


    /**
     * The view fields are first read after inflate, once the chosen layout's children are attached
     * to this view.
     */
    constructor(context: Context, data: NextGamesPlaceholderItemData) : super(context, null, 0) {
        inflate(
            context,
            if (data.isHighlighted) R.layout.view_home_ph_next_games_postponed_highlighted else R.layout.view_home_ph_next_games_postponed_normal,
            this
        )

        // Background image
        ivBackground.loadImage(data.backgroundUrl)

        // Competition name
        val week = data.match.stage?.description ?: data.match.matchDay?.let {
            "${context.getString(R.string.Week)} $it"
        }
        // Stage description first, otherwise the Week string plus matchDay, appended after a
        // comma; with neither, only the competition name is shown.
        tvCompetitionName.text = if (week != null) "${data.match.competitionName}, $week" else data.match.competitionName

        // Match status
        val matchStatus = if (data.match.isFinished) context.getString(R.string.Finished)
            else data.match.period?.description ?: context.getString(R.string.Playing)
        // Status is picked in order: the Finished string if isFinished holds, else the period
        // description, else the Playing string; an unfinished match with no period gives the date,
        // a dash, then the Playing text.
        tvMatchInfo.text = "${data.match.date?.format(DATE_PATTERN, context.currentLocale)} - $matchStatus"

        // Badge images
        imgHomeBadge.loadImage(data.match.homeTeamBadgeUrl)
        imgAwayBadge.loadImage(data.match.awayTeamBadgeUrl)

        // Home team name
        tvHomeTeamName?.text = data.match.homeTeamName

        // Away team name
        tvAwayTeamName?.text = data.match.awayTeamName

        // Competition badge image
        ivCompetitionLogo.loadImage(data.competitionImageUrl)

        // Player image
        ivPlayer.loadImage(data.playerImageUrl)

        // With no merch URL the shirt view keeps whatever state the inflated layout gives it.
        data.playerMerchUrl?.let { playerMerchUrl ->
            tvPlayerShirt.visible()
            tvPlayerShirt.text = data.playerShirtNumber
            tvPlayerShirt.setOnClickListener {
                onPlayerMerchClickListener?.invoke(playerMerchUrl)
            }
        }

    }

}
