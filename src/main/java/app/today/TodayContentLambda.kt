/*
 * Holds the matches, header index data, refresh flag and screen callbacks, and composes
 * TodayViewContent with them when invoked.
 */
package app.today

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewContent
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData
import kotlinx.collections.immutable.ImmutableList

class TodayContentLambda(
    private val matches: ImmutableList<MatchUI>,
    private val headerIndexData: MatchHeaderIndexData,
    private val onForceIndex: () -> Unit,
    private val onWantToLoadMore: (Boolean) -> Unit,
    private val sendAnalyticEvent: (MatchUI) -> Unit,
    private val onYourAreaBtnClick: () -> Unit,
    private val onRadioBtnClick: (MatchUI) -> Unit,
    private val isRefreshing: Boolean,
    private val onRefresh: () -> Unit,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position. onForceIndex, onYourAreaBtnClick and onRefresh all
        // have the type () -> Unit, so reordering them would still compile but would wire the
        // wrong actions.
        TodayViewContent(
            matches,
            headerIndexData,
            onForceIndex,
            onWantToLoadMore,
            sendAnalyticEvent,
            onYourAreaBtnClick,
            onRadioBtnClick,
            isRefreshing,
            onRefresh,
        )
    }
}
