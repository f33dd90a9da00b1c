/*
 * Renders the calendar filter sheet body. It first tags the body for analytics under the calendar
 * section and filter screen. It then hands off to Content, which shows an empty view, a loading
 * view or the filter sections, based on state read from contentState. All inputs are held as State
 * wrappers and passed on to the lambdas and holders that read them.
 */
package filter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel1
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.extension.trackable
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.filter.calendarFilterLambda0
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.filter.calendarFilterLambda3
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

class CalendarContent(
    private val analyticTrackerState: State<*>,
    private val contentState: State<*>,
    private val onRetryState: State<*>,
    private val bottomSheetState: BottomSheetState,
    private val filterHandlerState: State<*>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The analytics tag is built from the tracker state on each composition, together with the
        // CALENDAR section and FILTER screen identifiers.
        val modifier = Modifier.trackable(
            calendarFilterLambda0(analyticTrackerState),
            SectionType.CALENDAR.type,
            ScreenLevel1.FILTER.screen,
        )
        // The sections holder is created with kind 0, which selects the calendar branch of
        // SectionsContent rather than the rank layout; empty states use the DEFAULT id.
        Content(
            modifier,
            contentStateData = ContentStateData(
                state = calendarFilterLambda3(contentState),
                emptyStateId = EmptyStateId.DEFAULT,
            ),
            emptyContent = { emptyState -> EmptyStateContent(onRetryState)(emptyState) },
            loadingContent = { LoadingContent() },
            content = { SectionsContent(bottomSheetState, filterHandlerState, 0)() },
        )
    }
}
