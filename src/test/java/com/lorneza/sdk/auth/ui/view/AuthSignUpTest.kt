package com.lorneza.sdk.auth.ui.view

import androidx.lifecycle.SavedStateHandle
import com.lorneza.sdk.auth.AuthSignInFlowTest
import com.lorneza.sdk.auth.RMAuthSdkConfiguration
import com.lorneza.sdk.auth.ui.navigation.AuthDestination
import com.lorneza.sdk.auth.ui.view.component.model.LoginUserEventData
import com.lorneza.sdk.core.shared.device.Files
import com.lorneza.sdk.core.shared.device.FilesImpl
import com.lorneza.sdk.core.shared.model.BundleWithKeys
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
 * Sign up: a user name the account server does not know is offered the web registration;
 * choosing it leaves the sign screen and hands the user name to the app's event bus.
 */
@OptIn(ExperimentalOkHttpApi::class)
@RunWith(RobolectricTestRunner::class)
class AuthSignUpTest {

    private val server = MockWebServer().apply {
        dispatcher = AuthSignInFlowTest.AccountServer()
        start()
        System.setProperty(LocalServer.PROPERTY, url("/").toString())
    }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty(LocalServer.PROPERTY)
    }

    @Test
    fun unknownUserNameIsOfferedTheWebRegister() = runBlocking(Dispatchers.IO) {
        val config = RMAuthSdkConfiguration().apply { init(AuthSignInFlowTest.clientConfig) }
        val files = Files.App(FilesImpl(app.filesDir.path, app.packageName, app.resources, Json))
        val home = AuthDestination.AuthSign.toNavDestination(BundleWithKeys())
        val nav = AuthPasswordSignInTest.RecordingNavController()
        val eventBus = EventBus()
        val sign = AuthSignViewModel(
            app, AuthSignInFlowTest.authManager(app, config), config, files, SavedStateHandle(mapOf("redirectTo" to home))
        )
        sign.injectManually(eventBus, Dispatchers.Unconfined, Dispatchers.IO, nav, object : IntentActionDispatcher() {})
        sign.initialize()

        (sign.formState.fields.single() as TextFormFieldState).change(NEW_USER)
        assertTrue(sign.formState.validate())
        val notFound = withTimeout(10_000) { sign.uiEvents.first() }
        assertEquals(AuthSignViewUiEvent.UserNotFound(NEW_USER), notFound)

        val register = async(start = CoroutineStart.UNDISPATCHED) { eventBus.events.onEach("LoginUserNotFound", false).first() }
        sign.sendIntent(AuthSignViewModelIntent.OpenWebRegister)
        assertEquals(LoginUserEventData(NEW_USER, false), withTimeout(10_000) { register.await() }.data)
        assertEquals(1, nav.ups)
        assertTrue(nav.routes.isEmpty())
    }

    private companion object {
        const val NEW_USER = "new.fan@mail.example"
    }
}
