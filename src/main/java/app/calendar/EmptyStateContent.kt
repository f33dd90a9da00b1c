/*
 * Shows the shared empty-content view for the given state. Its padding uses the defaults except
 * for a top value taken from a dimension resource, and its action makes the view model load its
 * data again.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.extension.defaultPaddingValues
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.CalendarViewModel

@Composable
fun EmptyStateContent(state: EmptyState, viewModel: CalendarViewModel) {
    EmptyContent(
        state = state,
        paddingValues = defaultPaddingValues(
            top = dimensionResource(2131166233),
        ),
        action = ReloadDataAction(viewModel)
    )
}
