package app.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModelIntent

/**
 * Sends one of the Settings screen intents: 0 navigates up, 1 starts the login, anything else retries.
 */
internal class SettingsIntentAction(
    val viewModel: SettingsViewModel,
    val action: Int,
) : Function0<Unit> {
    /**
     * Codes other than 0 and 1, negatives included, all send OnRetry; no code is rejected.
     */
    override fun invoke(): Unit = when (action) {
        0 -> viewModel.sendIntent(SettingsViewModelIntent.NavigateUp)
        1 -> viewModel.sendIntent(SettingsViewModelIntent.DoLogin)
        else -> viewModel.sendIntent(SettingsViewModelIntent.OnRetry)
    }
}
