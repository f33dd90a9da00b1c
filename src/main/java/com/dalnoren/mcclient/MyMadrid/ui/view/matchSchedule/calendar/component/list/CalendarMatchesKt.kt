/*
 * Shows one month's calendar matches as a horizontal pager of match cards, with sponsor-backed
 * empty content on error or no data, and fades the whole block in and out. The composable derives
 * a content state from the month data's load state and keeps the latest match list in a State
 * holder that long-lived coroutines can read. A single LaunchedEffect starts collectors that sync
 * pager and CalendarMatchState both ways. Pager movement updates the swiping direction and the
 * selected match, while the state's selected match and hide flag drive scrolling and the alpha
 * target. The end of each fade is reported back to the state.
 */
@file:JvmName("CalendarMatchesKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.component.sponsor.SponsorsContainer
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleCard
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.MatchCardType
import app.calendar.compose.SponsorsEmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.extension.currentPageFlow
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.theme.AppTheme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun CalendarMatches(
    modifier: Modifier = Modifier,
    calendarPagedMonthData: CalendarPagedMonthData<MatchUI>,
    calendarMatchState: CalendarMatchState,
    itemWidth: Dp = dimensionResource(R.dimen.m_itemWidth),
    itemSpacing: Dp = dimensionResource(R.dimen.m_itemSpacing),
    itemHeight: Dp = dimensionResource(R.dimen.m_itemHeight),
    sponsors: Set<Sponsor>,
    onCardSwipe: (SwipingDirection, MatchUI) -> Unit,
    onPeltaVioBtnClick: (MatchUI) -> Unit,
    onCalendarBtnClick: (MatchUI) -> Unit,
    onBuyTicketBtnClick: (MatchUI) -> Unit,
    onSponsorClick: (Sponsor) -> Unit,
    onRetry: () -> Unit
) {
    // The page-count lambda is read by the pager rather than captured once, so it follows the
    // current list size; an empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = {
        calendarPagedMonthData.dataAsList.size
    })
    // rememberUpdatedState keeps the same State object across recompositions and only swaps its
    // value, so collectors started once in the LaunchedEffect still read the newest list without
    // being restarted.
    val currentCalendarMatchList: State<ImmutableList<MatchUI>> =
        rememberUpdatedState(calendarPagedMonthData.dataAsList.toImmutableList())
    val calendarMatchesVisibilityFadeInTime = tween<Float>(
        durationMillis = 250,
        delayMillis = 0,
        easing = LinearEasing
    )
    // The alpha target starts at 0 (hidden) and survives recreation through rememberSaveable;
    // handleCardAnimation is the only code that moves it, to exactly 0f or 1f.
    val calendarMatchesVisibleState = rememberSaveable {
        mutableFloatStateOf(0f)
    }
    // Animates linearly for 250 ms toward the target, and the finish listener passes the settled
    // value back to the state.
    val calendarMatchesAlpha by animateFloatAsState(
        calendarMatchesVisibleState.floatValue,
        animationSpec = calendarMatchesVisibilityFadeInTime,
        label = "calendarMatchesAlpha",
        finishedListener = { alpha -> calendarMatchState.onMatchesAlphaAnimationFinished(alpha) }
    )

    // Keyed on the month data, so this is recomputed only when a different data object arrives. An
    // error becomes an error-derived empty state, and loading becomes Initial. Any other load
    // state is decided by the list: for example, a loaded month with three matches is Available
    // and one with none is NoData.
    val contentState = remember(calendarPagedMonthData) {
        when (val loadState = calendarPagedMonthData.loadState) {
            is LoadState.Error -> ContentState.Empty(
                EmptyState.fromErrorState(loadState.state, EmptyStateId.CALENDAR_MATCHES)
            )
            is LoadState.Loading -> ContentState.Initial
            else -> {
                if (calendarPagedMonthData.dataAsList.isNotEmpty())
                    ContentState.Available()
                else
                    ContentState.Empty(
                        EmptyState.NoData(EmptyStateId.CALENDAR_MATCHES)
                    )
            }
        }
    }
    // Restarts only if the pager state or CalendarMatchState object changes, not on list updates.
    // The first two helpers launch child coroutines and return at once, and changeCardPage is
    // launched explicitly because it never completes. handleScrollToUpdate runs last because it
    // suspends the effect itself, and any call placed after it would never start.
    LaunchedEffect(pagerState, calendarMatchState) {
        handleCardAnimation(calendarMatchState, calendarMatchesVisibleState)
        handleCardSwipeDirection(calendarMatchState, currentCalendarMatchList, pagerState, onCardSwipe)
        launch { changeCardPage(calendarMatchState, currentCalendarMatchList, pagerState) }
        handleScrollToUpdate(pagerState, calendarMatchState, currentCalendarMatchList)
    }
    // The fade applies to both the empty content and the pager.
    Box(
        modifier = modifier.alpha(calendarMatchesAlpha),
        contentAlignment = Alignment.TopCenter
    ) {
        Content(
            data = ContentStateData(
                false,
                contentState,
                emptyStateId = EmptyStateId.CALENDAR_MATCHES
            ),
            emptyContent = { state ->
                SponsorsEmptyContent(
                    state,
                    sponsors,
                    onSponsorClick,
                    getMatchesCardHorizontalPadding(itemWidth, itemSpacing).value,
                    itemSpacing.value,
                    { onRetry() }
                )
            },
        ) {
            SponsorsContainerComposable(
                sponsors = sponsors,
                onSponsorClick = onSponsorClick,
                itemWidth = itemWidth,
                pagerState = pagerState,
                itemHeight = itemHeight,
                currentMatchUIList = currentCalendarMatchList,
                onPeltaVioBtnClick = onPeltaVioBtnClick,
                onCalendarBtnClick = onCalendarBtnClick,
                onBuyTicketBtnClick = onBuyTicketBtnClick
            )
        }
    }
}

