/*
 * Turns a MatchUI into a view model intent: kind 0 sends OnAnalyticsTrack, any other kind sends
 * OnRadioBtnClick, and both carry the same match.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModelIntent

class MatchActionHandler(
    private val viewModel: TodayViewModel,
    private val kind: Int,
) : (MatchUI) -> Unit {
    override fun invoke(match: MatchUI) {
        when (kind) {
            0 -> viewModel.sendIntent(TodayViewModelIntent.OnAnalyticsTrack(match))
            else -> viewModel.sendIntent(TodayViewModelIntent.OnRadioBtnClick(match))
        }
    }
}
