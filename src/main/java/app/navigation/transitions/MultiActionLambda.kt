/*
 * Wraps many small callbacks behind one Function1 and picks the body from the case index fixed at
 * construction. The cases cover several jobs: rebuilding tooltip state, tagging URIs, sizing grid
 * spans, logging failures, navigating and registering the home routes. Other cases choose enter
 * and exit animations by route. Each call casts the argument to the type its case needs and
 * returns that case's result, often Unit.
 */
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
    override fun invoke(argument: Any?): Any? {
        // Each case index expects its own argument type; a wrong type throws ClassCastException.
        // The Unit cases ignore the argument.
        return when (caseIndex) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            // The list is read by position and must hold seven items in this order. Note that
            // index 1, the type, goes last into TooltipState. For example, [true, type, false, 10,
            // 20, align, 0.5f] gives a visible, non-animated tooltip at IntOffset(10, 20) with its
            // centre at 0.5.
            3 -> {
                val saved = argument as List<*>
                val visible = saved[0] as Boolean
                val tooltipType = saved[1] as TooltipType
                val animated = saved[2] as Boolean
                val offsetX = saved[3] as Int
                val offsetY = saved[4] as Int
                val offset = IntOffset(offsetX, offsetY)
                val alignment = saved[5] as TooltipAlignment
                val centerPositionX = saved[6] as Float
                val tooltipPosition =
                    TooltipPosition(offset, alignment, centerPositionX)
                TooltipState(visible, animated, tooltipPosition, tooltipType)
            }
            4 -> Unit
            5 -> Unit
            6 -> {
                // Always false, whatever the argument is.
                false
            }
            7 -> Unit
            8 -> Unit
            9 -> Unit
            // Returns a new Uri with the login UTM parameters appended. The argument Uri itself is
            // left unchanged.
            10 -> {
                val uri = argument as Uri
                uri.buildUpon().appendUtm(UtmType.LOGIN).build()
            }
            // Makes the item span every column the grid line offers, so it fills a full row.
            11 -> {
                val spanScope = argument as LazyGridItemSpanScope
                GridItemSpan(spanScope.maxLineSpan)
            }
            // Logs the failure message at error level and returns Unit.
            12 -> {
                val failure = argument as OblazoFailure
                Timber.e("[OblazoHandler] getAllTopics: Error when get all topics ${failure.message}")
            }
            13 -> {
                val topic = argument as Topic
                topic.code.toString()
            }
            // Navigates through the shared NavController instance, keeping saved state, and
            // returns Unit.
            14 -> {
                val destination =
                    argument as NavDestination
                NavController.instance.navigateToWithSaveState(destination)
                Unit
            }
            // Registers the five home tab routes on the graph builder, each mapped to its screen
            // content.
            15 -> {
                val builder = argument as NavGraphBuilder
                builder.composable(
                    "home/today",
                    content = TodayRoute
                )
                builder.composable(
                    "home/news",
                    content = NewsRoute
                )
                builder.composable(
                    "home/matchSchedule",
                    content = MatchScheduleRoute
                )
                builder.composable(
                    "home/rmtv",
                    content = RmtvRoute
                )
                builder.composable(
                    "home/shop",
                    content = StoreRoute
                )
                Unit
            }
            // tween takes duration first, then delay. So this waits 500 ms and then fades out in 1
            // ms.
            16 -> {
                fadeOut(tween(1, 500))
            }
            17 -> {
                EnterTransition.Companion.None
            }
            18 -> {
                ExitTransition.Companion.None
            }
            // Coming from the splash route, it returns null instead of the default enter
            // transition. The check reads initialState because this case is an enter transition.
            19 -> {
                val scope = argument as AnimatedContentTransitionScope<NavBackStackEntry>
                if (scope.initialState.destination.route == "splash") {
                    null
                } else {
                    NavTransition.Enter.default(scope)
                }
            }
            // For an exit, the splash check reads targetState. Leaving toward splash returns null;
            // any other route gets the default exit.
            20 -> {
                val scope = argument as AnimatedContentTransitionScope<NavBackStackEntry>
                if (scope.targetState.destination.route == "splash") {
                    null
                } else {
                    NavTransition.Exit.default(scope)
                }
            }
            21 -> {
                val scope = argument as AnimatedContentTransitionScope<NavBackStackEntry>
                if (scope.initialState.destination.route == "splash") {
                    null
                } else {
                    NavTransition.Enter.default(scope)
                }
            }
            22 -> {
                val scope = argument as AnimatedContentTransitionScope<NavBackStackEntry>
                if (scope.targetState.destination.route == "splash") {
                    null
                } else {
                    NavTransition.Exit.default(scope)
                }
            }
            // Declares the navigation argument as a string. Case 24 below does the same.
            23 -> {
                val builder = argument as NavArgumentBuilder
                builder.type = NavType.StringType
            }
            24 -> {
                val builder = argument as NavArgumentBuilder
                builder.type = NavType.StringType
            }
            // A target route containing "settings", such as "profile/settings", fades out over
            // 2000 ms. Any other route, or a null route, fades out at once with a zero-length
            // tween.
            25 -> {
                val scope = argument as AnimatedContentTransitionScope<NavBackStackEntry>
                val route = scope.targetState.destination.route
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
                // Returns the argument unchanged.
                argument
            }
            27 -> Unit
            // Returns only the date part of the match's date-time.
            28 -> {
                val match = argument as MatchUI
                match.dateTime.date
            }
            else -> {
                // Every index not listed, including negative ones, lands here and treats the
                // argument as a MatchUI, returning the squad's sort index.
                val match = argument as MatchUI
                match.squad.ordinal
            }
        }
    }
}
