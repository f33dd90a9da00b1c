/*
 * Draws a list header showing the given title, with the same bottom spacing as the group headers
 * and no top spacing.
 */
package preview.rank

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingHeader

class TitleHeaderItem(private val title: String?, private val sport: Sport) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // title is passed through even when it is null, leaving RankingHeader to decide what a
        // missing title shows.
        RankingHeader(
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.grid_s4_25)),
            text = title,
            sport = sport,
        )
    }
}
