/*
 * Wraps one PagerState property read as a () -> Any that snapshotFlow can observe, chosen by a
 * kind code. Several codes read the same property, and any code outside 0–8 reads settledPage.
 */
package app.compose.click

import androidx.compose.foundation.pager.PagerState

class PagerStateGetter(
    private val pagerState: PagerState,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> pagerState.currentPage
            1 -> pagerState.targetPage
            2 -> pagerState.settledPage
            3 -> pagerState.targetPage
            4 -> pagerState.currentPage
            // For example, kind 5 returns the Boolean scroll flag boxed as Any.
            5 -> pagerState.isScrollInProgress
            6 -> pagerState.isScrollInProgress
            7 -> pagerState.currentPage
            8 -> pagerState.isScrollInProgress
            else -> pagerState.settledPage
        }
}
