/*
 * Wraps a RankViewModel so that calling this function forwards the CompetitionRankUI to
 * onApplyCompetitionFilterAnalytics and does nothing else.
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel

// Function reference to RankViewModel.onApplyCompetitionFilterAnalytics
private class CompetitionFilterAnalyticsRef(private val viewModel: RankViewModel) : (CompetitionRankUI) -> Unit {
    override fun invoke(competition: CompetitionRankUI) {
        viewModel.onApplyCompetitionFilterAnalytics(competition)
    }
}
