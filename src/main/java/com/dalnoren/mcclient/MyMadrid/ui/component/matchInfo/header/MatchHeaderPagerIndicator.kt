package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dalnoren.mcclient.MyMadrid.ui.component.indicator.AnimatedPagerIndicator
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

/**
 * The pager dots in the middle of the match header; they move with the header's progress.
 */
@Composable
fun MatchHeaderPagerIndicator(
    pagerState: PagerState,
    viewState: MatchHeaderViewState,
    indicatorTag: String
) {
    AnimatedPagerIndicator(
        modifier = Modifier
            .testTag(indicatorTag)
            .fillMaxSize()
            .headerMovement(viewState.progress),
        pagerState = pagerState,
    )
}
