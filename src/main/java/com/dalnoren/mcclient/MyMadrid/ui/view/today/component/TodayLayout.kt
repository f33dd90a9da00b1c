/*
 * Shows the list of matches as pages inside MatchScaffold and keeps the pager in step with the
 * caller. One effect, restarted whenever headerIndexData changes, moves the pager back to the
 * requested index once it rests elsewhere. A second effect, tied to the pager state, reports each
 * settled page and asks for more matches when a scroll starts or stops at either end. Callbacks
 * pass through rememberUpdatedState, so these long-running effects always call the latest lambdas
 * without restarting.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component

import android.annotation.SuppressLint
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.util.matchToolbarBackgroundId
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.LoadMoreState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.rememberMatchHeaderViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.sign

@SuppressLint("BinaryOperationInTimber")
@Composable
internal fun TodayViewLayout(
    modifier: Modifier = Modifier,
    matches: ImmutableList<MatchUI>,
    headerIndexData: MatchHeaderIndexData,
    onForceIndex: () -> Unit,
    onPageChanged: (index: Int) -> Unit,
    onWantToLoadMore: (isRight: Boolean) -> Unit,
    onYourAreaBtnClick: () -> Unit,
    onRadioBtnClick: (match: MatchUI) -> Unit,
    scrollableBody: @Composable (MatchHeaderViewState) -> Unit
) {

    // initialPage is read only when the state is first created, while pageCount is a lambda, so
    // the page count follows later changes to matches.
    val pagerState = rememberPagerState(
        initialPage = headerIndexData.index,
        pageCount = { matches.size }
    )

    val loadMoreState = remember { mutableStateOf(LoadMoreState()) }
    val matchHeaderViewState = rememberMatchHeaderViewState()
    // Recomputed when the settled page or the list changes; the resulting index picks the emblem
    // passed to MatchScaffold.
    val settledIndex by remember(pagerState.settledPage, matches) {
        derivedStateOf { matches.findNowOrLastDateIndex(pagerState) }
    }
    val onWantToLoadMoreState by rememberUpdatedState(onWantToLoadMore)
    val onPageChangedState by rememberUpdatedState(onPageChanged)
    val onForceIndexState by rememberUpdatedState(onForceIndex)
    val matchesState by rememberUpdatedState(matches)


    // For example, if the requested index is 3 and the pager comes to rest on page 5, it jumps to
    // 3 and then calls onForceIndex.
    LaunchedEffect(key1 = headerIndexData) {
        snapshotFlow { !pagerState.isScrollInProgress }
            // only when the pager rests on another page than the requested index
            .filter { isSettled -> isSettled && headerIndexData.index != pagerState.currentPage }
            .collect {
                pagerState.scrollToPage(headerIndexData.index)
                onForceIndexState()
            }
    }

    LaunchedEffect(key1 = pagerState) {
        launch {
            snapshotFlow { pagerState.isScrollInProgress }
                .map { value ->
                    val direction = sign(pagerState.currentPageOffsetFraction)
                    // The backward flag needs page 0 with zero offset. The forward flag needs the
                    // last page with an offset that is not negative. canLoadMore carries the
                    // current scroll-in-progress value.
                    LoadMoreState(
                        isOffsetBackwardFirstPage = pagerState.settledPage == 0 && direction == 0f,
                        isOffsetForwardLastPage = pagerState.settledPage == matchesState.lastIndex && direction != -1f,
                        canLoadMore = value,
                    )
                }
                .onEach { loadMoreState.value = it }
                .map { it.isValid }
                .collect { isValid ->
                    if (isValid) onWantToLoadMoreState(loadMoreState.value.isOffsetForwardLastPage)
                }
        }
        // This collection runs in the effect's own coroutine, next to the launched one, so
        // settled-page reports keep coming while scrolling is watched.
        snapshotFlow { pagerState.settledPage }
            .collect { onPageChangedState(it) }
    }

    // The right button passes the current page's match, which can differ from the settled one
    // during a swipe.
    MatchScaffold(
        modifier = modifier,
        headerViewState = matchHeaderViewState,
        pagerState = pagerState,
        matches = matches,
        // The emblem follows the settled match's competition.
        competitionEmblem = matches.getOrNull(settledIndex)?.let { matchToolbarBackgroundId(it.competition) },
        onLeftBtnClick = onYourAreaBtnClick,
        onRightBtnClick = { onRadioBtnClick(matches[pagerState.currentPage]) },
        bodyContent = { scrollableBody(matchHeaderViewState) })
}
