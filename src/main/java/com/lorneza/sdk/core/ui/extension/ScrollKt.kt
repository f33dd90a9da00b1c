/*
 * Derives a remembered scrolling-up flag from a scroll state's position: a coroutine keyed to the
 * state compares successive positions and writes the flag that the composable returns.
 */
package com.lorneza.sdk.core.ui.extension

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

/**
 * Returns whether the scrolling direction is up.
 */
@Composable
fun ScrollState.rememberIsScrollingUp(): Boolean {
    // Starts as true, and is recreated when the receiver changes.
    val isScrollingUp = remember(this) { mutableStateOf(true) }

    // Compares each new scroll position with the previous one to track the direction.
    LaunchedEffect(this) {
        var previousScrollPosition = value
        snapshotFlow { value }.collect { position ->
            if (position != previousScrollPosition) {
                // Equal positions are skipped, so the last direction is kept; moving from 300 to
                // 250 sets true.
                isScrollingUp.value = position < previousScrollPosition
                previousScrollPosition = position
            }
        }
    }

    return isScrollingUp.value
}

/**
 * A ScrollState uses the position-tracking version above; types with no branch report false.
 */
@Composable
fun ScrollableState.rememberIsScrollingUp(): Boolean = when (this) {
    is ScrollState -> rememberIsScrollingUp()
    is LazyListState -> rememberIsScrollingUp()
    else -> false
}
