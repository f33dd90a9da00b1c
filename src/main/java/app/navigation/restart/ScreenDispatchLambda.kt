/*
 * Packs several unrelated composable calls into one object. The integer branch chooses which
 * callee invoke runs. The four untyped slots, first to fourth, carry that callee's arguments and
 * are cast back to the expected types inside invoke. With the primary constructor, the caller must
 * fill each slot to match the branch, and a wrong pairing is not caught at construction. The
 * secondary constructor sets branch 2 and places the RootNavGraph arguments itself.
 */
package app.navigation.restart

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabContent
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabData
import com.dalnoren.mcclient.MyMadrid.ui.navigation.flow.MatchScheduleNavGraph
import com.dalnoren.mcclient.MyMadrid.ui.navigation.flow.RootNavGraph
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingFooter
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.PlayerSurface
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.CartoFeedWebView
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapper
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor

/** Restart lambda shared by several composables; [branch] selects the one that is invoked again. */
class ScreenDispatchLambda(
    val branch: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : @Composable () -> Unit {
    /**
     * Sets branch 2 and stores onTrack in first, even though it is the last parameter here. Branch
     * 2 reads the slots as second, third, fourth, first, so RootNavGraph still receives modifier,
     * navController, onBottomNavTap, onTrack in that order.
     */
    constructor(
        modifier: Modifier,
        navController: NavHostController,
        onBottomNavTap: (String) -> Unit,
        onTrack: (String, Map<String, String>) -> Unit,
    ) : this(
        branch = 2,
        first = onTrack,
        second = modifier,
        third = navController,
        fourth = onBottomNavTap,
    )

    @Composable
    override fun invoke() {
        // Any value outside 0 to 5, including negatives, falls through to the BottomSheetWrapper
        // case.
        when (branch) {
            // The two composable lambdas come first, followed by the tab bar data and the single
            // tab's data.
            0 -> {
                TabContent(
                    first as @Composable () -> Unit,
                    second as @Composable () -> Unit,
                    third as CustomTabBarData,
                    fourth as CustomTabData,
                )
            }
            // third and fourth are both MatchScheduleFilterState, so swapping them still passes
            // the cast but hands each value to the other parameter.
            1 -> {
                MatchScheduleNavGraph(
                    first as Modifier,
                    second as NavHostController,
                    third as MatchScheduleFilterState,
                    fourth as MatchScheduleFilterState,
                )
            }
            2 -> {
                RootNavGraph(
                    second as Modifier,
                    third as NavHostController,
                    fourth as (String) -> Unit,
                    first as (String, Map<String, String>) -> Unit,
                )
            }
            // first holds the ColumnScope receiver, so OnboardingFooter runs as an extension
            // inside that column's scope.
            3 -> {
                (first as ColumnScope).OnboardingFooter(
                    second as kotlinx.collections.immutable.ImmutableList<com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingPageData>,
                    third as PagerState,
                    fourth as (Int) -> Unit,
                )
            }
            // The PlayerView and ExoPlayer instances are only passed through; this object does not
            // create or release them.
            4 -> {
                PlayerSurface(
                    first as PlayerView,
                    second as ExoPlayer,
                    third as String,
                    fourth as (String) -> Unit,
                )
            }
            // Unlike the third slot's callback, the fourth slot's callback takes a nullable
            // String.
            5 -> {
                CartoFeedWebView(
                    first as Modifier,
                    second as String,
                    third as (String) -> Unit,
                    fourth as (String?) -> Unit,
                )
            }
            else -> {
                // first must be an Array<Any?>. The spread operator passes its elements as
                // separate vararg values, and an empty array passes none. The sheet state, overlay
                // executor and no-argument callback follow.
                BottomSheetWrapper(
                    *(first as Array<Any?>),
                    second as BottomSheetState,
                    third as OverlayExecutor,
                    fourth as () -> Unit,
                )
            }
        }
    }
}
