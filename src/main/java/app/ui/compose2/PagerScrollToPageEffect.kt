/*
 * Animates the pager to a page, suspending until the scroll finishes.
 */
package app.ui.compose2

import androidx.compose.foundation.pager.PagerState

suspend fun PagerScrollToPageEffect(page: Int, pagerState: PagerState) {
    pagerState.animateScrollToPage(page)
}
