/*
 * Animates the pager to a target page, suspending until the scroll ends or is cancelled.
 */
package app.calendar.compose

import androidx.compose.foundation.pager.PagerState

class ScrollToPageJob(
    private val pagerState: PagerState
) {

    suspend operator fun invoke(targetPage: Int) =
        pagerState.animateScrollToPage(targetPage)

}
