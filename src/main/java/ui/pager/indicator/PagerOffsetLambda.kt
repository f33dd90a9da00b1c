package ui.pager.indicator

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.google.accompanist.pager.PagerStateBridge
import kotlin.math.abs
import kotlin.math.sign

// Interpolates the indicator position between the current and the next mapped page
fun PagerOffsetLambda(
    pageSizeProvider: Function1<Int, Int>,
    pagerState: PagerStateBridge,
    pageCount: Int,
    pageSize: Int,
    pageSpacing: Int,
    orientation: Int
) = { density: Density ->
    val currentPageSize = pageSizeProvider(pagerState.currentPage)
    val currentPageOffset = pagerState.currentPageOffset
    val currentOffsetAbsolute = abs(currentPageOffset)
    val currentOffsetSign = sign(currentPageOffset)
    val nextPage = pagerState.currentPage + currentOffsetSign.toInt()
    val nextPageSize = pageSizeProvider(nextPage)
    val currentOffset = (currentOffsetAbsolute * (nextPageSize - currentPageSize))
    val sizeWithSpacing = currentOffset + currentPageSize
    val maxPages = (pageCount - 1).coerceAtLeast(0)
    val sizeWithSpacingCoerced = sizeWithSpacing.coerceIn(0f, maxPages.toFloat())
    val dimension = (pageSize + pageSpacing) * sizeWithSpacingCoerced
    val x = if (orientation == 0) dimension.toInt() else 0
    val y = if (orientation == 0) 0 else dimension.toInt()
    IntOffset(x, y)
}
