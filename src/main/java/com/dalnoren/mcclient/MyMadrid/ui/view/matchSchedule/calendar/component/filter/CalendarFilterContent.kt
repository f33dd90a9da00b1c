package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.component.section.Sections
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.ui.component.button.PrimaryButton

/**
 * The filter sheet's body: the squads and competitions to choose (the handler's sections) and the
 * button that applies the choice and closes the sheet. While the competitions load or failed, the
 * matching state shows instead, with a retry.
 */
@Composable
fun CalendarFilterContent(
    filterState: MatchScheduleFilterState,
    filterHandler: CalendarFilterHandler,
    analyticTracker: CalendarAnalyticTracker,
    competitionsState: ContentState,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    onApply: () -> Unit
) {
    Content(
        data = ContentStateData(state = competitionsState, emptyStateId = EmptyStateId.DEFAULT),
        emptyContent = { state -> EmptyContent(state = state, onClick = onRetry) }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Sections(
                lazyListState = rememberLazyListState(),
                sectionState = filterHandler.sectionState
            )
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.spacing_padding_md)),
                text = stringResource(R.string.calendar_filter_apply),
                onClick = {
                    onApply()
                    filterState.show = false
                    onClose()
                }
            )
        }
    }
}
