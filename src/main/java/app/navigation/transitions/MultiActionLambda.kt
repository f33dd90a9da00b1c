package app.navigation.transitions

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import app.home.screen.MatchScheduleRoute
import app.home.screen.NewsRoute
import app.home.screen.RmtvRoute
import app.home.screen.StoreRoute
import app.home.screen.TodayRoute
import com.oblazo.android.push.models.Topic
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipAlignment
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipPosition
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipType
import com.dalnoren.mcclient.MyMadrid.ui.extension.appendUtm
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.OblazoFailure
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.lorneza.sdk.core.ui.navigation.NavTransition
import timber.log.Timber

// Runs one of several small UI and navigation callbacks, chosen by case index
class MultiActionLambda(
    val caseIndex: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each case index expects its own p1 type; a wrong type throws ClassCastException. The
        // Unit cases ignore p1.
        return when (caseIndex) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> {
                // Case 3 expects a list of at least seven items in this order: Boolean,
                // TooltipType, Boolean, Int, Int, TooltipAlignment, Float. TooltipState takes them
                // in the order 0, 2, position, 1.
                val map = p1 as List<*>
                val obj = map[0] as Boolean
                val tooltipPosition = map[1] as TooltipType
                val bool1 = map[2] as Boolean
                val component3 = map[3] as Int
                val component4 = map[4] as Int
                val int = IntOffset(component3, component4)
                val component5 = map[5] as TooltipAlignment
                val component6 = map[6] as Float
                val tooltipPosition1 =
                    TooltipPosition(int, component5, component6)
                TooltipState(obj, bool1, tooltipPosition1, tooltipPosition)
            }
            4 -> Unit
            5 -> Unit
            6 -> {
                // Always false, whatever p1 is.
                false
            }
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> {
                val intent = p1 as Uri
                // buildUpon gives a new Uri with the login UTM values added; the Uri passed in is
                // left unchanged.
                intent.buildUpon().appendUtm(UtmType.LOGIN).build()
            }
            11 -> {
                val shopItemScope = p1 as LazyGridItemSpanScope
                // Spans the full line width, whatever the current column count is.
                GridItemSpan(shopItemScope.maxLineSpan)
            }
            12 -> {
                val shopItemState = p1 as OblazoFailure
                // Only logs the failure message and returns Unit.
                Timber.e("[OblazoHandler] getAllTopics: Error when get all topics ${shopItemState.message}")
            }
            13 -> {
                val topic = p1 as Topic
                topic.code.toString()
            }
            14 -> {
                val shopDetailsTopBar =
                    p1 as NavDestination
                NavController.instance.navigateToWithSaveState(shopDetailsTopBar)
                Unit
            }
            15 -> {
                val text = p1 as NavGraphBuilder
                // Registers five home routes; these strings must match the routes used when
                // navigating.
                text.composable(
                    "home/today",
                    content = TodayRoute
                )
                text.composable(
                    "home/news",
                    content = NewsRoute
                )
                text.composable(
                    "home/matchSchedule",
                    content = MatchScheduleRoute
                )
                text.composable(
                    "home/rmtv",
                    content = RmtvRoute
                )
                text.composable(
                    "home/shop",
                    content = StoreRoute
                )
                Unit
            }
            16 -> {
                // tween(1, 500) means a 1 ms fade after a 500 ms delay.
                fadeOut(tween(1, 500))
            }
            17 -> {
                EnterTransition.Companion.None
            }
            18 -> {
                ExitTransition.Companion.None
            }
            19 -> {
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                if (scope.initialState.destination.route == "splash") {
                    null
                } else {
                    NavTransition.Enter.default(scope)
                }
            }
            20 -> {
                val scope2 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                if (scope2.targetState.destination.route == "splash") {
                    null
                } else {
                    NavTransition.Exit.default(scope2)
                }
            }
            21 -> {
                val scope3 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                if (scope3.initialState.destination.route == "splash") {
                    null
                } else {
                    NavTransition.Enter.default(scope3)
                }
            }
            22 -> {
                val scope4 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                if (scope4.targetState.destination.route == "splash") {
                    null
                } else {
                    NavTransition.Exit.default(scope4)
                }
            }
            23 -> {
                val builder = p1 as NavArgumentBuilder
                // Cases 23 and 24 both make the argument a string and return Unit.
                builder.type = NavType.StringType
            }
            24 -> {
                val serialized = p1 as NavArgumentBuilder
                serialized.type = NavType.StringType
            }
            25 -> {
                val scope5 = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                val route = scope5.targetState.destination.route
                // A target route containing "settings" fades out over 2000 ms; any other route, or
                // a null route, fades out at once (0 ms).
                if (route != null) {
                    if (route.contains("settings")) {
                        fadeOut(tween(2000))
                    } else {
                        fadeOut(tween(0))
                    }
                } else {
                    fadeOut(tween(0))
                }
            }
            26 -> {
                // Returns p1 unchanged.
                p1
            }
            27 -> Unit
            28 -> {
                val list = p1 as MatchUI
                list.dateTime.date
            }
            else -> {
                // Every index not listed, including negative ones, lands here and treats p1 as a
                // MatchUI, returning the squad's sort index.
                val card = p1 as MatchUI
                card.squad.ordinal
            }
        }
    }
}
