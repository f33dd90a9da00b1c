/*
 * Shows a basketball box-score table in a RecyclerView. Its data is one mixed list of header rows
 * (DecoratorItem) and player rows (BasketPlayerStat). onData swaps in a new list and redraws
 * everything. getItemViewType maps each element's runtime class to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the same set of stat columns for both
 * kinds of row. Both layouts must therefore contain every view id the two holders look up.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketPlayerStat
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.stringFormatPercentage

/**
 * Rows of any class other than DecoratorItem or BasketPlayerStat are rejected with
 * IllegalStateException, first in getItemViewType and again in onCreateViewHolder.
 */
class MatchAreaBasketSummaryPlayersStatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These values only need to differ from each other, because getItemViewType produces them
         * and onCreateViewHolder switches on them.
         */
        private const val ITEM_TYPE_DECORATOR = 0
        private const val ITEM_TYPE_STAT = 1
    }

    /**
     * Starts empty, so getItemCount returns 0 and nothing is bound until onData is called.
     */
    private var data: List<Any> = emptyList()

    /**
     * Passing false for attachToRoot lets the layout params of the parent apply without adding the
     * view; RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_DECORATOR -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_basket_players_stats_decorator, parent, false)
                    .let { view -> DecoratorViewHolder(view) }
            }

            ITEM_TYPE_STAT -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_match_area_basket_players_stats, parent, false)
                    .let { view -> PlayerStatsViewHolder(view) }
            }

            else -> throw IllegalStateException("Unknown ViewType")
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Each branch checks both the holder type and the item type, so a holder paired with the wrong
     * kind of item is left unbound rather than crashing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]

        // Header cells receive preformatted strings as they are, with no conversion.
        if (holder is DecoratorViewHolder && item is DecoratorItem) {
            with(holder) {
                tvPlayedTime.text = item.playedTimeText
                tvPoints.text = item.pointsText
                tvTwoPointsShots.text = item.twoPointsShotsText
                tvTwoPointsShotsAccuracy.text = item.twoPointsShotsAccuracyText
                tvThreePointsShots.text = item.threePointsShotsText
                tvThreePointsShotsAccuracy.text = item.threePointsShotsAccuracyText
                tvFreeShots.text = item.freeShotsText
                tvFreeShotsAccuracy.text = item.freeShotsAccuracyText
                tvTotalRebounds.text = item.totalReboundsText
                tvOffensiveRebounds.text = item.offensiveReboundsText
                tvDefensiveRebounds.text = item.defensiveReboundsText
                tvAssists.text = item.assistsText
                tvBlocks.text = item.blocksText
                tvSteals.text = item.stealsText
                tvFouls.text = item.foulsText
                tvEvaluation.text = item.evaluationText
            }
        }

        if (holder is PlayerStatsViewHolder && item is BasketPlayerStat) {
            with(holder) {
                // Parity uses the adapter position, and header rows count toward it. With a header
                // at position 0, the first player at position 1 gets the odd color and the next
                // player gets the even one.
                val background = itemView.context.color(
                    if (position % 2 == 0) R.color.matchAreaBasketPlayerStatsEvenColor
                    else R.color.matchAreaBasketPlayerStatsOddColor
                )
                itemView.setBackgroundColor(background)

                // The value is divided by 60 to show minutes. If playedSeconds is an integer type
                // the remainder is dropped, so 150 seconds shows as 2.
                tvPlayedTime.text = item.playedSeconds?.div(60)?.toString()
                // A null field sets null text, which a TextView displays as empty. Every field is
                // reassigned on each bind, so a recycled view never keeps a previous player's
                // value.
                tvPoints.text = item.points?.toString()
                // A shot cell is left blank when either of its two counts is missing.
                tvTwoPointsShots.text = item.twoPointsShotsScored?.let { scored -> item.twoPointsShots?.let { "$scored/$it" } }
                // The percentage formatting comes from the stringFormatPercentage extension. A
                // null accuracy leaves the cell blank.
                tvTwoPointsShotsAccuracy.text = item.twoPointsShotsAccuracy?.stringFormatPercentage()
                tvThreePointsShots.text = item.threePointsShotsScored?.let { scored -> item.threePointsShots?.let { "$scored/$it" } }
                tvThreePointsShotsAccuracy.text = item.threePointsShotsAccuracy?.stringFormatPercentage()
                tvFreeShots.text = item.freeShotsScored?.let { scored -> item.freeShots?.let { "$scored/$it" } }
                tvFreeShotsAccuracy.text = item.freeShotsAccuracy?.stringFormatPercentage()
                tvTotalRebounds.text = item.totalRebounds?.toString()
                tvOffensiveRebounds.text = item.offensiveRebounds?.toString()
                tvDefensiveRebounds.text = item.defensiveRebounds?.toString()
                tvAssists.text = item.assists?.toString()
                tvBlocks.text = item.blocks?.toString()
                tvSteals.text = item.steals?.toString()
                tvFouls.text = item.fouls?.toString()
                tvEvaluation.text = item.evaluation?.toString()
            }
        }
    }

    /**
     * Called before onCreateViewHolder for each position, so an unsupported element fails here
     * first.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is BasketPlayerStat -> ITEM_TYPE_STAT
            is DecoratorItem -> ITEM_TYPE_DECORATOR
            else -> throw IllegalStateException("Unknown ViewType")
        }
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged. Every visible row is rebound without
     * item-level change animations, even if only one value changed.
     */
    fun onData(playersStats: List<Any>) {
        data = playersStats
        notifyDataSetChanged()
    }

    /**
     * Declares the same fields and ids as PlayerStatsViewHolder. Only the inflated layout differs,
     * and onBindViewHolder tells the two apart by class alone.
     */
    class DecoratorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPlayedTime: TextView by findView(R.id.tvPlayedTime)
        val tvPoints: TextView by findView(R.id.tvPoints)
        val tvTwoPointsShots: TextView by findView(R.id.tvTwoPointsShots)
        val tvTwoPointsShotsAccuracy: TextView by findView(R.id.tvTwoPointsShotsAccuracy)
        val tvThreePointsShots: TextView by findView(R.id.tvThreePointsShots)
        val tvThreePointsShotsAccuracy: TextView by findView(R.id.tvThreePointsShotsAccuracy)
        val tvFreeShots: TextView by findView(R.id.tvFreeShots)
        val tvFreeShotsAccuracy: TextView by findView(R.id.tvFreeShotsAccuracy)
        val tvOffensiveRebounds: TextView by findView(R.id.tvOffensiveRebounds)
        val tvDefensiveRebounds: TextView by findView(R.id.tvDefensiveRebounds)
        val tvTotalRebounds: TextView by findView(R.id.tvTotalRebounds)
        val tvAssists: TextView by findView(R.id.tvAssists)
        val tvSteals: TextView by findView(R.id.tvSteals)
        val tvBlocks: TextView by findView(R.id.tvBlocks)
        val tvFouls: TextView by findView(R.id.tvFouls)
        val tvEvaluation: TextView by findView(R.id.tvEvaluation)
    }

    /**
     * Any id added here must also exist in the player layout and be assigned in onBindViewHolder.
     */
    class PlayerStatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPlayedTime: TextView by findView(R.id.tvPlayedTime)
        val tvPoints: TextView by findView(R.id.tvPoints)
        val tvTwoPointsShots: TextView by findView(R.id.tvTwoPointsShots)
        val tvTwoPointsShotsAccuracy: TextView by findView(R.id.tvTwoPointsShotsAccuracy)
        val tvThreePointsShots: TextView by findView(R.id.tvThreePointsShots)
        val tvThreePointsShotsAccuracy: TextView by findView(R.id.tvThreePointsShotsAccuracy)
        val tvFreeShots: TextView by findView(R.id.tvFreeShots)
        val tvFreeShotsAccuracy: TextView by findView(R.id.tvFreeShotsAccuracy)
        val tvOffensiveRebounds: TextView by findView(R.id.tvOffensiveRebounds)
        val tvDefensiveRebounds: TextView by findView(R.id.tvDefensiveRebounds)
        val tvTotalRebounds: TextView by findView(R.id.tvTotalRebounds)
        val tvAssists: TextView by findView(R.id.tvAssists)
        val tvSteals: TextView by findView(R.id.tvSteals)
        val tvBlocks: TextView by findView(R.id.tvBlocks)
        val tvFouls: TextView by findView(R.id.tvFouls)
        val tvEvaluation: TextView by findView(R.id.tvEvaluation)
    }

    /**
     * Holds already-formatted header texts, one per column, in the order onBindViewHolder reads
     * them. A null text leaves that header cell empty.
     */
    class DecoratorItem(
        val playedTimeText: String?,
        val pointsText: String?,
        val twoPointsShotsText: String?,
        val twoPointsShotsAccuracyText: String?,
        val threePointsShotsText: String?,
        val threePointsShotsAccuracyText: String?,
        val freeShotsText: String?,
        val freeShotsAccuracyText: String?,
        val totalReboundsText: String?,
        val offensiveReboundsText: String?,
        val defensiveReboundsText: String?,
        val assistsText: String?,
        val blocksText: String?,
        val stealsText: String?,
        val foulsText: String?,
        val evaluationText: String?,
    )

}
