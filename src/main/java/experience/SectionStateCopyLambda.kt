/*
 * Returns a copy of the given state whose sectionState comes from the view model's filterHandler,
 * with every other field unchanged.
 */
package experience

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewModelState

fun sectionStateCopyLambda(
    state: ExperienceViewModelState,
    viewModel: ExperienceViewModel
): ExperienceViewModelState {

    return state.copy(sectionState = viewModel.filterHandler.sectionState)
}
