/*
 * On invoke, sends one intent to RankViewModel chosen by actionType. A value of 0 navigates up,
 * and every other value, including 1, sends OnRetry(true).
 */
package app.rank

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModelIntent

// Navigation and retry actions of the rank screen, selected by actionType
class RankNavigationAction(
    private val viewModel: RankViewModel,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> viewModel.sendIntent(RankViewModelIntent.NavigateUp)
            1 -> viewModel.sendIntent(RankViewModelIntent.OnRetry(true))
            else -> viewModel.sendIntent(RankViewModelIntent.OnRetry(true))
        }
    }
}
