/*
 * Serves as one restart lambda for seven composables: branch picks the target, and three untyped
 * slots carry its arguments, which are cast back to the target's parameter types only when
 * invoked. Each call forwards the given composer plus flags built from the captured changed value.
 * A branch paired with arguments of the wrong types fails with a ClassCastException at the cast.
 */
package app.compose.scopes

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderTooltip
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket.TicketCommonInformation
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomTabIndicator
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabPosition
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabData
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.RankingCellRow
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingTopAppBar
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.EvratoFeedContent
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.component.overlay.Overlays
import com.lorneza.sdk.core.ui.navigation.Destination
import kotlinx.collections.immutable.ImmutableList

// Restarts the composable chosen by [branch] with its captured arguments,
// forcing recomposition through the low bit of the changed flags.
class MatchHeaderSlotLambda(
    val firstArg: Any?,
    val changed: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
    val branch: Int,
) : (Composer, Int) -> Unit {
    /**
     * The second parameter is never read; the flags come from changed, so a restart reuses the
     * flags captured when the lambda was built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // Values 0 to 5 select a target by number; every other value, negatives included, runs
        // Overlays. Example: a captured changed of 6 is passed on as 6 or 1, which is 7, before
        // updateChangedFlags adjusts it.
        when (branch) {
            0 -> MatchHeaderTooltip(
                state = firstArg as MatchHeaderBarIconState,
                headerViewState = secondArg as MatchHeaderViewState,
                onClick = thirdArg as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )

            // Only this branch accepts a null first slot, because data is cast to the nullable
            // MatchUI?.
            1 -> TicketCommonInformation(
                data = firstArg as MatchUI?,
                from = secondArg as Destination,
                onBtnClick = thirdArg as (Any?, Any?, Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )

            2 -> CustomTabIndicator(
                tabPosition = firstArg as TabPosition,
                customTabBarData = secondArg as CustomTabBarData,
                customTabData = thirdArg as CustomTabData,
                composer,
                updateChangedFlags(changed or 1),
            )

            // Branches 3 and 4 call scoped extensions, so firstArg holds the RowScope or
            // ColumnScope receiver rather than an ordinary argument.
            3 -> (firstArg as RowScope).RankingCellRow(
                teamRank = secondArg as SquadRank,
                sport = thirdArg as Sport,
                composer,
                updateChangedFlags(changed or 1),
            )

            // Generic element types are erased, so only the list type of steps is checked at
            // runtime; the same holds for overlays in the last branch.
            4 -> (firstArg as ColumnScope).OnboardingTopAppBar(
                steps = secondArg as ImmutableList<Nothing>,
                pagerState = thirdArg as PagerState,
                composer,
                updateChangedFlags(changed or 1),
            )

            // getView must turn a Context into an Android View, matching the cast type.
            5 -> EvratoFeedContent(
                modifier = firstArg as Modifier,
                evratoId = secondArg as ThirdPartyId.Evrato,
                getView = thirdArg as (Context) -> View,
                composer,
                updateChangedFlags(changed or 1),
            )

            else -> Overlays(
                scaffoldPadding = firstArg as PaddingValues,
                overlays = secondArg as List<Nothing>,
                onRemove = thirdArg as (Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
