/*
 * A state reducer that returns a copy of the tooltip state with preferences replaced, possibly by
 * null, and keeps every other field.
 */
package app.tooltip

import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModelState

class SetStateWithPreferencesLambda(private val preferences: UserSharedPreferences?) {
    operator fun invoke(it: TooltipViewModelState) = it.copy(
        preferences = preferences
    )
}
