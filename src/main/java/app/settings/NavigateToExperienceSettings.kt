/*
 * Suspending callback that asks the settings view model to navigate to the experience settings
 * destination, converting the app destination before navigating.
 */
package app.settings

import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel
import com.lorneza.sdk.core.ui.base.navigateTo

internal class NavigateToExperienceSettings(
    val viewModel: SettingsViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.navigateTo(destination = AppDestination.SettingsExperience.toNavDestination())
    }
}
