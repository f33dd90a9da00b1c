/*
 * Builds the basketball match summary page, whose setup waits until its lazy component runs
 * onLazyInit. That step inflates the layout, connects the list to the summary controller's adapter
 * and starts observing three streams from the data provider: the live match, team stats and player
 * stats. Each stream's result is either mapped or passed straight into a controller property. All
 * three streams share one error view, so whichever stream emitted last decides whether that view
 * is shown.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.MatchAreaDataProvider
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponent
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentAdapter
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentOwner
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView

class MatchAreaBasketSummaryView(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val dataProvider: MatchAreaDataProvider
) : ConstraintLayout(context, null, 0),
    LazyComponentOwner {

    //region PROPERTIES

    private val recyclerViewSummary by findView<RecyclerView>(R.id.recyclerViewSummary)
    private val errorView: ErrorView by findView(R.id.errorSummary)

    /**
     * Nothing is inflated or observed in the constructor; the layout and the observers appear only
     * when this component triggers onLazyInit.
     */
    override val lazyComponent: LazyComponent = LazyComponentAdapter { onLazyInit() }

    private val summaryController by lazy { MatchAreaBasketSummaryController() }
    private val versusAdapterMapper by lazy { VersusAdapterMapper(context) }

    //endregion

    //region FUNCTIONS

    private fun onLazyInit() {
        // Inflation comes first because the list and the error view below are found in the layout
        // it adds.
        inflate(context, R.layout.view_match_area_summary_football, this)
        recyclerViewSummary.layoutManager = LinearLayoutManager(context)
        recyclerViewSummary.adapter = summaryController.adapter
        errorView.setMessageById(R.string.NoMatchData)
        dataProvider.basketLiveMatchLiveData.observe(lifecycleOwner) { entry ->
            if (entry == null) {
                errorView.visible()
                return@observe
            } else {
                errorView.gone()
            }

            val items = versusAdapterMapper.map(entry)
            summaryController.versusPartials = items
        }
        dataProvider.basketTeamStatsLiveData.observe(lifecycleOwner) { entry ->
            if ((entry.homeStats == null || entry.awayStats == null)) {
                errorView.visible()
            } else {
                errorView.gone()
                summaryController.basketTeamStatsEntry = entry
            }
        }
        dataProvider.basketPlayersStatsLiveData.observe(lifecycleOwner) {entry ->
            if (entry.awayPlayersStats.isEmpty() && entry.awayTeamName == null && entry.homePlayersStats.isEmpty() && entry.homeTeamName == null) {
                errorView.visible()
            } else {
                errorView.gone()
                summaryController.basketPlayerStatsEntry = entry
            }
        }

    }

    //endregion

}
