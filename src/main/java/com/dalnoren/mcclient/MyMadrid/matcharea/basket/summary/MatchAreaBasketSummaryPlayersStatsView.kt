/*
 * Shows a basketball player stats table for one team at a time, with a radio group switching
 * between the home and away team. `onPlayersStats` stores the incoming entry, labels both buttons
 * with the team names and renders whichever team is checked. Switching the radio selection later
 * re-renders from the stored entry. `update` fills two parallel RecyclerViews, one with player
 * names and one with numeric columns, and sends a tracking event. Each list gets its own header
 * row, and each ends with a trailing row: a footer on the names side and computed team totals on
 * the stats side.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayerStat
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayerStatsEntry
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.stringFormatPercentage

/**
 * The constructor defaults let the view be built from code or inflated from XML with or without a
 * style attribute.
 */
class MatchAreaBasketSummaryPlayersStatsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTitle by findView<TextView>(R.id.tv_title)

    private val sgTeams by findView<RadioGroup>(R.id.sgTeams)

    private val btHomeTeam by findView<RadioButton>(R.id.btHomeTeam)
    private val btAwayTeam by findView<RadioButton>(R.id.btAwayTeam)

    private val recyclerViewPlayerNames by findView<RecyclerView>(R.id.recyclerViewPlayerNames)
    private val recyclerViewPlayerStats by findView<RecyclerView>(R.id.recyclerViewPlayerStats)

    private val playerNamesAdapter = MatchAreaBasketSummaryPlayersStatsPlayersAdapter()
    private val playerStatsAdapter = MatchAreaBasketSummaryPlayersStatsAdapter()

    /**
     * Holds the latest entry so the radio listener can re-render without new data; it stays null
     * until `onPlayersStats` is first called.
     */
    private var playerStatsEntry: BasketPlayerStatsEntry? = null

    private val playerNamesAdapterHeader =
            MatchAreaBasketSummaryPlayersStatsPlayersAdapter.HeaderItem(
                    context.getString(R.string.Player)
            )

    private val playerNamesAdapterFooter =
            MatchAreaBasketSummaryPlayersStatsPlayersAdapter.FooterItem(
                    context.getString(R.string.MatchAreaBasketPlayerStatsAllPlayers)
            )

    /**
     * Column titles for the stats header, in the same order as the totals row built in `update`,
     * so each total lands under its title.
     */
    private val playerStatsHeader = MatchAreaBasketSummaryPlayersStatsAdapter.DecoratorItem(
            context.getString(R.string.MatchAreaBasketPlayerStatsPlayedTime),
            context.getString(R.string.MatchAreaBasketPlayerStatsPoints),
            context.getString(R.string.MatchAreaBasketPlayerStatsTwoPointsShots),
            context.getString(R.string.MatchAreaBasketPlayerStatsTwoPointsShotsAverage),
            context.getString(R.string.MatchAreaBasketPlayerStatsThreePointsShots),
            context.getString(R.string.MatchAreaBasketPlayerStatsThreePointsShotsAverage),
            context.getString(R.string.MatchAreaBasketPlayerStatsFreePointsShots),
            context.getString(R.string.MatchAreaBasketPlayerStatsFreePointsShotsAverage),
            context.getString(R.string.MatchAreaBasketPlayerStatsTotalRebounds),
            context.getString(R.string.MatchAreaBasketPlayerStatsOffensiveRebounds),
            context.getString(R.string.MatchAreaBasketPlayerStatsDefensiveRebounds),
            context.getString(R.string.MatchAreaBasketPlayerStatsAssists),
            context.getString(R.string.MatchAreaBasketPlayerStatsBlocks),
            context.getString(R.string.MatchAreaBasketPlayerStatsSteals),
            context.getString(R.string.MatchAreaBasketPlayerStatsPersonalFouls),
            context.getString(R.string.MatchAreaBasketPlayerStatsEvaluation)
    )

    init {
        orientation = VERTICAL
        // Blocks focus from reaching any child, including the two RecyclerViews and the radio
        // buttons.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Runs before the `findView`-backed fields are first read below, so the layout's children
        // exist when they are looked up.
        inflate(context, R.layout.view_match_area_basket_summary_player_stats, this)

        tvTitle.text = context.getString(R.string.MatchAreaBasketPlayerStats)
        // If the user switches teams before any entry has arrived, `update` still runs, with a
        // null team name and an empty list. The tables then show only their header and trailing
        // rows, with every total at zero.
        sgTeams.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.btHomeTeam -> update(
                        playerStatsEntry?.homeTeamName,
                        playerStatsEntry?.homePlayersStats ?: emptyList()
                )
                R.id.btAwayTeam -> update(
                        playerStatsEntry?.awayTeamName,
                        playerStatsEntry?.awayPlayersStats ?: emptyList()
                )
            }
        }

        recyclerViewPlayerNames.layoutManager = LinearLayoutManager(context)
        recyclerViewPlayerStats.layoutManager = LinearLayoutManager(context)
        recyclerViewPlayerNames.adapter = playerNamesAdapter
        recyclerViewPlayerStats.adapter = playerStatsAdapter
    }

    /**
     * Renders nothing new when neither radio button is checked, since neither `when` branch
     * matches; only the button labels and the stored entry change.
     */
    fun onPlayersStats(playerStatsEntry: BasketPlayerStatsEntry) {
        btHomeTeam.text = playerStatsEntry.homeTeamName
        btAwayTeam.text = playerStatsEntry.awayTeamName
        // Stored before rendering so that later radio changes read this entry rather than a stale
        // one.
        this.playerStatsEntry = playerStatsEntry
        when (sgTeams.checkedRadioButtonId) {
            R.id.btHomeTeam -> update(
                    playerStatsEntry.homeTeamName,
                    playerStatsEntry.homePlayersStats
            )
            R.id.btAwayTeam -> update(
                    playerStatsEntry.awayTeamName,
                    playerStatsEntry.awayPlayersStats
            )
        }
    }

    /**
     * Every call, whether from new data or a radio change, sends one tracking event before
     * rebuilding both adapters' data.
     */
    private fun update(teamName: String?, playerStats: List<BasketPlayerStat>) {
        BITracker.trackBusinessNavigationAtOnce(
                insightsNavigationTransaction {
                    setTriggeredBy("SelectedStats")
                    setToParams(teamName)
                }
        )

        // Both lists get `playerStats.size + 2` items (a header, the players, then one trailing
        // row), so the names and stats lists have equal length.
        playerNamesAdapter.onData(
                mutableListOf<Any>().apply {
                    add(playerNamesAdapterHeader)
                    addAll(playerStats)
                    add(playerNamesAdapterFooter)
                }.toList()
        )

        // Averages only count players with a positive accuracy
        val twoPointShotsAverage = playerStats.asSequence()
                .mapNotNull { it.twoPointsShotsAccuracy }
                .filter { it > 0 }
                .toList().let {
                    // `coerceAtLeast(1)` turns an empty list into `sum / 1`, giving 0 instead of
                    // dividing by zero. Example: accuracies 50, 0, null and 70 leave 50 and 70
                    // after the filters, so the average is 120 / 2 = 60.
                    it.sum() / it.size.coerceAtLeast(1)
                }

        val threePointShotsAverage = playerStats.asSequence()
                .mapNotNull { it.threePointsShotsAccuracy }
                .filter { it > 0 }
                .toList().let {
                    it.sum() / it.size.coerceAtLeast(1)
                }

        val freePointShotsAverage = playerStats.asSequence()
                .mapNotNull { it.freeShotsAccuracy }
                .filter { it > 0 }
                .toList().let {
                    it.sum() / it.size.coerceAtLeast(1)
                }

        // Each pair is scored to attempted, with null counts treated as 0; for example, players
        // with 2/4 and 3/5 give the pair (5, 9), shown as "5/9".
        val twoPointsShots = playerStats.sumBy { it.twoPointsShotsScored ?: 0 } to playerStats.sumBy { it.twoPointsShots ?: 0 }
        val threePointsShots = playerStats.sumBy { it.threePointsShotsScored ?: 0 } to playerStats.sumBy { it.threePointsShots ?: 0 }
        val freePointsShots = playerStats.sumBy { it.freeShotsScored ?: 0 } to playerStats.sumBy { it.freeShots ?: 0 }

        playerStatsAdapter.onData(
                mutableListOf<Any>().apply {
                    add(playerStatsHeader)
                    addAll(playerStats)
                    // The totals row sums each column across the team's players, with a null stat
                    // adding 0, and uses the same field order as `playerStatsHeader`.
                    add(
                            MatchAreaBasketSummaryPlayersStatsAdapter.DecoratorItem(
                                    (playerStats.sumBy { it.playedSeconds ?: 0 } / 60).toString(),
                                    playerStats.sumBy { it.points ?: 0 }.toString(),
                                    "${twoPointsShots.first}/${twoPointsShots.second}",
                                    twoPointShotsAverage.stringFormatPercentage(),
                                    "${threePointsShots.first}/${threePointsShots.second}",
                                    threePointShotsAverage.stringFormatPercentage(),
                                    "${freePointsShots.first}/${freePointsShots.second}",
                                    freePointShotsAverage.stringFormatPercentage(),
                                    (playerStats.sumBy { it.totalRebounds ?: 0 }).toString(),
                                    (playerStats.sumBy { it.offensiveRebounds ?: 0 }).toString(),
                                    (playerStats.sumBy { it.defensiveRebounds ?: 0 }).toString(),
                                    (playerStats.sumBy { it.assists ?: 0 }).toString(),
                                    (playerStats.sumBy { it.blocks ?: 0 }).toString(),
                                    (playerStats.sumBy { it.steals ?: 0 }).toString(),
                                    (playerStats.sumBy { it.fouls ?: 0 }).toString(),
                                    (playerStats.sumBy { it.evaluation ?: 0 }).toString()
                            )
                    )
                }.toList()
        )
    }
}
