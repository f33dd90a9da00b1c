package com.lorneza.sdk.core.ui.extension

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Checks whether the [LazyListState] has reached the end of the scrollable list.
 *
 * @return `true` if the list is scrolled to the end; `false` otherwise.
 */
fun LazyListState.isScrolledToTheEnd(): Boolean {
    // An empty list, with no visible items, counts as scrolled to the end.
    val index = layoutInfo.visibleItemsInfo.lastOrNull()
        ?: return true

    // Offset 900 with size 200 against viewport end 1000 gives 1100, so the list is not at the
    // end.
    return !(index.offset + index.size > layoutInfo.viewportEndOffset)
}

/**
 * Determines if the user is scrolling a [LazyListState] upward.
 *
 * @return `true` if the list is being scrolled upward; `false` otherwise.
 */
@Composable
fun LazyListState.rememberIsScrollingUp(): Boolean {
    val isScrollInProgress = interactionSource.collectIsDraggedAsState()
    val previousIndex = remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    val previousScroll = remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    // Reports upward until the first drag sets a direction.
    val isScrollingUp = remember(this) { mutableStateOf(true) }
    return remember(this) {
        derivedStateOf {
            // Direction is only updated while the user drags the list
            if (isScrollInProgress.value) {
                // Index 5 changing to 3 means the list moved up, so indices are compared first.
                if (previousIndex.intValue != firstVisibleItemIndex) {
                    isScrollingUp.value = previousIndex.intValue > firstVisibleItemIndex
                } else {
                    // An unchanged offset keeps the result as upward.
                    isScrollingUp.value = previousScroll.intValue >= firstVisibleItemScrollOffset
                }
                previousIndex.intValue = firstVisibleItemIndex
                previousScroll.intValue = firstVisibleItemScrollOffset
            }
            isScrollingUp.value
        }
    }.value
}
