/*
 * Suspend event handler that calls getData without reading its Unit payload;
 * EventSubscriptionLambda runs it on AllReadyEvent.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel

class RefreshDataLambda(
    private val viewModel: TodayViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        viewModel.getData()
    }
}
