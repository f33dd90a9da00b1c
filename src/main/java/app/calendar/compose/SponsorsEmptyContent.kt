package app.calendar.compose

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.sponsor.SponsorsContainer
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor

@Composable
private fun SponsorsEmptyContent(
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
        // The empty-state view is the trailing content of SponsorsContainer. The remaining
        // parameters are forwarded unchanged.
        EmptyContentComposable(
            event,
            matchState,
            data,
            currentMonth
        )
    }
}
