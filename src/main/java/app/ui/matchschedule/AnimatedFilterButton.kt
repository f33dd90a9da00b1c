package app.ui.matchschedule

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.Tooltip
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState

@Composable
fun AnimatedVisibilityScope.AnimatedFilterButton(
    state: MatchScheduleFilterState,
    onClick: () -> Unit,
    tooltipState: TooltipState,
) {
    // The button fills its parent, so the whole area takes the click.
    IconButton(
        onClick = onClick,
        modifier =  Modifier.fillMaxSize().semantics {
            // The description follows the filter state, so screen readers hear whether a filter is
            // applied.
            this.contentDescription = if (state.isActive) "Filtered" else "Not filtered"
        }
    ) {
        Tooltip(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_l)),
            tooltipState = tooltipState,
            null,
            title = stringResource(R.string.common_news),
            description = stringResource(R.string.ultimos_partidos_segenerara_tooltip_descripcion)
        ) {
            // The modifier that Tooltip supplies goes to the button box, not a fresh Modifier.
            FilterButtonBox(it)
        }
    }
}
