/*
 * Holds two captured values and a flag, and on invoke runs one of four bodies, chosen by index,
 * against its single argument. The bodies fill a lazy list with country prefix rows, add sections
 * to a lazy list, prepare a video player, or set up popping for a navigation call. The type the
 * argument must have depends on the branch. Only the player branch returns something other than
 * Unit.
 */
package app.compose.lambda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.TextStyle
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavOptionsBuilder

import callbacks.IndexedFunctionLambda

import com.dalnoren.mcclient.MyMadrid.ui.component.modal.CountryPrefixItemsDefault2
import com.dalnoren.mcclient.MyMadrid.ui.component.modal.CountryPrefixItemsDefault3
import com.dalnoren.mcclient.MyMadrid.ui.component.section.sections
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.VideoStreamingOnDispose
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.VideoStreamingOrientationListener
import com.lorneza.sdk.core.ui.navigation.DefaultNavController
import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.lorneza.sdk.core.ui.navigation.NavGraphNavigatorHandler
import com.lorneza.sdk.core.ui.navigation.removeUntil

/**
 * Single-argument lambda shared by several scopes; [index] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ScopeActionLambda(
    val otherVariable: Any?,
    val variable: Any?,
    val condition: Boolean,
    val index: Int
) : Function1<Any, Any> {

    /**
     * Same fields as the primary constructor, with condition and variable swapped in the parameter
     * list.
     */
    constructor(otherVariable: Any?, condition: Boolean, variable: Any?, index: Int) :
        this(otherVariable, variable, condition, index)

    override fun invoke(p1: Any): Any {
        when (index) {
            0 -> {
                // The state is read on each invocation, so the item count follows the list's
                // current size, and an empty list adds no items. A null key leaves the lazy list
                // on its default position-based keys.
                val countries = (otherVariable as State<List<Nothing>>).value
                (p1 as LazyListScope).items(
                    count = countries.size,
                    key = null,
                    contentType = CountryPrefixItemsDefault2(countries),
                    itemContent = composableLambdaInstance(
                        -1091073711,
                        true,
                        CountryPrefixItemsDefault3(
                            countries,
                            variable as (Any?) -> Unit,
                            condition
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            1 -> {
                // Passes the list scope first, then the section state, the flag and the optional
                // text style, all unchanged.
                sections(
                    p1 as LazyListScope,
                    otherVariable as SectionState,
                    condition,
                    variable as TextStyle?
                )
            }
            2 -> {
                val player = (otherVariable as ExoPlayer)
                val orientationListener = variable as VideoStreamingOrientationListener
                // prepare runs on every invocation. playWhenReady is set to true only when
                // condition holds; otherwise the player's existing setting is left as it is.
                player.prepare()
                if (condition) {
                    player.playWhenReady = true
                }
                // Unlike the other branches, this one returns an object built from the player and
                // the listener instead of Unit.
                return VideoStreamingOnDispose(player, orientationListener)
            }
            else -> {
                val navController = otherVariable as DefaultNavController
                val navGraph = variable as NavDestination
                val navOptions = p1 as NavOptionsBuilder
                // This is a safe cast. If the handler for the destination is missing or is not a
                // graph handler, nothing below runs and navOptions is left untouched.
                val navGraphNavigatorHandler = navController.findNavigatorHandler(navGraph.destination) as? NavGraphNavigatorHandler

                navGraphNavigatorHandler?.let { handler ->
                    if (condition) {
                        // The graph's own route is preferred, with its start destination route as
                        // the fallback. If both are null, no stack entries are removed.
                        val destRoute = handler.graph.route ?: handler.graph.startDestinationRoute
                        destRoute?.let { navController.destStack.removeUntil(it) }
                    }

                    // popUpTo targets the graph's id and is applied whenever a graph handler is
                    // found, whether or not condition held.
                    navOptions.popUpTo(handler.graph.id, IndexedFunctionLambda(8))
                }
            }
        }
        // Every branch except the player branch reaches this return.
        return Unit
    }

}
