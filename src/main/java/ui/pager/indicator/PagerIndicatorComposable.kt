/*
 * Builds a lambda over a Composer and an Int that redraws one indicator for a Compose foundation
 * PagerState with the arguments captured at creation. Orientation 0 selects
 * HorizontalPagerIndicator_K_mkGiw_2, and every other value selects
 * VerticalPagerIndicator_K_mkGiw_2. The Int argument i is not used. changedFlags get bit 1 set and
 * then pass through updateChangedFlags, while defaultFlags are passed through as given, so
 * repeated runs always draw with the same inputs.
 */
package ui.pager.indicator

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.pager.HorizontalPagerIndicator_K_mkGiw_2
import com.google.accompanist.pager.VerticalPagerIndicator_K_mkGiw_2

// Restart lambda that re-invokes the horizontal (0) or vertical indicator for recomposition
fun PagerIndicatorComposable(
    pagerState: PagerState,
    page: Int,
    modifier: Modifier,
    pageSelector: Function1<Int, Int>,
    activeColor: Long,
    inactiveColor: Long,
    indicatorSize: Float,
    indicatorSpacing: Float,
    borderWidth: Float,
    shape: Shape,
    changedFlags: Int,
    defaultFlags: Int,
    orientation: Int
) = { composer: Composer, i: Int ->
    when (orientation) {
        // For example, changedFlags 4 is sent as updateChangedFlags(5), and changedFlags 5 is sent
        // unchanged as updateChangedFlags(5).
        0 -> HorizontalPagerIndicator_K_mkGiw_2(
            pagerState,
            page,
            modifier,
            pageSelector,
            activeColor,
            inactiveColor,
            indicatorSize,
            indicatorSpacing,
            borderWidth,
            shape,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )

        else -> VerticalPagerIndicator_K_mkGiw_2(
            pagerState,
            page,
            modifier,
            pageSelector,
            activeColor,
            inactiveColor,
            indicatorSize,
            indicatorSpacing,
            borderWidth,
            shape,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
