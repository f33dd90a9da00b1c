package com.lorneza.sdk.auth.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import com.lorneza.sdk.auth.AuthSignInFlowTest
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.RMAuthSdkConfiguration
import com.lorneza.sdk.auth.ui.navigation.AuthDestination
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.shared.device.Files
import com.lorneza.sdk.core.shared.device.FilesImpl
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.shared.model.BundleWithKeys
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavControllerListener
import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.lorneza.sdk.core.ui.navigation.NavDestinationHistory
import com.lorneza.sdk.core.ui.navigation.interceptors.NavControllerInterceptor
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import mockwebserver3.MockWebServer
import okhttp3.ExperimentalOkHttpApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.LocalServer

/**
 * Sign-in through the screens' view models: the sign screen checks the user name and opens the password
 * screen, which signs the user in, against the local account server of [AuthSignInFlowTest].
 */
@OptIn(ExperimentalOkHttpApi::class)
@RunWith(RobolectricTestRunner::class)
class AuthPasswordSignInTest {

    private val server = MockWebServer().apply {
        dispatcher = AuthSignInFlowTest.AccountServer()
        start()
        System.setProperty(LocalServer.PROPERTY, url("/").toString())
    }
    private val app = RuntimeEnvironment.getApplication()
    private val config = RMAuthSdkConfiguration().apply { init(AuthSignInFlowTest.clientConfig) }
    private val manager = AuthSignInFlowTest.authManager(app, config)
    private val home = AuthDestination.AuthSign.toNavDestination(BundleWithKeys())
    private val nav = RecordingNavController()
    private val eventBus = EventBus()

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty(LocalServer.PROPERTY)
    }

    @Test
    fun userNameLeadsToThePasswordWhereAWrongOneShowsTheSdkErrorAndTheRightOneSignsIn() = runBlocking(Dispatchers.IO) {
        val files = Files.App(FilesImpl(app.filesDir.path, app.packageName, app.resources, Json))
        val sign = AuthSignViewModel(app, manager, config, files, SavedStateHandle(mapOf("redirectTo" to home)))
        sign.injectManually(eventBus, Dispatchers.Unconfined, Dispatchers.IO, nav, object : IntentActionDispatcher() {})
        (sign.formState.fields.single() as TextFormFieldState).change(AuthSignInFlowTest.USER)
        assertTrue(sign.formState.validate())
        withTimeout(10_000) { while (nav.routes.isEmpty()) delay(20) }
        assertEquals(listOf("auth/password/${AuthSignInFlowTest.USER}"), nav.routes)

        val viewModel = AuthPasswordViewModel(
            app, manager, SavedStateHandle(mapOf("userName" to AuthSignInFlowTest.USER, "redirectTo" to home))
        )
        viewModel.injectManually(eventBus, Dispatchers.Unconfined, Dispatchers.IO, nav, object : IntentActionDispatcher() {})
        val password = viewModel.formState.fields.single() as TextFormFieldState

        val overlay = async(start = CoroutineStart.UNDISPATCHED) { eventBus.events.onEach("OverlayEvent", false).first() }
        password.change("wrong-password")
        assertTrue(viewModel.formState.validate())
        val toast = (withTimeout(10_000) { overlay.await() }.data as OverlayEventAction.Show).type as OverlayType.Toast
        assertEquals(R.string.commons_error_generic, (toast.properties.message as UiText.StringResource).resId)
        assertTrue(manager.getAuthState().isUnauthenticated)

        password.change(AuthSignInFlowTest.PASSWORD)
        viewModel.formState.validate()
        withTimeout(10_000) { while (nav.popups.isEmpty()) delay(20) }
        assertEquals(listOf(home), nav.popups)
        assertTrue(manager.getAuthState().isAuthenticated)
        val account = (manager.getCurrentUserAccountData() as Either.Right).value.data!!.first()
        assertEquals("Ana", account.name)
    }

    /** Keeps the destinations the view models navigate to. */
    class RecordingNavController : NavController() {
        val popups = mutableListOf<NavDestination>()
        val routes = mutableListOf<String>()
        var ups = 0
        override fun navigateToAndPopup(navDest: NavDestination, clearStack: Boolean, force: Boolean) { popups += navDest }
        override fun addInterceptor(interceptor: NavControllerInterceptor) = Unit
        override fun clear() = Unit
        @Composable
        override fun currentBackStackEntryAsState(destGraph: Destination): State<NavBackStackEntry?> = error("not composed")
        override fun getCurrentNavDest(): NavDestination? = null
        override fun getHistoryNavDest() = NavDestinationHistory(null, null)
        override fun getPreviousNavDest(): NavDestination? = null
        override fun navigateTo(navDest: NavDestination, force: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) { routes += navDest.navRoute }
        override fun navigateTo(navDest: NavDestination, force: Boolean, builder: NavOptionsBuilder.() -> Unit) = Unit
        override fun navigateToWithSaveState(navDest: NavDestination, destinationToPopUp: NavDestination?) = Unit
        override fun navigateUp(force: Boolean): Boolean { ups++; return false }
        override fun removeInterceptor(interceptor: NavControllerInterceptor) = Unit
        override fun removeListener() = Unit
        override fun setListener(listener: NavControllerListener) = Unit
    }
}
