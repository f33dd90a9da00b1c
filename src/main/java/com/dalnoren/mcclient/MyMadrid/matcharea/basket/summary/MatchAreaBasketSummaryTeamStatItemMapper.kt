/*
 * Turns one BasketTeamStatsEntry into the thirteen rows of the team stats comparison, in a fixed
 * order. Each row holds a localized title, the home text, the away text and which side to
 * highlight. map fills a fixed-size array slot by slot through two createStatItem overloads, one
 * for single counts and one for made/attempted pairs, and then checks that every slot was filled.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTeamStatsEntry
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper

class MatchAreaBasketSummaryTeamStatItemMapper(private val context: Context) : Mapper<BasketTeamStatsEntry, List<MatchAreaBasketSummaryTeamStatsAdapter.StatItem>> {

	override fun map(input: BasketTeamStatsEntry): List<MatchAreaBasketSummaryTeamStatsAdapter.StatItem> {
		val homeStats = input.homeStats
		val awayStats = input.awayStats

		// There is one slot per stat row, in display order, so adding a row means raising this
		// size and filling the new index.
		val stats = arrayOfNulls<MatchAreaBasketSummaryTeamStatsAdapter.StatItem>(13)
		// Points
		stats[0] = createStatItem(context.getString(R.string.Points), homeStats?.points, awayStats?.points)
		// Free shots (made / total)
		stats[1] = createStatItem(context.getString(R.string.FreeShots), homeStats?.freeShotsScored, homeStats?.freeShots, awayStats?.freeShotsScored, awayStats?.freeShots)
		// Two-point shots (made / total)
		stats[2] = createStatItem(context.getString(R.string.MatchAreaBasketPlayerStatsTwoPointsShots), homeStats?.twoPointShotsScored, homeStats?.twoPointShots, awayStats?.twoPointShotsScored, awayStats?.twoPointShots)
		// Three-point shots (made / total)
		stats[3] = createStatItem(context.getString(R.string.MatchAreaBasketPlayerStatsThreePointsShots), homeStats?.threePointShotsScored, homeStats?.threePointShots, awayStats?.threePointShotsScored, awayStats?.threePointShots)
		// Offensive rebounds
		stats[4] = createStatItem(context.getString(R.string.OffensiveRebounds), homeStats?.offensiveRebounds, awayStats?.offensiveRebounds)
		// Defensive rebounds
		stats[5] = createStatItem(context.getString(R.string.DefensiveRebounds), homeStats?.defensiveRebounds, awayStats?.defensiveRebounds)
		// Rebounds
		stats[6] = createStatItem(context.getString(R.string.TotalRebounds), homeStats?.totalRebounds, awayStats?.totalRebounds)
		// Assists
		stats[7] = createStatItem(context.getString(R.string.Assists), homeStats?.assists, awayStats?.assists)
		// Turnovers
		stats[8] = createStatItem(context.getString(R.string.Turnovers), homeStats?.turnOvers, awayStats?.turnOvers)
		// Steals
		stats[9] = createStatItem(context.getString(R.string.Steals), homeStats?.steals, awayStats?.steals)
		// Blocks
		stats[10] = createStatItem(context.getString(R.string.Blocks), homeStats?.blocks, awayStats?.blocks)
		// Received fouls
		stats[11] = createStatItem(context.getString(R.string.RecivedFouls), homeStats?.receivedFouls, awayStats?.receivedFouls)
		// Fouls
		stats[12] = createStatItem(context.getString(R.string.Fouls), homeStats?.fouls, awayStats?.fouls)

		// requireNoNulls throws if any slot was left empty, so the size above and the indices
		// filled must stay in step.
		return stats.requireNoNulls().toList()
	}

	/**
	 * A missing value counts as 0 for both the text and the comparison. A side is highlighted when
	 * it is at least the other, so 80 vs 75 highlights only home and a tie highlights both.
	 */
	fun createStatItem(title: String, homeValue: Int?, awayValue: Int?): MatchAreaBasketSummaryTeamStatsAdapter.StatItem {
		return MatchAreaBasketSummaryTeamStatsAdapter.StatItem(title, (homeValue ?: 0).toString(), (awayValue ?: 0).toString(), (homeValue ?: 0) >= (awayValue ?: 0), (homeValue ?: 0) <= (awayValue ?: 0))
	}


	fun createStatItem(title: String, homeValue: Int?, secondHomeValue: Int?, awayValue: Int?, secondAwayValue: Int?): MatchAreaBasketSummaryTeamStatsAdapter.StatItem {
		var homeHighlighted = false
		var awayHighlighted = false
		// Highlights are set only when all four values are present; otherwise neither side is
		// highlighted, though the text still shows 0 for any missing value.
		if (homeValue != null && secondHomeValue != null && awayValue != null && secondAwayValue != null) {
			// This is float division: 7 of 10 gives 0.7 and 5 of 8 gives 0.625, so only home is
			// highlighted. 0 of 0 gives NaN, every comparison with it is false, and neither side
			// is highlighted.
			val ratioHome = homeValue / secondHomeValue.toFloat()
			val ratioAway = awayValue / secondAwayValue.toFloat()
			homeHighlighted = ratioHome > ratioAway || ratioHome == ratioAway
			awayHighlighted = ratioHome < ratioAway || ratioHome == ratioAway
		}

		// The text reads made / attempted, for example "7 / 10".
		return MatchAreaBasketSummaryTeamStatsAdapter.StatItem(title, "${homeValue ?: 0} / ${secondHomeValue ?: 0}", "${awayValue ?: 0} / ${secondAwayValue ?: 0}", homeHighlighted, awayHighlighted)
	}
}
