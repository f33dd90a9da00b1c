/*
 * Forwards all five arguments unchanged and in order to AnimatedPagerIndicator, giving this
 * package its own composable entry point for the pager indicator.
 */
package app.ui.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dalnoren.mcclient.MyMadrid.ui.component.indicator.AnimatedPagerIndicator

@Composable
fun PagerIndicatorComposable(
    modifier: Modifier,
    pagerState: PagerState,
    scrollable:Boolean,
    activeColor: Color,
    inactiveColor: Color
) {
    AnimatedPagerIndicator(modifier, pagerState, scrollable,activeColor,inactiveColor)
}
