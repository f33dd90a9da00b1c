/*
 * Extensions on the Compose pager state that turn its snapshot-backed page values into numbers,
 * flows and Compose State for the UI. The offset helper measures how far a page sits from the
 * current scroll position. The flow functions combine separate snapshotFlow reads and filter out
 * states where the pager has not reached or left a page. The swipe-direction State collects the
 * direction flow with lifecycle awareness, starting from NONE.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalnoren.mcclient.MyMadrid.ui.model.PagerValues
import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlin.math.absoluteValue

fun PagerState.calculateCurrentOffsetForPage(page: Int): Float {
    // Zero means the page is centred. For example, with currentPage 2, fraction 0.3 and page 3,
    // the result is |(2 - 3) + 0.3| = 0.7.
    return ((currentPage - page) + currentPageOffsetFraction).absoluteValue
}

@Composable
fun PagerState.collectIsScrolledAsState(): State<Boolean> {
    val isDragged by interactionSource.collectIsDraggedAsState()
    return produceState(initialValue = false) {
        // True only while a scroll runs during a user drag, so programmatic scrolling yields
        // false.
        snapshotFlow { isScrollInProgress && isDragged }.collect { value = it }
    }
}

/**
 * Emits the page index only once the settled page has caught up with the current page.
 */
fun PagerState.currentPageFlow(): Flow<Int> =
    snapshotFlow { settledPage }
        .combine(snapshotFlow { currentPage }, ::Pair)
        .filter { (settled, current) ->
            settled == current
        }
        .map { (settled) -> settled }

val PagerState.isLast
    get() = currentPage == pageCount - 1

fun PagerState.swipeDirectionAsFlow(): Flow<SwipingDirection> =
    snapshotFlow {
        currentPage
    }.combine(snapshotFlow {
        targetPage
    }, ::Pair).combine(snapshotFlow {
        settledPage
    }) { (current, target), settled ->
        PagerValues(
            currentPage = current,
            targetPage = target,
            settledPage = settled,
        )
    }.filter {
        // Skips frames where the pager is not heading toward another page.
        it.currentPage != it.targetPage
    }.map {
        // Direction is measured against the settled page. For example, target 4 with settled 3
        // gives RIGHT.
        if (it.targetPage > it.settledPage)
            SwipingDirection.RIGHT
        else if (it.targetPage < it.settledPage)
            SwipingDirection.LEFT
        else SwipingDirection.NONE
    }.filter {
        // Dropping NONE means the State keeps the last real direction after scrolling stops.
        it != SwipingDirection.NONE
    }

@Composable
fun PagerState.swipeDirectionAsState(): androidx.compose.runtime.State<SwipingDirection> =
    swipeDirectionAsFlow().collectAsStateWithLifecycle(initialValue = SwipingDirection.NONE)
