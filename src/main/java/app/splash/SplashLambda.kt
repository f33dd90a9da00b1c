/*
 * Runs one of three splash actions, chosen by the mode given at construction.
 */
package app.splash

import app.tooltip.TooltipEventObserver
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewModelIntent

// One callback class shared by several splash actions; the mode picks the action.
internal class SplashLambda(
    private val viewModel: SplashViewModel,
    private val mode: Int
) : () -> Any? {

    /**
     * Modes 0 and 1 return Unit after their side effect. Any other mode, such as 2 or -1, reads
     * and returns the current remote config value.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> {
            viewModel.sendIntent(SplashViewModelIntent.SplashBadgeVisibility(true))
            Unit
        }
        1 -> {
            viewModel.observeEvent(block = TooltipEventObserver(viewModel, null, 4))
            Unit
        }
        else -> viewModel.remoteConfigurationProvider.get().remoteConfigAsFlow.value
    }
}
