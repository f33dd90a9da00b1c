/*
 * Shows a football match summary list whose setup is put off until lazyComponent fires onLazyInit.
 * At that point the layout is inflated, the controller's adapter is attached, and LiveData from
 * the data provider is observed. Each live match update, and each stats update unless the team is
 * the women's team, is written into a property of the controller.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.MatchAreaDataProvider
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponent
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentAdapter
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentOwner
import com.dalnoren.mcclient.MyMadrid.utils.findView

class MatchAreaFootballSummaryView(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val matchAreaDataProvider: MatchAreaDataProvider,
    private val rmTeamId: String
) : ConstraintLayout(context, null, 0), LazyComponentOwner {

    /**
     * Hands onLazyInit to LazyComponentAdapter. In this class, that lambda is the only caller of
     * onLazyInit.
     */
    override val lazyComponent: LazyComponent = LazyComponentAdapter { onLazyInit() }

    private val recyclerViewSummary: RecyclerView by findView(R.id.recyclerViewSummary)

    /**
     * Built on first access, which is the adapter read in onLazyInit.
     */
    private val summaryController: MatchAreaFootballSummaryController by lazy {
        MatchAreaFootballSummaryController(rmTeamId)
    }

    /**
     * Meant to run once. A second run would inflate the layout again and add duplicate observers.
     */
    private fun onLazyInit() {
        inflate(context, R.layout.view_match_area_summary_football, this)

        recyclerViewSummary.layoutManager = LinearLayoutManager(context)
        recyclerViewSummary.adapter = summaryController.adapter

        // Observers are bound to lifecycleOwner, so they get updates only while it is active and
        // are removed when it is destroyed.
        matchAreaDataProvider.footballLiveMatchLiveData.observe(lifecycleOwner) { match ->
            summaryController.footballLiveMatch = match
        }

        // Match stats are not shown for the women's team
        if(rmTeamId != AppConfigurationHandler.getInstance().realMadridWomensFootbalTeamId) {
            // When rmTeamId matches the configured women's team id, footballMatchStatsData is
            // never set from here.
            matchAreaDataProvider.footballStatsLiveData.observe(lifecycleOwner) { data ->
                summaryController.footballMatchStatsData = data
            }
        }

    }
}
