/*
 * Wraps viewModel.getData as a plain no-argument callback, which EmptyStateContent uses as its
 * click handler.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel

class GetDataFunctionReference(
    private val receiver: TodayViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.getData()
    }
}
