/*
 * Wraps one view-model call, chosen by kind: 0 returns the tab items, 1 sends GetScheduleList, and
 * any other value sends OnBannerClick.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModelIntent

class RMTVViewModelCallback(private val viewModel: RMTVViewModel,
    private val kind: Int) : () -> Any? {

    override fun invoke(): Any? =
        when(kind) {
            0 -> viewModel.tabItems
            1 -> {
                viewModel.sendIntent(RMTVViewModelIntent.GetScheduleList)
                // The intent branches return Unit, so the function type's Any? result is always
                // given a value.
                Unit
            }
            else -> {
                viewModel.sendIntent(RMTVViewModelIntent.OnBannerClick)
                Unit
            }
        }
}
