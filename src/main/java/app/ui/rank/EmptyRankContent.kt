/*
 * Shows the shared empty view in its lazy form, reading the filter state's value during
 * composition so that a change to that state recomposes this view.
 */
package app.ui.rank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState

@Composable
fun EmptyRankContent(
    state: EmptyState,
    filterIsEnabled: State<MatchScheduleFilterState>,
) {
    EmptyContent(
        state = state,
        lazyView = true,
        filterState = filterIsEnabled.value,
    )
}
