/*
 * Builds a lambda over a Composer and an Int that, when run, draws one indicator for a
 * PagerStateBridge using the arguments captured here. An orientation of 0 calls
 * `_access$HorizontalPagerIndicator_K_mkGiw`, and any other value, such as 1 or -1, calls the
 * vertical one. The lambda's Int argument i is ignored. Bit 1 is set on changedFlags before they
 * go through updateChangedFlags, while defaultFlags are forwarded unchanged. Because every value
 * is fixed when the lambda is created, each run reuses the same state reference, page, colors and
 * sizes.
 */
package ui.pager.indicator

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.pager.PagerStateBridge
import com.google.accompanist.pager.`_access$HorizontalPagerIndicator_K_mkGiw`
import com.google.accompanist.pager.`_access$VerticalPagerIndicator_K_mkGiw`

// Restart lambda that re-invokes the horizontal (0) or vertical bridge indicator for recomposition
fun PagerIndicatorBridgeComposable(
    pagerStateBridge: PagerStateBridge,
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
        // For example, changedFlags 6 becomes 6 or 1 = 7 before updateChangedFlags is applied,
        // while flags that are already odd, such as 7, keep their value.
        0 -> `_access$HorizontalPagerIndicator_K_mkGiw`(
            pagerStateBridge,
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

        else -> `_access$VerticalPagerIndicator_K_mkGiw`(
            pagerStateBridge,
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
