/*
 * A state transform that returns a copy of the view state with experienceViewState replaced and
 * all other fields kept.
 */
package app.match.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModelState

class ExperienceStateCoroutine(private val experience: ExperienceViewState) {
    public suspend fun invoke(value: MatchItemViewModelState): MatchItemViewModelState {
        return value.copy(experienceViewState = experience)
    }
}
