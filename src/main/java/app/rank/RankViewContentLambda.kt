/*
 * Stores every argument RankViewContent needs and renders it when invoked, so the screen can be
 * passed around as a parameterless composable. Each constructor value goes unchanged to the
 * parameter of the same name, and nothing is transformed or given a default.
 */
package app.rank

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.AnalyticsClickType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewContent
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.RankViewUiState

private class RankViewContentLambda(
    private val modifier: Modifier,
    private val uiState: RankViewUiState,
    private val filterState: MatchScheduleFilterState,
    private val viewModel: RankViewModel,
    private val onChangeRankStage: (RankSubStage) -> Unit,
    private val onRetry: () -> Unit,
    private val onPeltaVioBtnClick: (MatchUI) -> Unit,
    private val onCalendarBtnClick: (MatchUI) -> Unit,
    private val onAnalyticsClick: (AnalyticsClickType) -> Unit,
    private val onBuyTicketBtnClick: (MatchUI) -> Unit,
) {
    /**
     * The uiState that is rendered is the one captured when this object was built. To show newer
     * state, create a new instance, because this object observes nothing itself.
     */
    @Composable
    operator fun invoke() {
        RankViewContent(
            modifier = modifier,
            uiState = uiState,
            filterState = filterState,
            viewModel = viewModel,
            onChangeRankStage = onChangeRankStage,
            onRetry = onRetry,
            onPeltaVioBtnClick = onPeltaVioBtnClick,
            onCalendarBtnClick = onCalendarBtnClick,
            onAnalyticsClick = onAnalyticsClick,
            onBuyTicketBtnClick = onBuyTicketBtnClick,
        )
    }
}
