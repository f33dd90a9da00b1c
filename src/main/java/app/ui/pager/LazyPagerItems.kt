/*
 * Builds the dot row of a pager indicator as lazy list entries, one per page, each animating its
 * width, height and color toward targets read from the pager state. An instance is itself a
 * function on LazyListScope, so it can be passed wherever list content is expected. Each
 * recomposition reads pagerState.currentPage, and the animations move the dots from their old
 * sizes and colors to the new ones. With five or fewer pages only the current dot changes size;
 * with more, the current dot still wins, and the other dots at indexes 0, 1, 2, 4, 5 and 6 take
 * their sizes from the getDpFromPage functions.
 */
package app.ui.pager

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.ui.component.indicator.getDpFromPage0
import com.dalnoren.mcclient.MyMadrid.ui.component.indicator.getDpFromPage1
import com.dalnoren.mcclient.MyMadrid.ui.component.indicator.getDpFromPage2
import com.dalnoren.mcclient.MyMadrid.ui.component.indicator.getDpFromPage4
import com.dalnoren.mcclient.MyMadrid.ui.component.indicator.getDpFromPage5
import com.dalnoren.mcclient.MyMadrid.ui.component.indicator.getDpFromPage6

class LazyPagerItems(
    private val count: Int,
    private val pagerState: PagerState,
    private val activeColor: Color,
    private val inactiveColor: Color
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Creates count entries with pageNumber from 0 to count - 1; a count of 0 draws nothing.
        lazyListScope.items(count) { pageNumber ->
            // Animate the width of the items. If the items count is less than or equal to 5, the size of the
            // active indicator should be bigger than other indicators.
            val width by animateDpAsState(
                when {
                    // This check comes first, so small pagers never use the position helpers: with
                    // count 4 and current page 2, dot 2 is 16 by 8 dp and the rest are 8 by 8 dp.
                    count <= 5 -> {
                        if (pagerState.currentPage == pageNumber) {
                            16.dp
                        } else {
                            8.dp
                        }
                    }

                    // For larger pagers the current dot is matched before the index cases, so a
                    // current page 1 gets 16 dp rather than getDpFromPage1.
                    pageNumber == pagerState.currentPage -> {
                        16.dp
                    }

                    pageNumber == 0 -> pagerState.getDpFromPage0()
                    // Only pages 1 and 5 take a flag, true here for width and false in the
                    // matching height branch.
                    pageNumber == 1 -> pagerState.getDpFromPage1(true)
                    pageNumber == 2 -> pagerState.getDpFromPage2()
                    pageNumber == 4 -> pagerState.getDpFromPage4()
                    pageNumber == 5 -> pagerState.getDpFromPage5(true)
                    pageNumber == 6 -> pagerState.getDpFromPage6()
                    else -> 8.dp
                }, label = "pagerIndicatorContent"
            )
            // The current dot stays 8 dp tall while it is 16 dp wide, which with the circle clip
            // makes it a pill with rounded ends.
            val height by animateDpAsState(
                when {
                    count <= 5 -> {
                        8.dp
                    }

                    pageNumber == pagerState.currentPage -> {
                        8.dp
                    }

                    pageNumber == 0 -> pagerState.getDpFromPage0()
                    pageNumber == 1 -> pagerState.getDpFromPage1(false)
                    pageNumber == 2 -> pagerState.getDpFromPage2()
                    pageNumber == 4 -> pagerState.getDpFromPage4()
                    pageNumber == 5 -> pagerState.getDpFromPage5(false)
                    pageNumber == 6 -> pagerState.getDpFromPage6()
                    else -> 8.dp
                }, label = "pagerIndicatorHeight"
            )
            // Animate the color of the items.
            val color by animateColorAsState(
                if (pageNumber == pagerState.currentPage) {
                    activeColor
                } else {
                    inactiveColor
                }, label = "pagerIndicatorColor"
            )
            // Clipping before the background keeps the color inside the circle shape.
            Box(
                modifier = Modifier
                    .height(height)
                    .width(width)
                    .clip(CircleShape)
                    .background(color)
            )

            // Add spacing between the items.
            if (pageNumber != count - 1) {
                // Horizontal padding of 4 dp on each side gives an 8 dp gap, placed after every
                // dot except the last.
                Spacer(Modifier.padding(horizontal = 4.dp))
            }
        }
    }
}
