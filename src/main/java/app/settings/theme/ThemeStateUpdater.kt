/*
 * Builds the theme screen state from the given item list and the theme held in the static local
 * configuration, whose position in that list the view model resolves.
 */
package app.settings.theme

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.CheckIconItem
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModelState
import com.lorneza.sdk.core.shared.model.Theme
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic

class ThemeStateUpdater(
    private val themes: List<CheckIconItem>,
    private val viewModel: ThemeViewModel
) {

    suspend operator fun invoke(state: ThemeViewModelState): ThemeViewModelState {
        // The theme is read on each invocation, not at construction, so every call reflects the
        // configuration current at that moment.
        val theme = localConfigurationStateStatic.theme
        val index = viewModel.getIndexOfSelectedTheme(theme)
        return state.copy(
            items = themes,
            themeSelectedIndex = index
        )
    }
}
