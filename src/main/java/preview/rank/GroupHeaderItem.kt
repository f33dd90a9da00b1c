/*
 * Builds the header row for one group in a lazy ranking list from a localized group label and the
 * group's name, adding top space only when asked.
 */
package preview.rank

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.LeagueGroup
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingHeader

class GroupHeaderItem(
    private val spacingFlag: Int,
    private val group: LeagueGroup,
    private val sport: Sport,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Any non-zero spacingFlag adds grid_s2 above the header; zero keeps it flush with the
        // item before it.
        val top = if (spacingFlag != 0) {
            dimensionResource(id = R.dimen.grid_s2)
        } else {
            0.dp
        }
        val modifier = Modifier.padding(
            top = top,
            bottom = dimensionResource(id = R.dimen.grid_s4_25),
        )
        val label = stringResource(id = R.string.group_name_title)
        // Only the last character of groupName is shown, so a name ending in B yields the label, a
        // space and B; a null or empty name leaves the label and a trailing space.
        RankingHeader(
            modifier = modifier,
            text = "${label} ${group.groupName?.lastOrNull() ?: ""}",
            sport = sport,
        )
    }
}
