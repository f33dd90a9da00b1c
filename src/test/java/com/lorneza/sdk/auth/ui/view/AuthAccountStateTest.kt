package com.lorneza.sdk.auth.ui.view

import androidx.lifecycle.SavedStateHandle
import com.lorneza.sdk.auth.AuthSignInFlowTest
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.RMAuthSdkConfiguration
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.ui.navigation.AuthDestination
import com.lorneza.sdk.core.shared.device.Files
import com.lorneza.sdk.core.shared.device.FilesImpl
import com.lorneza.sdk.core.shared.model.BundleWithKeys
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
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
 * The sign screen's answer to the state of the account a user name maps to: activation, a new
 * password, or the error for an account that has no password to sign in with.
 */
@OptIn(ExperimentalOkHttpApi::class)
@RunWith(RobolectricTestRunner::class)
class AuthAccountStateTest {

    private val accounts = AuthSignInFlowTest.AccountServer()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val user = request.requestUrl!!.pathSegments.last()
                val state = STATES[user] ?: return accounts.dispatch(request)
                return MockResponse.Builder().code(200).setHeader("Content-Type", "application/json").body(
                    "{\"data\":[{\"id\":\"m\",\"accountId\":\"a\",\"input\":\"$user\",\"fanType\":\"member\",\"state\":\"$state\"}]}"
                ).build()
            }
        }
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
    fun eachAccountStateLeadsToItsOwnStep() = runBlocking(Dispatchers.IO) {
        val config = RMAuthSdkConfiguration().apply { init(AuthSignInFlowTest.clientConfig) }
        val files = Files.App(FilesImpl(app.filesDir.path, app.packageName, app.resources, Json))
        val home = AuthDestination.AuthSign.toNavDestination(BundleWithKeys())
        val nav = AuthPasswordSignInTest.RecordingNavController()
        val eventBus = EventBus()
        val sign = AuthSignViewModel(
            app, AuthSignInFlowTest.authManager(app, config), config, files, SavedStateHandle(mapOf("redirectTo" to home))
        )
        sign.injectManually(eventBus, Dispatchers.Unconfined, Dispatchers.IO, nav, object : IntentActionDispatcher() {})
        val field = sign.formState.fields.single() as TextFormFieldState
        suspend fun check(user: String): AuthSignViewUiEvent {
            field.change(user)
            assertTrue(sign.formState.validate())
            return withTimeout(10_000) { sign.uiEvents.first() }
        }

        assertEquals(AuthSignViewUiEvent.AccountActivation(LOCKED, UserType.MEMBER), check(LOCKED))
        assertEquals(AuthSignViewUiEvent.RemindPassword(WEAK), check(WEAK))

        val overlay = async(start = CoroutineStart.UNDISPATCHED) { eventBus.events.onEach("OverlayEvent", false).first() }
        field.change(NO_PASSWORD)
        assertTrue(sign.formState.validate())
        val toast = (withTimeout(10_000) { overlay.await() }.data as OverlayEventAction.Show).type as OverlayType.Toast
        assertEquals(R.string.commons_error_generic, (toast.properties.message as UiText.StringResource).resId)
        assertTrue(nav.routes.isEmpty())
    }

    private companion object {
        const val LOCKED = "locked@mail.example"
        const val WEAK = "weak@mail.example"
        const val NO_PASSWORD = "social.only@mail.example"
        val STATES = mapOf(
            LOCKED to "disabled_with_password",
            WEAK to "enabled_with_weak_password",
            NO_PASSWORD to "enabled_without_password"
        )
    }
}
