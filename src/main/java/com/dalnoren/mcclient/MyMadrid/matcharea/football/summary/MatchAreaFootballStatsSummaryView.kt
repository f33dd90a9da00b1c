/*
 * Shows a white, vertical block of match statistics that compares the home and away sides. init
 * inflates the layout and sets the title and every row's label once. Each call to onStatsData then
 * colours every row by team and fills in its values. Each value is looked up by a numeric id in
 * the home or away stat list, and 0 is used when the id is missing. Absolute rows and the
 * possession arc take a home/away pair through StatsCompareData, while the two StatsPercentView
 * rows take an accurate and a total count per side through StatsData.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchStatsData
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.Statistic
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId

class MatchAreaFootballStatsSummaryView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private val tvStatsTitle by findView<TextView>(R.id.tvStatsTitle)
  private val statsViewPossession by findView<StatsComparePercentArcView>(R.id.statsViewPossession)
  private val statsViewShots by findView<StatsCompareAbsoluteView>(R.id.statsViewShots)
  private val statsViewCorners by findView<StatsCompareAbsoluteView>(R.id.statsViewCorners)
  private val statsViewOffsides by findView<StatsCompareAbsoluteView>(R.id.statsViewOffsides)
  private val statsViewRecoveries by findView<StatsCompareAbsoluteView>(R.id.statsViewRecoveries)
  private val statsViewTotalPasses by findView<StatsCompareAbsoluteView>(R.id.statsViewTotalPasses)
  private val statsViewCompletedPasses by findView<StatsPercentView>(R.id.statsViewCompletedPasses)
  private val statsViewFwdPasses by findView<StatsPercentView>(R.id.statsViewFwdPasses)
  private val statsViewTotalShots by findView<StatsCompareAbsoluteView>(R.id.statsViewTotalShots)
  private val statsViewBigChancesCreated by findView<StatsCompareAbsoluteView>(
    R.id.statsViewBigChancesCreated
  )
  private val statsViewAssists by findView<StatsCompareAbsoluteView>(R.id.statsViewAssists)

  init {
    orientation = VERTICAL
    val ctx = getContext()
    setBackgroundColor(ctx.color(R.color.white))
    // The background is set on this container, so the inflated rows sit on white unless their own
    // layout overrides it.
    View.inflate(getContext(), R.layout.view_match_area_summary_stats_football, this)

    // Labels are fixed here; onStatsData changes only colours and values.
    tvStatsTitle.text = ctx.getString(R.string.Stats)

    statsViewPossession.label = ctx.getString(R.string.Possession)
    statsViewShots.label = ctx.getString(R.string.Shots)
    statsViewCorners.label = ctx.getString(R.string.Corners)
    statsViewOffsides.label = ctx.getString(R.string.Offsides)
    statsViewRecoveries.label = ctx.getString(R.string.Recoveries)
    statsViewTotalPasses.label = ctx.getString(R.string.TotalPasses)
    statsViewCompletedPasses.label = ctx.getString(R.string.PassesCompletion)
    statsViewFwdPasses.label = ctx.getString(R.string.PassesOppHalf)
    statsViewTotalShots.label = ctx.getString(R.string.TotalShoots)
    statsViewBigChancesCreated.label = ctx.getString(R.string.ChancesCreated)
    statsViewAssists.label = ctx.getString(R.string.TotalAssists)
  }

  /**
   * Every call rewrites all eleven rows. A stat missing from the new data shows 0 rather than
   * keeping the previous value.
   */
  fun onStatsData(footballStatsData: FootballMatchStatsData) {
    val homeStats = footballStatsData.homeStats
    val awayStats = footballStatsData.awayStats

    // A side gets footballMainColor only when its id equals the context's teamId. If neither id
    // matches, both sides get the opponent colour.
    val homeColor = footballStatsData.homeTeamId.getColorForTeam()
    val awayColor = footballStatsData.awayTeamId.getColorForTeam()

    statsViewPossession.homeColor = homeColor
    statsViewPossession.awayColor = awayColor

    statsViewShots.homeColor = homeColor
    statsViewShots.awayColor = awayColor

    statsViewCorners.homeColor = homeColor
    statsViewCorners.awayColor = awayColor

    statsViewOffsides.homeColor = homeColor
    statsViewOffsides.awayColor = awayColor

    statsViewRecoveries.homeColor = homeColor
    statsViewRecoveries.awayColor = awayColor

    statsViewTotalPasses.homeColor = homeColor
    statsViewTotalPasses.awayColor = awayColor

    statsViewCompletedPasses.homeColor = homeColor
    statsViewCompletedPasses.awayColor = awayColor

    statsViewFwdPasses.homeColor = homeColor
    statsViewFwdPasses.awayColor = awayColor

    statsViewTotalShots.homeColor = homeColor
    statsViewTotalShots.awayColor = awayColor

    statsViewBigChancesCreated.homeColor = homeColor
    statsViewBigChancesCreated.awayColor = awayColor

    statsViewAssists.homeColor = homeColor
    statsViewAssists.awayColor = awayColor

    // The `?: 0f` fallback means an absent stat and a real zero look the same on screen.
    val possesionHome = homeStats.findStat(POSSESSION)?.value ?: 0f
    val possesionAway = awayStats.findStat(POSSESSION)?.value ?: 0f
    val shotsHome = homeStats.findStat(SHOTS)?.value ?: 0f
    val shotsAway = awayStats.findStat(SHOTS)?.value ?: 0f
    val cornersHome = homeStats.findStat(CORNERS)?.value ?: 0f
    val cornersAway = awayStats.findStat(CORNERS)?.value ?: 0f
    val offsidesHome = homeStats.findStat(OFFSIDES)?.value ?: 0f
    val offsidesAway = awayStats.findStat(OFFSIDES)?.value ?: 0f
    val recoveriesHome = homeStats.findStat(RECOVERIES)?.value ?: 0f
    val recoveriesAway = awayStats.findStat(RECOVERIES)?.value ?: 0f

    // The forward-zone total and accurate counts feed only statsViewFwdPasses, as denominator and
    // numerator per side.
    val totalFwdPassesHome = homeStats.findStat(TOTAL_FWD_ZONE_PASS)?.value ?: 0f
    val totalFwdPassesAway = awayStats.findStat(TOTAL_FWD_ZONE_PASS)?.value ?: 0f

    val accurateFwdPassesHome = homeStats.findStat(ACCURATE_FWD_ZONE_PASS)?.value ?: 0f
    val accurateFwdPassesAway = awayStats.findStat(ACCURATE_FWD_ZONE_PASS)?.value ?: 0f

    // TOTAL_PASS is used twice: as the absolute total-passes row and as the denominator of the
    // completion row.
    val accuratePassesHome = homeStats.findStat(ACCURATE_PASS)?.value ?: 0f
    val accuratePassesAway = awayStats.findStat(ACCURATE_PASS)?.value ?: 0f

    val totalPassesHome = homeStats.findStat(TOTAL_PASS)?.value ?: 0f
    val totalPassesAway = awayStats.findStat(TOTAL_PASS)?.value ?: 0f

    val bigChancesHome = homeStats.findStat(BIG_CHANCE_CREATED)?.value ?: 0f
    val bigChancesAway = awayStats.findStat(BIG_CHANCE_CREATED)?.value ?: 0f

    val assistsHome = homeStats.findStat(TOTAL_ATT_ASSIST)?.value ?: 0f
    val assistsAway = awayStats.findStat(TOTAL_ATT_ASSIST)?.value ?: 0f

    // The on-target count, not SHOTS, feeds statsViewTotalShots; SHOTS feeds statsViewShots.
    val onTargetHome = homeStats.findStat(ONTARGET_SCORING_ATT)?.value ?: 0f
    val onTargetAway = awayStats.findStat(ONTARGET_SCORING_ATT)?.value ?: 0f

    statsViewPossession.statsData = StatsCompareData(possesionHome, possesionAway)
    statsViewShots.statsData = StatsCompareData(shotsHome, shotsAway)
    statsViewCorners.statsData = StatsCompareData(cornersHome, cornersAway)
    statsViewOffsides.statsData = StatsCompareData(offsidesHome, offsidesAway)
    statsViewRecoveries.statsData = StatsCompareData(recoveriesHome, recoveriesAway)
    statsViewTotalPasses.statsData = StatsCompareData(totalPassesHome, totalPassesAway)
    // The argument order is accurate then total for home, followed by the same for away. For
    // example, 400, 500, 300, 450 means home completed 400 of 500 and away completed 300 of 450.
    statsViewCompletedPasses.statsData = StatsData(
      accuratePassesHome,
      totalPassesHome,
      accuratePassesAway,
      totalPassesAway
    )
    statsViewFwdPasses.statsData = StatsData(
      accurateFwdPassesHome,
      totalFwdPassesHome,
      accurateFwdPassesAway,
      totalFwdPassesAway
    )
    statsViewTotalShots.statsData = StatsCompareData(onTargetHome, onTargetAway)
    statsViewBigChancesCreated.statsData = StatsCompareData(bigChancesHome, bigChancesAway)
    statsViewAssists.statsData = StatsCompareData(assistsHome, assistsAway)
  }

  /**
   * Returns the first entry whose id matches, so later duplicates are ignored; returns null when
   * no entry matches, which the callers turn into 0f.
   */
  private fun List<Statistic>.findStat(statId: String): Statistic? {
    return firstOrNull {
      it.id == statId
    }
  }

  /**
   * Compares with ==, so a null receiver differs from a non-null teamId and gets the opponent
   * colour.
   */
  private fun String?.getColorForTeam(): Int {
    val ctx = getContext()
    return if (this == ctx.teamId) {
      ctx.color(R.color.footballMainColor)
    } else {
      ctx.color(R.color.matchAreaOpponentIndicatorColor)
    }
  }

  companion object {
    // Statistic ids looked up in the home and away stats lists
    private const val POSSESSION = "742"
    private const val SHOTS = "775"
    private const val CORNERS = "683"
    private const val OFFSIDES = "772"
    private const val RECOVERIES = "677"
    private const val TOTAL_PASS = "774"
    private const val ACCURATE_PASS = "611"
    private const val BIG_CHANCE_CREATED = "809"
    private const val TOTAL_ATT_ASSIST = "758"
    private const val ONTARGET_SCORING_ATT = "733"
    /**
     * The forward-zone pair, TOTAL_FWD_ZONE_PASS and ACCURATE_FWD_ZONE_PASS, is read together for
     * one percent row, like TOTAL_PASS and ACCURATE_PASS.
     */
    private const val TOTAL_FWD_ZONE_PASS = "767"
    private const val ACCURATE_FWD_ZONE_PASS = "605"
  }
}
