/*
 * Draws a ranking statistic label whose text comes from the resource id in value, styled for the
 * given sport.
 */
package preview.rank

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.StatisticLabel

class RankingHeaderContent(
    private val modifier: Modifier,
    private val value: Int,
    private val sport: Sport,
) {
    @Composable
    operator fun invoke() {
        StatisticLabel(modifier = modifier, textId = value, sport = sport)
    }
}
