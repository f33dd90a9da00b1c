/*
 * Logout sequence run as a suspending block that takes a coroutine scope but never uses it; the
 * steps run strictly in order.
 */
package app.settings

import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel
import com.lorneza.sdk.core.ui.base.navigateTo
import kotlinx.coroutines.CoroutineScope

internal class PerformLogout(
    val viewModel: SettingsViewModel,
    val onLogoutConfirmed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.analytics.sendLogoutButtonTrackingEvent()
        viewModel.doLogout()
        // The confirmation callback runs after doLogout and before navigating to the home
        // destination.
        onLogoutConfirmed()
        viewModel.navigateTo(destination = AppDestination.Home.toNavDestination())
    }
}
