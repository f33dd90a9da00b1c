package app.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel

/**
 * Reference to [SettingsViewModel.logOut], passing on the callback run once the logout is done.
 */
internal class LogOutReference(
    val viewModel: SettingsViewModel,
) : Function1<() -> Unit, Unit> {
    /**
     * p1 goes to logOut unchanged; this class never calls it itself.
     */
    override operator fun invoke(p1: () -> Unit) {
        viewModel.logOut(onLogoutConfirmed = p1)
    }
}
