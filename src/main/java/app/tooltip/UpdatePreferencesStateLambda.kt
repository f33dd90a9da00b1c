/*
 * A suspend state reducer, used when saving, that copies the tooltip state with non-null
 * preferences replaced and every other field kept.
 */
package app.tooltip

import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipViewModelState

class UpdatePreferencesStateLambda(
    private val preferences: UserSharedPreferences
) : suspend (TooltipViewModelState) -> TooltipViewModelState {
    override suspend fun invoke(it: TooltipViewModelState) = it.copy(
        preferences = preferences
    )
}
