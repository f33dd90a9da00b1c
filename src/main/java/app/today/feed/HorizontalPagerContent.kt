/*
 * Supplies page content for a horizontal pager that shows two feeds. The page index picks a feed
 * state, and that state is wrapped with the shared match header and enabled flag. The feed's
 * actions reach onAction through a dispatcher tied to the chosen state.
 */
package app.today.feed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.onboarding.actions.LambdaDispatcher
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewWrapper
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

@OptIn(ExperimentalFoundationApi::class)
internal class HorizontalPagerContent(
    val firstFeedState: FeedViewState,
    val secondFeedState: FeedViewState,
    val matchHeaderState: MatchHeaderViewState,
    val enabled: Boolean,
    val onAction: (BaseTodayAction) -> Unit
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: PagerScope, p2: Int) {
        with(p1)
        {
            // Only index 0 selects the first feed, so page 1, or any higher index, gets
            // secondFeedState.
            val feedState = if (p2 == 0) {
                firstFeedState
            } else {
                secondFeedState
            }
            // Each page gets a new dispatcher built from onAction and the feed state chosen for
            // that page.
            FeedViewWrapper(
                matchHeaderState = matchHeaderState,
                feedViewState = feedState,
                enabled = enabled,
                onAction = LambdaDispatcher(onAction, feedState, 21)
            )
        }
    }
}
