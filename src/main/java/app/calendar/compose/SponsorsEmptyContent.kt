/*
 * Shows an empty-state view as the trailing content of a SponsorsContainer, so the sponsor set is
 * drawn alongside it. Taps on a sponsor go to onClick, and a click on the empty view goes to
 * currentMonth.
 */
package app.calendar.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.component.sponsor.SponsorsContainer
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor

@Composable
internal fun SponsorsEmptyContent(
    event: EmptyState,
    matchList: Set<Sponsor>,
    onClick: (Sponsor) -> Unit,
    matchState: Float,
    data: Float,
    currentMonth: () -> Unit
) {
    SponsorsContainer(
        sponsors = matchList,
        onSponsorClick = onClick
    ) {
        // The empty-state view is the trailing content of SponsorsContainer: matchState pads the
        // start, top and end, data the bottom.
        EmptyContent(
            state = event,
            contentPadding = PaddingValues(matchState.dp, matchState.dp, matchState.dp, data.dp),
            onClick = currentMonth
        )
    }
}
