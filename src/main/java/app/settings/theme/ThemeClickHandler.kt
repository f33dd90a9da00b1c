/*
 * Runs one theme-screen action, chosen by the integer code fixed at construction, on the view
 * model each time the handler is invoked.
 */
package app.settings.theme

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemViewModelIntent
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel
import com.lorneza.sdk.core.shared.model.Theme

class ThemeClickHandler(
    private val viewModel: ThemeViewModel,
    private val action: Int
) {

    operator fun invoke() {
        when (action) {
            0 -> viewModel.sendIntent(ThemViewModelIntent.NavigateUp)
            1 -> viewModel.changeThemeTo(Theme.SYSTEM)
            // Any code other than 0, 1 or 2, including negative ones, falls through to the dark
            // theme.
            2 -> viewModel.changeThemeTo(Theme.LIGHT)
            else -> viewModel.changeThemeTo(Theme.DARK)
        }
    }
}
