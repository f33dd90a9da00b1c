/*
 * A header view for one match, built on ConstraintLayout, that shows both team badges, a colour
 * indicator under each team, the kickoff date, a competition line and a scoreboard. Assigning a
 * match fills all of these. The live football and basketball callbacks replace only the scoreboard
 * data. onScrollProgressChanged maps a collapse progress from 0 to 1 onto alpha, scale and
 * translation: the scoreboard and badges shrink and drop toward a strip at the bottom, the badges
 * slide in beside the scoreboard, and the texts and indicators fade out. The collapse distances
 * are lazy values read from view geometry on first use and then cached.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isRtl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.scoreboard.ScoreboardData
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.views.ChangingLayoutTransition
import com.dalnoren.mcclient.MyMadrid.views.ScoreboardView
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatch
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.model.footballlivematch.FootballLiveMatch

class MatchAreaHeaderViewItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The quoted 'H' is a literal letter after hours and minutes; onMatch uppercases the
         * formatted result.
         */
        private const val DATE_PATTERN = "E dd / MMM yyyy / HH:mm'H'"
        /**
         * Indicators fade three times faster than the texts, so their alpha reaches zero at a
         * progress of about 0.33.
         */
        private const val PAGER_INDICATOR_ALPHA_ACCELERATION = 3f
        private const val SCOREBOARD_MIN_SCALE = 0.6f
        /**
         * Used only for the badge collapse geometry; the scale actually applied to the badges is
         * computed from SCOREBOARD_MIN_SCALE.
         */
        private const val TEAM_BADGES_MIN_SCALE = 0.6f
        private const val TEAM_BADGES_X_TRANSLATION_OFFSET_DP = 5
    }

    private val scoreboardView by findView<ScoreboardView>(R.id.viewScoreboard)
    private val imgHomeBadge by findView<ImageView>(R.id.imgHomeBadge)
    private val imgAwayBadge by findView<ImageView>(R.id.imgAwayBadge)
    private val homeTeamIndicator by findView<View>(R.id.homeIndicator)
    private val awayTeamIndicator by findView<View>(R.id.awayIndicator)
    private val tvMatchInfo by findView<TextView>(R.id.tvMatchInfo)
    private val tvMatchDate by findView<TextView>(R.id.tvMatchDate)

    /**
     * The callback skips null, so setting null leaves the previous match on screen.
     */
    var match: CompetitionMatch? by simpleObservable { it?.let(::onMatch) }

    /**
     * Like the other lazy geometry values, this reads view sizes on first access, which must come
     * after layout; later relayouts do not update the cached value.
     */
    private val scoreboardTranslationDistanceY: Float by lazy {
        scoreboardFinalBottom - scoreboardCollapsedBottom
    }
    private val scoreboardFinalBottom: Float by lazy {
        // Places the collapsed scoreboard's centre in the middle of a bottom strip 50dp tall. For
        // example, with height 300px, dip(50) 150px and a collapsed height of 60: 300 - 75 + 30 =
        // 255.
        height - dip(50) / 2 + scoreboardCollapsedHeight / 2
    }
    private val scoreboardCollapsedHeight: Float by lazy {
        scoreboardView.height * SCOREBOARD_MIN_SCALE
    }
    private val scoreboardCollapsedWidth: Float by lazy {
        scoreboardView.width * SCOREBOARD_MIN_SCALE
    }
    private val scoreboardCollapsedBottom: Float by lazy {
        // Scaling pivots on the view centre, so the bottom rises by half the lost height. For
        // example, with bottom 200, height 100 and a collapsed height of 60: 200 - 50 + 30 = 180.
        scoreboardView.bottom - scoreboardView.height / 2 + scoreboardCollapsedHeight / 2
    }
    /**
     * The left edge of the scoreboard after scaling around its centre; the right edge below is
     * mirrored.
     */
    internal val scoreboardCollapsedLeft: Float by lazy {
        scoreboardView.left + scoreboardView.width / 2 - scoreboardCollapsedWidth / 2
    }
    internal val scoreboardCollapsedRight: Float by lazy {
        scoreboardView.right - scoreboardView.width / 2 + scoreboardCollapsedWidth / 2
    }

    private val teamBadgeTranslationDistanceY: Float by lazy {
        teamBadgeFinalBottom - teamBadgeCollapsedBottom
    }
    private val teamBadgeFinalBottom: Float by lazy {
        height - dip(50) / 2 + teamBadgeCollapsedHeight / 2
    }
    private val teamBadgeCollapsedHeight: Float by lazy {
        imgHomeBadge.height * TEAM_BADGES_MIN_SCALE.toFloat()
    }
    private val teamBadgeCollapsedWidth: Float by lazy {
        imgHomeBadge.width * TEAM_BADGES_MIN_SCALE.toFloat()
    }
    private val teamBadgeCollapsedBottom: Float by lazy {
        imgHomeBadge.bottom - imgHomeBadge.height / 2 + teamBadgeCollapsedHeight / 2
    }
    internal val homeTeamBadgeCollapsedLeft: Float by lazy {
        imgHomeBadge.left + imgHomeBadge.width / 2 - teamBadgeCollapsedWidth / 2
    }
    internal val homeTeamBadgeCollapsedRight: Float by lazy {
        imgHomeBadge.right - imgHomeBadge.width / 2 + teamBadgeCollapsedWidth / 2
    }
    internal val awayTeamBadgeCollapsedLeft: Float by lazy {
        imgAwayBadge.left + imgAwayBadge.width / 2 - teamBadgeCollapsedWidth / 2
    }
    internal val awayTeamBadgeCollapsedRight: Float by lazy {
        imgAwayBadge.right - imgAwayBadge.width / 2 + teamBadgeCollapsedWidth / 2
    }
    /**
     * In LTR the home badge ends with its collapsed right edge 5dp left of the scoreboard's
     * collapsed left edge; RTL mirrors this onto the right side. For example: 400 - 150 - 15 =
     * 235.
     */
    private val homeTeamBadgeTranslationDistanceX: Float by lazy {

        if (context.isRtl) {
            scoreboardCollapsedRight - homeTeamBadgeCollapsedLeft + dip(TEAM_BADGES_X_TRANSLATION_OFFSET_DP)
        } else {
            scoreboardCollapsedLeft - homeTeamBadgeCollapsedRight - dip(TEAM_BADGES_X_TRANSLATION_OFFSET_DP)
        }
    }
    private val awayTeamBadgeTranslationDistanceX: Float by lazy {

        if (context.isRtl) {
            scoreboardCollapsedLeft - awayTeamBadgeCollapsedRight - dip(TEAM_BADGES_X_TRANSLATION_OFFSET_DP)
        } else {
            scoreboardCollapsedRight - awayTeamBadgeCollapsedLeft + dip(TEAM_BADGES_X_TRANSLATION_OFFSET_DP)
        }
    }

    /**
     * Both indicators use the home indicator's geometry and end three of their heights below the
     * badges' final bottom.
     */
    private val teamIndicatorTranslationDistanceY: Float by lazy {
        teamBadgeFinalBottom - homeTeamIndicator.bottom + homeTeamIndicator.height * 3
    }

    /**
     * With its default factor, AccelerateInterpolator returns t squared. At progress 0.5 the
     * badges have covered 25% of their sideways distance but 50% of their vertical distance.
     */
    private val badgeInterpolator: Interpolator by lazy {
        AccelerateInterpolator()
    }

    init {
        setBackgroundColor(context.color(R.color.matchAreaHeaderBackgroundColor))
        layoutTransition = ChangingLayoutTransition()
        // Inflates the layout with this view as its parent, so the findView ids above resolve
        // inside it.
        inflate(context, R.layout.view_match_area_header_item, this)
    }

    private fun onMatch(match: CompetitionMatch) {
        // The team id decides between the two indicator shapes, see getIndicatorForTeam.
        homeTeamIndicator.setBackgroundResource(getIndicatorForTeam(match.idHomeTeam))
        awayTeamIndicator.setBackgroundResource(getIndicatorForTeam(match.idAwayTeam))

        imgHomeBadge.loadImage(match.homeTeamBadgeUrl)
        imgAwayBadge.loadImage(match.awayTeamBadgeUrl)
        // A null date leaves the text null.
        tvMatchDate.text = match.date?.format(DATE_PATTERN, context.currentLocale)?.uppercase()
        tvMatchInfo.text = buildMatchInfoText(match)
        scoreboardView.matchData = ScoreboardData.fromCompetitionMatch(match)
    }

    /**
     * Live updates change only the scoreboard; badges, date and info text keep what the last match
     * set.
     */
    fun onFootballLiveMatch(liveMatch: FootballLiveMatch) {
        scoreboardView.matchData = ScoreboardData.fromFootballLiveMatch(liveMatch)
    }

    fun onBasketballLiveMatch(liveMatch: BasketLiveMatch) {
        scoreboardView.matchData = ScoreboardData.fromBasketballLiveMatch(liveMatch)
    }

    /**
     * Progress 0 is fully expanded and 1 fully collapsed. For example, at 0.5 the scale is 1 - 0.4
     * * 0.5 = 0.8.
     */
    fun onScrollProgressChanged(progress: Float) {

        tvMatchDate.alpha = 1 - progress
        tvMatchInfo.alpha = 1 - progress

        val scale = 1 - (1 - SCOREBOARD_MIN_SCALE) * progress
        scoreboardView.scaleX = scale
        scoreboardView.scaleY = scale
        scoreboardView.translationY = progress * scoreboardTranslationDistanceY

        imgHomeBadge.scaleX = scale
        imgHomeBadge.scaleY = scale
        imgAwayBadge.scaleX = scale
        imgAwayBadge.scaleY = scale

        imgHomeBadge.translationY = progress * teamBadgeTranslationDistanceY
        imgAwayBadge.translationY = progress * teamBadgeTranslationDistanceY

        // The sideways movement goes through the interpolator, while the vertical movement stays
        // linear in progress.
        imgHomeBadge.translationX = progress.let {
            badgeInterpolator.getInterpolation(it) * homeTeamBadgeTranslationDistanceX
        }
        imgAwayBadge.translationX = progress.let {
            badgeInterpolator.getInterpolation(it) * awayTeamBadgeTranslationDistanceX
        }

        homeTeamIndicator.translationY = progress * teamIndicatorTranslationDistanceY
        awayTeamIndicator.translationY = progress * teamIndicatorTranslationDistanceY

        homeTeamIndicator.alpha = 1 - progress * PAGER_INDICATOR_ALPHA_ACCELERATION
        awayTeamIndicator.alpha = 1 - progress * PAGER_INDICATOR_ALPHA_ACCELERATION
    }

    private fun buildMatchInfoText(match: CompetitionMatch): SpannableString {
        // A missing competition name becomes emptyString(), so the bold span below then covers
        // nothing.
        val competitionName = match.competitionName?.uppercase() ?: emptyString()
        // The stage description is preferred; otherwise the localized Week string plus the match
        // day is used, giving for example "LALIGA | Week 12" with the first six characters in
        // bold.
        val stageOrMatchDay = match.stage?.description
                ?: "${context.getString(R.string.Week)} ${match.matchDay}"
        val spanText = SpannableString("$competitionName | $stageOrMatchDay")
        spanText.setSpan(StyleSpan(Typeface.BOLD), 0, competitionName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spanText
    }

    private fun getIndicatorForTeam(teamId: String?): Int {
        // A null id gets the opponent shape unless context.teamId is also null.
        return if (teamId == context.teamId) {
            R.drawable.shape_match_area_real_madrid_indicator
        } else {
            R.drawable.shape_match_area_opponent_indicator
        }
    }

}
