/*
 * Public composable entry point that passes every parameter, unchanged, to TodayViewLayout. It
 * holds no state and adds no behaviour of its own, so all scrolling, paging and load-more logic
 * lives in TodayViewLayout.
 */
package match.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.TodayViewLayout
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import kotlinx.collections.immutable.ImmutableList

@Composable
fun TodayViewLayoutContainer(
    modifier: Modifier,
    matches: ImmutableList<MatchUI>,
    headerIndexData: MatchHeaderIndexData,
    onForceIndex: () -> Unit,
    onPageChanged: (Int) -> Unit,
    onWantToLoadMore: (Boolean) -> Unit,
    onYourAreaBtnClick: () -> Unit,
    onRadioBtnClick: (MatchUI) -> Unit,
    scrollableBody: @Composable (Any) -> Unit
) {
    // Named arguments keep this call correct even though the order differs from this function's
    // own parameter list.
    TodayViewLayout(
        modifier = modifier,
        onForceIndex = onForceIndex,
        onPageChanged = onPageChanged,
        onYourAreaBtnClick = onYourAreaBtnClick,
        onRadioBtnClick = onRadioBtnClick,
        onWantToLoadMore = onWantToLoadMore,
        headerIndexData = headerIndexData,
        scrollableBody = scrollableBody,
        matches = matches
    )
}
