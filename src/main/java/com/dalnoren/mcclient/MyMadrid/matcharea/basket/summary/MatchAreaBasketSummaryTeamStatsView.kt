/*
 * Shows the two team badges above a list of team statistics for a basketball match. Construction
 * inflates the layout, sets the title and attaches the list adapter. Each later call to
 * onBasketTeamStatsEntry loads both badges and turns the entry into rows through the mapper,
 * replacing the list's contents.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTeamStatsEntry
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage

class MatchAreaBasketSummaryTeamStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    //region VIEWS
    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val ivHomeBadge: ImageView by findView(R.id.ivHomeTeamBadge)
    private val ivAwayBadge: ImageView by findView(R.id.ivAwayTeamBadge)
    private val recyclerViewTeamStats: RecyclerView by findView(R.id.recyclerViewTeamStats)

    //endregion

    //region PROPERTIES

    private val adapter = MatchAreaBasketSummaryTeamStatsAdapter()

    /**
     * Created on first use, in the first onBasketTeamStatsEntry call, with this view's context.
     */
    private val mapper by lazy {
        MatchAreaBasketSummaryTeamStatItemMapper(context)
    }

    //region INIT

    init {
        orientation = VERTICAL
        // Children cannot take focus, so the card acts as a single block during focus navigation.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // Inflation comes before the lines below because the title and the list are found in the
        // layout it adds.
        inflate(context, R.layout.view_match_area_basket_summary_team_stats, this)
        tvTitle.text = context.getString(R.string.MatchAreaBasketTeamStats)
        recyclerViewTeamStats.layoutManager = LinearLayoutManager(context)
        recyclerViewTeamStats.adapter = adapter
    }

    //endregion

    //region FUNCTIONS

    fun onBasketTeamStatsEntry(entry : BasketTeamStatsEntry) {
        ivHomeBadge.loadImage(entry.homeStats?.teamBadgeUrl)
        ivAwayBadge.loadImage(entry.awayStats?.teamBadgeUrl)
        // Every entry replaces the whole row list, so earlier rows are not kept.
        adapter.onItems(mapper.map(entry))
    }

    //endregion
}
