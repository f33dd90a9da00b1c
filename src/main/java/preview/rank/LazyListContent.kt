/*
 * Renders a bottom sheet's list of knockout match cards in secondary style, scrolled by the
 * sheet's own state. The matches and three click handlers arrive as untyped State objects and are
 * cast to concrete types while the list content is built.
 */
package preview.rank

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.koMatchesView
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.MatchCardType

/**
 * firstState must hold a List of MatchUI, and the other three must hold (MatchUI) -> Unit handlers
 * for action, detail and info, in that order. The element type of the list is not checked by the
 * cast, so a wrong element type fails only when an item is used.
 */
class LazyListContent(
    private val modifier: Modifier,
    private val sheetState: BottomSheetState,
    private val firstState: State<*>,
    private val secondState: State<*>,
    private val thirdState: State<*>,
    private val fourthState: State<*>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The sheet's scrollableState must be a LazyListState; any other type makes this cast
        // throw when the column is composed.
        LazyColumn(
            modifier = modifier,
            state = sheetState.scrollableState as LazyListState,
            content = {
                // Values are read from State on each call, so the latest matches and click
                // handlers are used without rebuilding this content.
                koMatchesView(
                    matches = firstState.value as List<MatchUI>,
                    matchCardType = MatchCardType.RANK_SECONDARY,
                    onMatchAction = secondState.value as (MatchUI) -> Unit,
                    onMatchDetail = thirdState.value as (MatchUI) -> Unit,
                    onMatchInfo = fourthState.value as (MatchUI) -> Unit,
                )
            },
        )
    }
}
