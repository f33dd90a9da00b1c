/*
 * Serves several no-argument actions through one type chosen by kind. Kinds 0 to 2 send the
 * force-index, your-area and refresh intents and return Unit. Kind 3 and above read configuration
 * and return it or null.
 */
package app.today

import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModelIntent

class TodayViewModelAction(
    private val viewModel: TodayViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                viewModel.sendIntent(TodayViewModelIntent.OnForceIndex)
                return Unit
            }

            1 -> {
                viewModel.sendIntent(TodayViewModelIntent.OnYourAreaBtnClick)
                return Unit
            }

            2 -> {
                viewModel.sendIntent(TodayViewModelIntent.OnRefreshContent)
                return Unit
            }

            // Emulator configuration, only when emulation is on
            3 -> {
                // Yields null when there is no emulator configuration or when its emulated flag is
                // false.
                return viewModel.emulatorConfigurationProvider.emulatorConfiguration?.takeIf {
                    it.emulated
                }
            }

            // Preseason squads, only when at least one of them is enabled
            else -> {
                // Returns the preseason entries only when at least one has enabled equal to true,
                // so a null enabled counts as off. A missing config or preseason gives null.
                return viewModel.remoteConfigurationProvider.remoteConfigAsFlow.value?.preseason?.takeIf { p ->
                    p.any { o -> o.enabled == true }
                }
            }
        }
    }
}
