package app.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel

/**
 * Reference to [SettingsViewModel.logOut], passing on the callback run once the logout is done.
 */
internal class LogOutReference(
    val viewModel: SettingsViewModel,
) : Function1<() -> Unit, Unit> {
    /**
     * onLogoutConfirmed goes to logOut unchanged; this class never calls it itself.
     */
    override operator fun invoke(onLogoutConfirmed: () -> Unit) {
        viewModel.logOut(onLogoutConfirmed = onLogoutConfirmed)
    }
}
