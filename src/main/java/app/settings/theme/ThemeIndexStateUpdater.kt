/*
 * Returns a copy of the theme screen state with only the selected index replaced; the view model
 * supplies the index for the theme given at construction.
 */
package app.settings.theme

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewModelState
import com.lorneza.sdk.core.shared.model.Theme

class ThemeIndexStateUpdater(
    private val viewModel: ThemeViewModel,
    private val theme: Theme
) {

    suspend operator fun invoke(state: ThemeViewModelState): ThemeViewModelState {
        return state.copy(
            themeSelectedIndex = viewModel.getIndexOfSelectedTheme(theme)
        )
    }
}
