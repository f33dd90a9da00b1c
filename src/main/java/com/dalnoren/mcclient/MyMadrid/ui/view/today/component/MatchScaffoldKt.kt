/*
 * Lays out a match screen as a collapsible header over scrolling body content, either as a pager
 * for several matches or for a single match. Both overloads pass their own header pieces to
 * MatchScaffoldContent. It attaches the nested-scroll connection, records the measured
 * pinned-header height as the largest header offset, and pads the body by the current
 * heightOffset, so scrolling reshapes the layout through MatchHeaderViewState.
 */
@file:JvmName("MatchScaffoldKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.today.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderView
import match.scaffold.BottomSheetOverlayContent
import match.scaffold.MatchHeaderEffectContent
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.dalnoren.mcclient.MyMadrid.ui.component.content.MeasureContent
import com.dalnoren.mcclient.MyMadrid.ui.extension.pxToDp
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.CompetitionImage
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.theme.grayScaleOffBlack
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MatchScaffold(
    modifier: Modifier = Modifier,
    headerViewState: MatchHeaderViewState,
    pagerState: PagerState,
    matches: ImmutableList<MatchUI>,
    @DrawableRes competitionEmblem: Int?,
    onLeftBtnClick: () -> Unit,
    onRightBtnClick: () -> Unit,
    bodyContent: @Composable () -> Unit
) {
    // The pager form builds header content from the match list and PagerState and invokes it with
    // the current composer; HeaderView receives the same pagerState.
    MatchScaffoldContent(
        modifier = modifier,
        headerViewState = headerViewState,
        competitionEmblem = competitionEmblem,
        headerContent = {
            MatchHeaderEffectContent(
                matches,
                pagerState,
                headerViewState,
                onLeftBtnClick,
                onRightBtnClick
            ).invoke(currentComposer, 0)
        },
        pinnedHeader = {
            HeaderView(
                matches = matches,
                pagerState = pagerState,
                state = headerViewState
            )
        },
        bodyContent = bodyContent
    )
}

@Composable
fun MatchScaffold(
    modifier: Modifier = Modifier,
    headerViewState: MatchHeaderViewState,
    match: MatchUI,
    @DrawableRes competitionEmblem: Int?,
    onLeftBtnClick: () -> Unit,
    onRightBtnClick: () -> Unit,
    bodyContent: @Composable () -> Unit
) {
    // The single-match form has no pager: the header content and HeaderView are both built from
    // the one match.
    MatchScaffoldContent(
        modifier = modifier,
        headerViewState = headerViewState,
        competitionEmblem = competitionEmblem,
        headerContent = {
            BottomSheetOverlayContent(
                match,
                headerViewState,
                onLeftBtnClick,
                onRightBtnClick,
            ).invoke(currentComposer, 0)
        },
        pinnedHeader = {
            HeaderView(
                match = match,
                state = headerViewState
            )
        },
        bodyContent = bodyContent
    )
}

@Composable
private fun MatchScaffoldContent(
    modifier: Modifier,
    headerViewState: MatchHeaderViewState,
    @DrawableRes competitionEmblem: Int?,
    headerContent: @Composable () -> Unit,
    pinnedHeader: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit
) {
    // Scroll events from any scrollable inside this Box pass through the connection, which updates
    // headerViewState before and after the child scrolls.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(grayScaleOffBlack)
            .nestedScroll(rememberNestedScrollConnection(headerViewState)),
        contentAlignment = Alignment.TopStart
    ) {
        // The emblem is drawn only when a resource id is given, faded by headerViewState.progress,
        // and it sits beneath the later children of the Box.
        competitionEmblem?.let {
            CompetitionImage(
                imageRes = competitionEmblem,
                fadeProgress = headerViewState.progress
            )
        }
        val isExpanded = headerViewState.isExpanded
        // Keyed on headerViewState, so a new state instance gets a callback that writes to it; the
        // measured height becomes heightOffsetMaxLimit, which onPreScroll uses to restart a zero
        // offset.
        val onMeasured: (Float) -> Unit = remember(headerViewState) {
            { height -> headerViewState.heightOffsetMaxLimit = height }
        }
        // The size is reported only while the header is expanded.
        MeasureContent(
            onMeasure = { size -> onMeasured(size.height.toFloat()) },
            notifySize = isExpanded,
            content = { pinnedHeader() }
        )
        // The top padding follows heightOffset converted from pixels to dp, so every header change
        // moves the body and header content down or up.
        Box(
            modifier = Modifier.padding(top = pxToDp(headerViewState.heightOffset))
        ) {
            bodyContent()
            // Composed after bodyContent, so within the Box it draws on top of the body.
            headerContent()
        }
    }
}

// Remembered without a key: the connection keeps the header state it was first created with.
@Composable
private fun rememberNestedScrollConnection(headerViewState: MatchHeaderViewState): NestedScrollConnection {
    val nestedScrollConnection = remember {
        MatchHeaderNestedScrollConnection(headerViewState)
    }
    return nestedScrollConnection
}