/**
 * Padding that centres one card of itemWidth on screen, e.g. a 400dp screen and a 300dp card give
 * (400 - 300) / 2 = 50dp per side; when the screen is not wider than the card, itemSpacing is used
 * instead.
 */
@Composable
fun getMatchesCardHorizontalPadding(
    itemWidth: Dp = 300.dp,
    itemSpacing: Dp = 40.dp
): Dp {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    return if (screenWidth > itemWidth) {
        ((screenWidth - itemWidth)) / 2
    } else {
        itemSpacing
    }
}


@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
fun CalendarMatchesEmptyPreview() {
    AppTheme {

    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF14142B)
fun CalendarMatchesEmptyPreviewDark() {
    AppTheme(darkTheme = true) {

    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
fun CalendarMatchesPreview() {
    AppTheme {

    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF14142B)
fun CalendarMatchesPreviewDark() {
    AppTheme(darkTheme = true) {

    }
}

// Scrolls the pager to the match requested by the state, restarting whenever the match list changes.
@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun changeCardPage(
    calendarMatchState: CalendarMatchState,
    currentCalendarMatchList: State<ImmutableList<MatchUI>>,
    pagerState: PagerState
) {
    // flatMapLatest restarts the inner flow on every list change, so the selected match is looked
    // up again in the new list even if it did not change. scrollToSelectedMatch is only checked
    // when the selected match or list emits, and indexOf uses equality, with -1 dropped.
    // collectLatest cancels a running animated scroll when a newer target arrives, e.g. a
    // selection at index 3 scrolls to page 3.
    snapshotFlow { currentCalendarMatchList.value }
        .flatMapLatest { _: ImmutableList<MatchUI> ->
            snapshotFlow { calendarMatchState.selectedMatch }
                .filterNotNull()
                .filter { calendarMatchState.scrollToSelectedMatch }
                .map { selectedMatch -> currentCalendarMatchList.value.indexOf(selectedMatch) }
                .filter { page -> page >= 0 }
        }
        .collectLatest { page -> pagerState.animateScrollToPage(page) }
}

/**
 * Both collectors watch the same flag, and snapshotFlow emits its current value on start, so the
 * initial flag is applied at once. Because the target starts at 0f, a false flag immediately
 * triggers a fade-in.
 */
private fun CoroutineScope.handleCardAnimation(
    calendarMatchState: CalendarMatchState,
    calendarMatchesVisibleState: MutableFloatState
) {
    launch {
        snapshotFlow { calendarMatchState.hideMatches }
            .filter { hide -> hide }
            .collect { calendarMatchesVisibleState.floatValue = 0f }
    }
    launch {
        snapshotFlow { calendarMatchState.hideMatches }
            .filter { hide -> !hide }
            .collect { calendarMatchesVisibleState.floatValue = 1f }
    }
}

/**
 * currentPage can change mid-drag, so the swiping direction is recomputed from the page and the
 * list size as the user drags. settledPage changes only when scrolling stops, and that is when the
 * direction and the match on the settled page are reported.
 */
private fun CoroutineScope.handleCardSwipeDirection(
    calendarMatchState: CalendarMatchState,
    currentCalendarMatchList: State<ImmutableList<MatchUI>>,
    pagerState: PagerState,
    onCardSwipe: (SwipingDirection, MatchUI) -> Unit
) {
    launch {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                calendarMatchState.updateSwipingDirection(page, currentCalendarMatchList.value.size)
            }
    }
    launch {
        snapshotFlow { pagerState.settledPage }
            .collect { page ->
                val match = currentCalendarMatchList.value.getOrNull(page) ?: return@collect
                val direction = calendarMatchState.swipingDirection ?: return@collect
                onCardSwipe(direction, match)
            }
    }
}

// Reports the match on the current page once the state is not scrolling.
private suspend fun handleScrollToUpdate(
    pagerState: PagerState,
    calendarMatchState: CalendarMatchState,
    currentCalendarMatchList: State<ImmutableList<MatchUI>>
) {
    val currentPageFlow = pagerState.currentPageFlow()
    val scrollInProgressFlow = snapshotFlow { calendarMatchState.isScrollInProgress }
    // combine emits only after both flows have produced a value, and the filtered flow passes only
    // false. No match is reported until isScrollInProgress has been observed false at least once.
    // distinctUntilChanged keeps the same match from being re-reported when the page flow re-emits
    // without a change.
    currentPageFlow
        .combine(scrollInProgressFlow.filter { inProgress -> !inProgress }) { page, _ ->
            currentCalendarMatchList.value.getOrNull(page)
        }
        .filterNotNull()
        .distinctUntilChanged()
        .collectLatest { match -> calendarMatchState.updateSelectedMatch(match) }
}

/**
 * The month's match cards in a pager, one centred card per page, under which the sponsors show.
 */
@Composable
private fun SponsorsContainerComposable(
    sponsors: Set<Sponsor>,
    onSponsorClick: (Sponsor) -> Unit,
    itemWidth: Dp,
    pagerState: PagerState,
    itemHeight: Dp,
    currentMatchUIList: State<ImmutableList<MatchUI>>,
    onPeltaVioBtnClick: (MatchUI) -> Unit,
    onCalendarBtnClick: (MatchUI) -> Unit,
    onBuyTicketBtnClick: (MatchUI) -> Unit
) {
    SponsorsContainer(sponsors = sponsors, onSponsorClick = onSponsorClick) {
        // Only itemWidth is passed, so the padding falls back to the 40dp default spacing when the
        // screen is narrower than a card; pageSpacing reads the dimension resource directly rather
        // than the caller's itemSpacing.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = getMatchesCardHorizontalPadding(itemWidth = itemWidth)),
            pageSpacing = dimensionResource(R.dimen.m_itemSpacing),
            verticalAlignment = Alignment.Top
        ) { page ->
            currentMatchUIList.value.getOrNull(page)?.let { match ->
                MatchScheduleCard(
                    modifier = Modifier.width(itemWidth).heightIn(min = itemHeight),
                    match = match,
                    matchCardType = MatchCardType.CALENDAR,
                    onRmSquadClick = onPeltaVioBtnClick,
                    onCalendarClick = onCalendarBtnClick,
                    onTicketClick = onBuyTicketBtnClick
                )
            }
        }
    }
}
