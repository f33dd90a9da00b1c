/*
 * Maps an index to a newly created default state value on each call. The result is a
 * mutableStateOf(false) flag, one of several view-model state objects, or Unit.
 */
package app.ui.compose2

import androidx.compose.runtime.mutableStateOf
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationsViewModelState

class DefaultStateFactory(private val stateIndex: Int) : () -> Any {
    /**
     * Indexes 2, 3, 4 and 6 give Boolean flags starting false; 5, 13, 24, 26 and 27 give
     * view-model states, for example 13 gives a new SettingsViewModelState; every other index,
     * including negatives and values above 28, gives Unit.
     */
    override operator fun invoke(): Any = when (stateIndex) {
        0 -> Unit
        1 -> Unit
        2 -> mutableStateOf(false)
        3 -> mutableStateOf(false)
        4 -> mutableStateOf(false)
        5 -> RootViewModelState()
        6 -> mutableStateOf(false)
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> Unit
        11 -> Unit
        12 -> Unit
        13 -> SettingsViewModelState()
        14 -> Unit
        15 -> Unit
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> Unit
        23 -> Unit
        24 -> ExperienceViewModelState()
        25 -> Unit
        26 -> LanguageViewModelState()
        27 -> NotificationsViewModelState()
        28 -> Unit
        else -> Unit
    }
}
