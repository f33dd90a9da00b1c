/*
 * Draws a match header as a row of swipeable pages over several matches, or as one match alone,
 * each on top of a bottom shadow gradient. Both HeaderView overloads stack the gradient first in a
 * Box and then the content, so the content draws over it. Each match goes to HeaderItemView. A
 * match with a radio track also gets RadioOverlay, which watches the EventBus for that track's
 * OnRadioEvent. While the track is launched, it shows an arrow that fades as
 * MatchHeaderViewState.progress rises.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.shadow.ShadowGradient
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioTrack
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.onAsState
import com.lorneza.sdk.core.ui.theme.grayScaleOffBlack
import kotlinx.collections.immutable.ImmutableList

/**
 * Pages are looked up by pager index, so the page count of pagerState must not exceed
 * matches.size, or the lookup in HeaderPagerItem throws IndexOutOfBoundsException.
 */
@Composable
internal fun HeaderView(
    modifier: Modifier = Modifier,
    matches: ImmutableList<MatchUI>,
    pagerState: PagerState,
    state: MatchHeaderViewState
) {
    Box {
        // Declared before the pager so it sits underneath, anchored to the bottom, fading from
        // transparent to grayScaleOffBlack over the rm_spec_800 height.
        ShadowGradient(
            modifier = Modifier.align(Alignment.BottomCenter),
            size = dimensionResource(id = R.dimen.rm_spec_800),
            colors = listOf(Color.Transparent, grayScaleOffBlack)
        )
        // The key { it } ties each page to its index, so page identity follows position rather
        // than the match itself; animateContentSize smooths height changes between pages.
        HorizontalPager(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize(),
            state = pagerState,
            pageSpacing = 1.dp,
            verticalAlignment = Alignment.Top,
            key = { it }
        ) { index ->
            HeaderPagerItem(
                index = index,
                matches = matches,
                pagerState = pagerState,
                state = state
            )
        }
    }
}

@Composable
private fun RadioOverlay(
    state: MatchHeaderViewState,
    match: RadioTrack
) {
    // The state starts as RadioEvent.Dismiss and updates with each OnRadioEvent received for this
    // track.
    val event = EventBus.instance.onAsState(match, OnRadioEvent::class, RadioEvent.Dismiss, true, true)

    // Keyed on the track and the latest event, so visibility is recomputed when either changes.
    // A launched radio shows the overlay; Dismiss hides it.
    val isVisibility = remember(match, event.value) {
        derivedStateOf {
            event.value is RadioEvent.Launch
        }
    }
    // Any event other than Launch, including the initial Dismiss, leaves nothing drawn.
    if (isVisibility.value)
        // Supplies the BoxWithConstraintsScope that ProgressArrowContent needs for align(TopEnd).
        BoxWithConstraints {
            ProgressArrowContent(headerState = state)
        }
}


/**
 * One page of the header pager: the item of the match at [index], actionable only while it is
 * the current page, with the radio overlay of its track.
 */
@Composable
private fun HeaderPagerItem(
    index: Int,
    matches: ImmutableList<MatchUI>,
    pagerState: PagerState,
    state: MatchHeaderViewState
) {
    val match = matches[index]
    Box {
        // With currentPage 2, neighbouring pages 1 and 3 render disabled even while partly visible
        // during a swipe.
        HeaderItemView(
            initialMatch = match,
            state = state,
            enabled = pagerState.currentPage == index
        )
        // Added after the item so it draws on top; a match without a radioTrack gets no overlay.
        match.radioTrack?.let { RadioOverlay(state = state, match = it) }
    }
}

/**
 * Arrow pointing at the radio button of the header bar; it fades out as the header collapses.
 */
@Composable
private fun BoxWithConstraintsScope.ProgressArrowContent(headerState: MatchHeaderViewState) {
    // Alpha is 1 - progress, so progress 0 draws it fully opaque, 0.5 at half strength and 1
    // invisible.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_up),
        contentDescription = null,
        tint = Color.White,
        modifier = Modifier
            .align(Alignment.TopEnd)
            .alpha(1f - headerState.progress)
    )
}

/**
 * Single-match variant with no pager: the item is always enabled, and the caller's modifier goes
 * to HeaderItemView instead of a pager.
 */
@Composable
internal fun HeaderView(
    modifier: Modifier = Modifier,
    match: MatchUI,
    state: MatchHeaderViewState
) {
    Box {
        ShadowGradient(
            modifier = Modifier.align(Alignment.BottomCenter),
            size = dimensionResource(id = R.dimen.rm_spec_800),
            colors = listOf(Color.Transparent, grayScaleOffBlack)
        )
        HeaderItemView(
            modifier = modifier,
            initialMatch = match,
            state = state,
            enabled = true
        )
        match.radioTrack?.let { RadioOverlay(state = state, match = it) }
    }
}
