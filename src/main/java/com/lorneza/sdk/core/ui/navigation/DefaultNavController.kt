/*
 * Keeps its own stack of NavDestination entries beside the Navigation back stacks and sends each
 * request to the NavigatorHandler of the first registered interceptor that accepts the
 * destination. navigateTo runs canNavigate (same-route guard and login check), records history,
 * updates destStack when the handler's saveIntoStack is true, then asks the handler to navigate.
 * The builder-based variants build NavOptions and delegate to navigateTo. navigateUp pops
 * destStack and then either pops the handler's back stack or navigates forward to the previous
 * destination. State is unsynchronised, and the navigation methods are marked for the main thread.
 */
package com.lorneza.sdk.core.ui.navigation

import androidx.annotation.MainThread
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.navOptions

import com.lorneza.sdk.core.ui.navigation.interceptors.NavControllerInterceptor

import timber.log.Timber

/**
 * Default implementation of the [NavController] abstract class.
 */
@Suppress("UnnecessaryVariable")
internal open class DefaultNavController(
    private val authHandler: NavControllerAuthHandler,
    private val destinationFactory: DestinationFactory,
) : NavController() {

    /**
     * Only one listener is kept, and setListener replaces it. canNavigate reports denied
     * destinations to it.
     */
    private var listener: NavControllerListener? = null
    /**
     * mutableSetOf keeps insertion order, so the interceptor added first wins when several accept
     * a destination.
     */
    private val interceptors = mutableSetOf<NavControllerInterceptor>()
    /**
     * The last element is the current destination. A graph entry sits just before its start
     * destination.
     */
    private val destStack = ArrayDeque<NavDestination>()
    /**
     * First is the destination navigated to, second the one it left. Set by navigateTo and
     * navigateUp.
     */
    private var history: Pair<NavDestination?, NavDestination?> = null to null

    /**
     * @suppress
     */
    fun canNavigate(navDest: NavDestination, force: Boolean): Boolean {
        // A route equal to the current one blocks the call unless force is set. For example, with
        // force=false this returns false before any auth check.
        if (getCurrentNavDest()?.navRoute == navDest.navRoute && !force) return false
        var onAuthenticated = true
        // An unauthenticated user asking for a protected destination triggers login and notifies
        // the listener, and the navigation is refused.
        if (navDest.destination.authRequired && authHandler.isUnauthenticated()) {
            onAuthenticated = false
            authHandler.doLogin()
            listener?.onDestinationDenied(navDest = navDest)
        }
        Timber.d("[NavController] canNavigate(navDest=$navDest,force=$force):$onAuthenticated")
        return onAuthenticated
    }

    /**
     * @suppress
     */
    override fun addInterceptor(interceptor: NavControllerInterceptor) {
        // An equal interceptor already present leaves the set and its order unchanged.
        if (interceptors.contains(interceptor)) return
        interceptors.remove(interceptor) // support for replace case
        interceptors.add(interceptor)
        Timber.d("[NavController] addInterceptor(interceptor=$interceptor)")
    }

    /**
     * @suppress
     */
    private fun findNavigatorHandler(destination: Destination): NavigatorHandler {
        // Throws IllegalArgumentException when no interceptor accepts the destination, so a
        // matching interceptor must be added before navigating.
        return interceptors.firstOrNull { it.intercept(destination) }?.navigatorHandler
            ?: throw IllegalArgumentException("There is not interceptor for destination $destination")
    }

    /**
     * Graph of the navigator handler that handles [destination].
     */
    internal fun getNavGraph(destination: Destination): NavGraph =
        (findNavigatorHandler(destination) as NavGraphNavigatorHandler).getGraph()

    /**
     * @suppress
     */
    override fun clear() {
        destStack.clear()
    }

    @Composable
    override fun currentBackStackEntryAsState(destGraph: Destination): State<NavBackStackEntry?> {
        return findNavigatorHandler(destGraph).currentBackStackEntryAsState()
    }

    /**
     * @suppress
     */
    override fun getCurrentNavDest() = destStack.lastOrNull()

    /**
     * @suppress
     */
    override fun getHistoryNavDest(): NavDestinationHistory = history.let {
        NavDestinationHistory(current = it.first, previous = it.second)
    }

    /**
     * @suppress
     */
    override fun getPreviousNavDest(): NavDestination? {
        // Walks from the top down, skipping entries equal to the current one and root graphs. For
        // example, [root, A, B] gives A, and [root, A] gives null.
        val iterator = destStack.listIterator(destStack.size)
        while (iterator.hasPrevious()) {
            val navDest = iterator.previous()
            if (navDest != getCurrentNavDest() && !navDest.isRootGraph()) {
                return navDest
            }
        }
        return null
    }

    /**
     * @suppress
     */
    @MainThread
    override fun navigateTo(
        navDest: NavDestination,
        force: Boolean,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ) {
        // A refused call leaves history and destStack untouched.
        if (!canNavigate(navDest, force)) return
        val navigatorHandler = findNavigatorHandler(navDest.destination)
        run {
            // update stack
            history = navDest to getCurrentNavDest()
            if (navigatorHandler.saveIntoStack) {
                // Leaving a graph for a destination outside it drops the graph entry on top first.
                if (getCurrentNavDest() is NavGraphDestination && getCurrentNavDest()?.destination != navDest.parentDestination) {
                    // remove previous graph dest of currentNavDest
                    destStack.removeLastOrNull()
                }
                // replace the last dest if it has the same route as navDest
                destStack.addIfNotLast(navDest)
                // A graph also pushes its start destination, carrying the graph's data, so the
                // stack ends on a screen. For example, [A] navigating to graph G with start S
                // gives [A, G, S].
                if (navDest is NavGraphDestination) {
                    val startNavDest =
                        (navDest as NavGraphDestination).startDestination.toNavDestination(navDest.data)
                    destStack.addIfNotLast(startNavDest)
                }
            }
        }
        Timber.d("[NavController] navigateTo(navDest=$navDest,force=$force,navOptions=$navOptions,navigatorExtras=$navigatorExtras)")
        Timber.d("[NavController] destStack${destStack}")
        // The handler receives navDest itself, not its start destination.
        navigatorHandler.navigate(navDest, navOptions, navigatorExtras)
    }

    /**
     * @suppress
     */
    @MainThread
    override fun navigateTo(
        navDest: NavDestination,
        force: Boolean,
        builder: NavOptionsBuilder.() -> Unit,
    ) {
        // navOptions runs the builder here, before canNavigate, so any destStack changes made in
        // the builder happen even if navigation is then refused.
        navigateTo(navDest, force, navOptions(builder))
    }

    /**
     * @suppress
     */
    @MainThread
    override fun navigateToAndPopup(navDest: NavDestination, clearStack: Boolean, force: Boolean) {
        navigateTo(navDest, force) {
            launchSingleTop = true
            restoreState = false

            // Top-level graphs use 0. Others take the start id of their top-level graph, which
            // requires a NavGraphNavigatorHandler.
            startDestinationId = if (navDest.isTopLevelGraph) {
                0
            } else {
                val graph = navDest.getTopLevelNavGraph(this@DefaultNavController)
                graph.startDestinationId
            }


            // Returning from the lambda skips the route check and popUpTo below.
            if (clearStack) {
                clearBackQueue()
                return@navigateTo
            }

            // When the last entry already has navDest's route, it is dropped here so navigateTo
            // adds navDest afresh.
            val routes = destStack.map { it.navRoute }
            val isOnSameGraph = routes.lastOrNull() == navDest.toRoute()
            if (isOnSameGraph) destStack.removeLastOrNull()

            // The inclusive pop removes navDest's existing entry from the Navigation back stack.
            popUpTo(navDest.toRoute()) { inclusive = true }
        }
    }

    /**
     * @suppress
     */
    @MainThread
    override fun navigateToWithSaveState(navDest: NavDestination, destinationToPopUp: NavDestination?) {
        navigateTo(navDest) {
            launchSingleTop = true
            restoreState = true
            // Without a target, pops to the start of navDest's top-level graph, saving state for
            // restoreState.
            if (destinationToPopUp != null) {
                popUpTo(destinationToPopUp.toRoute()) {
                    saveState = true
                }
            } else popUpTo(navDest.getTopLevelNavGraph(this@DefaultNavController).startDestinationId) { saveState = true }
        }
    }

    /**
     * @suppress
     */
    @MainThread
    override fun navigateUp(force: Boolean): Boolean {
        // An empty stack, or no earlier non-root entry, means there is nothing to go up to.
        val currentNavDest = getCurrentNavDest() ?: return false
        val upNavDest = getPreviousNavDest() ?: return false

        var onNavigateUp = false

        // The check is on the target, so a protected previous destination can trigger login and
        // make this return false.
        if (canNavigate(upNavDest, force)) {
            // The handler is chosen by the current destination, not the target.
            val navigatorHandler = findNavigatorHandler(currentNavDest.destination)

            // update stack
            destStack.pop()
            // destStack.pop above has removed the current entry and any root graph it exposed.
            history = upNavDest to currentNavDest

            // Other handler types get no back-stack action, and the call returns false even though
            // destStack was already popped.
            if (navigatorHandler is NavGraphNavigatorHandler) {
                // Maps the nearest Compose destination below the current entry back to a
                // NavDestination through destinationFactory. The result is null if there is none
                // or the factory finds no match.
                navigatorHandler.getCurrentBackStack().let { navBackStackEntries ->
                    onNavigateUp = true
                    // dropLast(1) skips the current navBackStackEntry
                    val destGraph = navBackStackEntries.dropLast(1)
                        .lastOrNull { it.destination is ComposeNavigator.Destination }
                        ?.destination.let { it as? ComposeNavigator.Destination }?.toDestination(destinationFactory)
                        ?.toNavDestination(upNavDest.data)

                    // The target counts as on the same back stack when that graph is one of its
                    // ancestors or shares its route.
                    val upOnTheSameBackStack = when {
                        destGraph != null && upNavDest.hasAncestor(destGraph) -> true
                        upNavDest.destination.route == destGraph?.destination?.route -> true
                        else -> false
                    }

                    // If so, popping the handler's back stack decides the result. Otherwise a
                    // forced navigateTo pushes the target onto destStack again, and the result
                    // stays true.
                    if (upOnTheSameBackStack) {
                        onNavigateUp = navigatorHandler.popBackStack()
                    } else {
                        navigateTo(upNavDest, true)
                    }
                }
            }
        }

        Timber.d("[NavController] navigateUp(navDest=$upNavDest,force=$force):$onNavigateUp")
        Timber.d("[NavController] destStack${destStack}")
        return onNavigateUp
    }

    /**
     * @suppress
     */
    override fun removeInterceptor(interceptor: NavControllerInterceptor) {
        interceptors.remove(interceptor)
        Timber.d("[NavController] removeInterceptor(interceptor=$interceptor)")
    }

    /**
     * @suppress
     */
    override fun removeListener() {
        listener = null
    }

    /**
     * @suppress
     */
    override fun setListener(listener: NavControllerListener) {
        this.listener = listener
    }
}
