/*
 * Shows the empty view for the calendar filter, with a retry action derived from the retry state.
 */
package filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.filter.calendarFilterLambda2

class EmptyStateContent(
    private val onRetryState: State<*>,
) {
    @Composable
    operator fun invoke(emptyState: EmptyState) {
        // The empty view is always forced visible, and its retry callback is rebuilt from
        // onRetryState on each composition.
        EmptyContent(
            emptyState = emptyState,
            showEmptyView = true,
            onRetry = calendarFilterLambda2(onRetryState),
        )
    }
}
