/*
 * One class serves three composable bodies, chosen by kind, with four untyped arguments whose
 * meaning depends on that kind. Kind 0 shows a tooltip that wraps a header button. Kind 1 shows
 * tab content in a column. Any other kind shows rank content with empty-state and filter sections.
 * Each branch casts the invocation parameters and the arguments to the types it needs, so an
 * instance built with mismatched arguments fails with a cast error when invoked.
 */
package app.compose.scopes

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt

import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentKt
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header.MatchHeaderBarIconState
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomTabKt
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabData
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.TooltipKt
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter.`ComposableSingletons$RankFilterKt`
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter.RankFilterKt
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

import app.ui.rank.EmptyRankContent
import filter.SectionsContent

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * arg1 to arg4 are read only by the branch selected by kind, and each branch reads them in its own
 * fixed order.
 */
class RankScreenContent(@JvmField val kind: Int,
                        @JvmField val arg1: Any?,
                        @JvmField val arg2: Any?,
                        @JvmField val arg3: Any?,
                        @JvmField val arg4: Any?,) : Function3<Any?, Any?, Any?, Unit>  {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Only 0 and 1 are matched explicitly; every other value, including negative ones, takes
        // the last branch.
        when (kind) {
            0 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Unlike the other branches, this one ignores the change bits and never skips. The
                // tooltip gets arg1 as its state and, as content, a HeaderButtonContent built from
                // arg2, arg3 and arg4 in that order.
                TooltipKt.Tooltip_kbRbctU(
                    null,
                    arg1 as TooltipState,
                    null,
                    StringResources_androidKt.stringResource(2131951789, composer, 0),
                    StringResources_androidKt.stringResource(2131951790, composer, 0),
                    null,
                    null,
                    0L,
                    0f,
                    PrimitiveResources_androidKt.dimensionResource(2131166248, composer, 0),
                    null,
                    ComposableLambdaKt.composableLambda(composer, -871443178, true,
                        HeaderButtonContent(
                            barIconState = arg2 as MatchHeaderBarIconState,
                            headerViewState = arg3 as MatchHeaderViewState,
                            onClick = arg4 as () -> Unit,
                        )
                    ),
                    composer,
                    384,
                    48,
                    1505
                )
            }

            // Kind 1 expects arg1 and arg2 to be two-argument functions, arg3 the tab bar data and
            // arg4 the tab data.
            1 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The column scope and composer bits are masked, and the call is skipped only when
                // the composer allows skipping and the bits report no change.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CustomTabKt.TabContent(
                        arg1 as Function2<*, *, *>,
                        arg2 as Function2<*, *, *>,
                        arg3 as CustomTabBarData,
                        arg4 as CustomTabData,
                        composer,
                        0
                    )
                }
            }
            else -> {
                // The last branch runs inside padding values and uses the same skip test as kind
                // 1.
                p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // arg1 is a State read through an accessor to decide whether content is shown.
                    // arg2 feeds the empty-state content, and arg3 with arg4 build the filter
                    // sections, with the default empty-state id used throughout.
                    ContentKt.Content(
                        null,
                        ContentStateData(
                            showContent = RankFilterKt.`_access$RankFilter$lambda$2`(arg1 as State<*>),
                            empty = EmptyStateId.DEFAULT
                        ),
                        null,
                        ComposableLambdaKt.composableLambda(composer, -1983169006, true,
                            EmptyRankContent(arg2 as State<*>)
                        ),
                        `ComposableSingletons$RankFilterKt`.INSTANCE.`getLambda_1$app_proGooglePlayRelease`(),
                        ComposableLambdaKt.composableLambda(composer, -529584084, true,
                            SectionsContent(arg3 as BottomSheetState, arg4 as State<*>, 1)
                        ),
                        composer,
                        224256,
                        5
                    )
                }
            }
        }
    }

}
