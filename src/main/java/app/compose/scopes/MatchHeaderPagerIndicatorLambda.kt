/*
 * Supplies the match header's animated pager indicator as composable content: it fills its slot,
 * follows pagerState for the current page, and moves with headerMovement according to the header's
 * progress. The test tag lets UI tests find it by the name pager_indicator.
 */
package app.compose.scopes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dalnoren.mcclient.MyMadrid.ui.component.indicator.AnimatedPagerIndicator
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.headerMovement
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

class MatchHeaderPagerIndicatorLambda(
    val headerViewState: MatchHeaderViewState,
    val pagerState: PagerState,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        AnimatedPagerIndicator(
            modifier = Modifier
                .testTag("pager_indicator")
                .fillMaxSize()
                .headerMovement(headerViewState.progress),
            pagerState = pagerState,
        )
    }
}
