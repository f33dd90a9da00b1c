/*
 * Suspending callback that forwards its invocation to the settings view model's openProfileArea
 * call.
 */
package app.settings

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel

internal class OpenProfileAreaReference(
    val viewModel: SettingsViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.openProfileArea()
    }
}
