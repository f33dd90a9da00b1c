package com.lorneza.sdk.core.ui.navigation

import android.os.Parcel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import com.lorneza.sdk.core.shared.model.BundleWithKeys
import com.lorneza.sdk.core.ui.navigation.interceptors.NavControllerInterceptor
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultNavControllerTest {

    private class Screen(override val route: String, override val authRequired: Boolean = false) : Destination() {
        override val name: String get() = route
        override fun toNavDestination(args: BundleWithKeys) = NavDestination(this, route, data = args)
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    private class RecordingHandler : NavigatorHandler {
        val routes = mutableListOf<String>()
        override val saveIntoStack = true
        override fun navigate(navDest: NavDestination, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
            routes += navDest.navRoute
        }
        override fun navigate(navDest: NavDestination, builder: NavOptionsBuilder.() -> Unit) {
            routes += navDest.navRoute
        }
        override fun popBackStack() = true

        @Composable
        override fun currentBackStackEntryAsState(): State<NavBackStackEntry?> = error("not composed here")
    }

    private fun interceptor(handler: NavigatorHandler, vararg screens: Destination) = object : NavControllerInterceptor() {
        override val destinations: PersistentSet<Destination> = persistentSetOf(*screens)
        override val navigatorHandler = handler
    }

    private var loggedOut = true
    private var logins = 0
    private val denied = mutableListOf<String>()
    private val home = Screen("home")
    private val news = Screen("news")
    private val profile = Screen("profile", authRequired = true)
    private val screens = RecordingHandler()
    private val sheets = RecordingHandler()

    private val controller = DefaultNavController(
        authHandler = object : NavControllerAuthHandler {
            override fun doLogin() { logins++ }
            override fun isUnauthenticated() = loggedOut
        },
        destinationFactory = object : DestinationFactory() {
            override fun createFromRoute(route: String): Destination? = null
        },
    ).apply {
        addInterceptor(interceptor(screens, home, profile))
        addInterceptor(interceptor(sheets, news))
        setListener(object : NavControllerListener {
            override fun onDestinationDenied(navDest: NavDestination) { denied += navDest.navRoute }
        })
    }

    @Test
    fun theInterceptorOfADestinationNavigatesAndRepeatsNeedForce() {
        controller.navigateTo(home.toNavDestination())
        controller.navigateTo(news.toNavDestination())
        controller.navigateTo(news.toNavDestination())
        assertEquals(listOf("home"), screens.routes)
        assertEquals(listOf("news"), sheets.routes)

        controller.navigateTo(news.toNavDestination(), force = true)
        assertEquals(listOf("news", "news"), sheets.routes)

        // navigateUp goes back to the previous destination on the stack
        controller.navigateUp()
        assertEquals("home", controller.getCurrentNavDest()?.navRoute)
    }

    @Test
    fun authRequiredDestinationsAskForLoginAndUnknownOnesFail() {
        controller.navigateTo(home.toNavDestination())
        controller.navigateTo(profile.toNavDestination())
        assertEquals(listOf("home"), screens.routes)
        assertEquals(1, logins)
        assertEquals(listOf("profile"), denied)
        assertEquals("home", controller.getCurrentNavDest()?.navRoute)

        loggedOut = false
        controller.navigateTo(profile.toNavDestination())
        assertEquals(listOf("home", "profile"), screens.routes)

        val failure = runCatching { controller.navigateTo(Screen("unknown").toNavDestination()) }
        assertFalse(failure.isSuccess)
        assertEquals(IllegalArgumentException::class, failure.exceptionOrNull()!!::class)
    }
}
