/*
 * Fills the settings state's terms-and-conditions elements from the view model's app files and
 * leaves other fields unchanged.
 */
package app.settings

import com.dalnoren.mcclient.MyMadrid.shared.util.getTermsFromFile
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModelState
import kotlinx.collections.immutable.toPersistentList

class TermsStateUpdate(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke(currentState: SettingsViewModelState): SettingsViewModelState {
        // The list from getTermsFromFile is converted to a persistent list before it is stored.
        return currentState.copy(
            termsAndConditionsElements = getTermsFromFile(viewModel.appFiles).toPersistentList()
        )
    }
}
