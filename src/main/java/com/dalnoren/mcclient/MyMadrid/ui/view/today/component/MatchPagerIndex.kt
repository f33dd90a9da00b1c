package com.dalnoren.mcclient.MyMadrid.ui.view.today.component

import androidx.compose.foundation.pager.PagerState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

/**
 * Index of the match the pager has settled on, or of the last match when the settled page lies
 * past the end of the list (the list got shorter). -1 for an empty list.
 */
fun List<MatchUI>.findNowOrLastDateIndex(pagerState: PagerState): Int =
    pagerState.settledPage.coerceAtMost(lastIndex)
