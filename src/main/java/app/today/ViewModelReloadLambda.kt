/*
 * Suspend handler that reloads the matches with loadMatches(true, true); EventSubscriptionLambda
 * runs it on squad selection changes.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel

class ViewModelReloadLambda(
    private val viewModel: TodayViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        viewModel.loadMatches(true, true)
    }
}
