/*
 * Builds PagerValues with the pair's first value as the previous page, its second as the current
 * page, and pageIndex as the next page.
 */
package app.compose.click

import com.dalnoren.mcclient.MyMadrid.ui.model.PagerValues

class PagerValuesMapper {
    operator fun invoke(pagePair: Pair<Int, Int>, pageIndex: Int): PagerValues =
        PagerValues(
            currentPage = pagePair.second,
            nextPage = pageIndex,
            previousPage = pagePair.first,
        )
}
