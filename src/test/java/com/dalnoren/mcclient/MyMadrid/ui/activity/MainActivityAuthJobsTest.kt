package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.ui.navigation.AuthDestination
import com.lorneza.sdk.auth.ui.view.TEXT_FIELD_AUTH_PASSWORD_TAG
import com.lorneza.sdk.auth.ui.view.TEXT_FIELD_AUTH_SIGN_NAME_TAG
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination
import java.net.URLDecoder
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.ExperimentalOkHttpApi
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.LocalServer

/**
 * From the program's start: the auth graph EnterGraph registers, opened with Settings to return
 * to; there the user name and password of the stand-in server's account sign the user in, Settings
 * shows the account, and its log-out leaves a guest; a signed-in user's language change updates the
 * account on the server. No button or event of the app opens this graph (Settings' sign-in and the
 * routes that need a login open the web login), so the test opens it through the app's
 * NavController, as a host of the SDK would. The web login Settings opens comes back through
 * its redirect to MainActivity with the account refreshed. The served session (standin-server-session)
 * is open on another of the user's phones too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityAuthJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    /** A device on the network where the app was set up before (its onboarding done). */
    @Before
    fun device() {
        AppHost.runAsDevice()
        AppHost.onboardingDone()
    }

    @After
    fun stop() = AppHost.stop()

    @OptIn(ExperimentalOkHttpApi::class)
    companion object {
        const val USER = "ana@mail.example"
        const val PASSWORD = "right-password"

        private val gate = MockWebServer()

        /** The bodies of the account updates (PATCH) the server received. */
        val patches: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

        /** The bodies of the session replacements (PUT) the server received. */
        val sessions: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

        @JvmStatic @BeforeClass
        fun boot() {
            AppHost.boot("/standin-server-session")
            gate.dispatcher = PasswordCheck(LocalServer.serverUrl)
            gate.start()
            System.setProperty(LocalServer.PROPERTY, gate.url("/").toString())
        }

        @JvmStatic @AfterClass
        fun stopServer() {
            gate.shutdown()
            AppHost.stopServer()
        }
    }

    /**
     * The auth server's password check, which the data files cannot make: a sign-in with another
     * password than the account's is refused (401); every other request goes on to the stand-in
     * server.
     */
    @OptIn(ExperimentalOkHttpApi::class)
    private class PasswordCheck(private val files: HttpUrl) : Dispatcher() {
        private val client = OkHttpClient()

        override fun dispatch(request: RecordedRequest): MockResponse {
            val body = request.body.readUtf8()
            if (request.method == "PATCH") patches += body
            if (request.method == "PUT") sessions += body
            val fields = URLDecoder.decode(body, "UTF-8")
            if (request.requestUrl!!.encodedPath.endsWith("/b2c-tokens") && "password=" in fields &&
                "password=$PASSWORD" !in fields
            ) return MockResponse.Builder().code(401).body("{\"message\":\"bad credentials\"}").build()
            val url = request.requestUrl!!.newBuilder().scheme(files.scheme).host(files.host).port(files.port).build()
            val method = request.method!!
            val forwarded = Request.Builder().url(url).method(
                method,
                if (method == "GET" || method == "HEAD") null
                else body.toRequestBody(request.headers["Content-Type"]?.toMediaTypeOrNull())
            ).build()
            return client.newCall(forwarded).execute().use {
                MockResponse.Builder().code(it.code)
                    .setHeader("Content-Type", it.header("Content-Type") ?: "application/json")
                    .body(it.body!!.string()).build()
            }
        }
    }

    private fun find(activity: Activity, what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        fun walk(node: SemanticsNode): SemanticsNode? = node.takeIf(match) ?: node.children.firstNotNullOfOrNull(::walk)
        AppHost.render(activity)
        val root = AppHost.composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        return walk(root) ?: error("no $what; texts: ${AppHost.texts(activity)}")
    }

    /** Touches the middle of what shows [text], as a finger does (a dialog's button). */
    private fun tap(activity: Activity, text: String) {
        // The dialog's title reads as its button does: the button is the last one.
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }) +
                node.children.flatMap(::walk)
        AppHost.render(activity)
        val root = AppHost.composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val bounds = walk(root).last().boundsInWindow
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, time, it, bounds.center.x, bounds.center.y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        AppHost.settle(3, activity)
    }

    /** Types [text] into the text field tagged [tag]. */
    private fun type(activity: Activity, tag: String, text: String) {
        val tagged = find(activity, tag) { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun editable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: node.children.firstNotNullOfOrNull(::editable)
        (editable(tagged) ?: error("$tag takes no text: ${tagged.config}")).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppHost.settle(1, activity)
    }

    private fun open(activity: Activity, destination: NavDestination) = AppHost.open(activity, destination)

    /** From the start to the password screen of the auth graph, with the user name typed. */
    private fun startAndEnterUserName(): Activity {
        val activity = AppHost.start(AppHost.intent()).get()
        open(activity, AuthDestination.Auth.toNavDestination(AuthDestination.Auth.args(AppDestination.Settings.toNavDestination())))
        type(activity, TEXT_FIELD_AUTH_SIGN_NAME_TAG, USER)
        AppHost.click(activity, activity.getString(com.lorneza.sdk.auth.R.string.you_login_access_btn))
        assertTrue(NavController.instance.getCurrentNavDest()?.navRoute.orEmpty(), NavController.instance.getCurrentNavDest()?.navRoute == "auth/password/$USER")
        return activity
    }

    /** From the start through the password screen: the user is signed in and back in Settings. */
    private fun signIn(): Activity = startAndEnterUserName().also { activity ->
        type(activity, TEXT_FIELD_AUTH_PASSWORD_TAG, PASSWORD)
        AppHost.click(activity, activity.getString(com.lorneza.sdk.auth.R.string.you_write_password_access_btn))
        assertTrue(RMAuthSDK.instance.authState.isAuthenticated)
    }

    /** Settings' log-out, confirmed; the app then signs in a guest. */
    private fun logOut(activity: Activity) {
        // The log-out item is the last of the settings list, below the window.
        find(activity, "scrollable settings") { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f)
        AppHost.settle(1, activity)
        AppHost.click(activity, activity.getString(R.string.settings_logout_button))
        tap(activity, activity.getString(R.string.profile_logout_confirm_button))
        repeat(10) { if (!RMAuthSDK.instance.authStateChanges.value.isAuthenticatedAsGuest) AppHost.settle(1, activity) }
    }

    @Test
    fun signInWithUserNameAndPasswordShowsTheAccountInSettingsAndLogOutLeavesAGuest() {
        val activity = signIn()
        // Back in Settings, which shows the account the server holds.
        val texts = AppHost.texts(activity)
        assertTrue("texts: $texts", texts.any { it.endsWith("\nAna") })

        logOut(activity)
        assertTrue(
            "${RMAuthSDK.instance.authStateChanges.value}; texts: ${AppHost.texts(activity)}",
            RMAuthSDK.instance.authStateChanges.value.isAuthenticatedAsGuest
        )
        open(activity, AppDestination.Settings.toNavDestination())
        val guestTexts = AppHost.texts(activity)
        assertTrue("texts: $guestTexts", guestTexts.contains(activity.getString(R.string.lbl_myinfo_account_signin_title)))
        assertFalse(guestTexts.any { it.endsWith("\nAna") })
    }

    @Test
    fun logOutClosesTheSessionAndKeepsTheStatesOfTheUsersOtherDevices() {
        logOut(signIn())
        // The session saved closed still says the other phone's session is open.
        assertTrue("sessions: $sessions", sessions.any { "\"state\":\"closed\"" in it && "\"other-phone\":\"open\"" in it })
    }

    @Test
    fun wrongPasswordShowsTheSdkErrorAndSignsNobodyIn() {
        val activity = startAndEnterUserName()
        type(activity, TEXT_FIELD_AUTH_PASSWORD_TAG, "wrong-password")
        AppHost.click(activity, activity.getString(com.lorneza.sdk.auth.R.string.you_write_password_access_btn))
        val texts = AppHost.texts(activity)
        assertTrue("texts: $texts", texts.contains(activity.getString(com.lorneza.sdk.auth.R.string.commons_error_generic)))
        assertFalse(RMAuthSDK.instance.authState.isAuthenticated)
    }

    @Test
    fun signedInUsersLanguageChangeUpdatesTheAccountOnTheServer() {
        val activity = signIn()
        open(activity, AppDestination.SettingsLanguage.toNavDestination())
        AppHost.click(activity, activity.getString(R.string.settings_language_spa))
        assertTrue("updates: $patches", patches.any { "/preference/language" in it && "es-ES" in it })
        assertEquals("es", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun webLoginRedirectRefreshesTheAccountAndReturnsToMainActivity() {
        val main = AppHost.start(AppHost.intent())
        val activity = main.get()
        open(activity, AppDestination.Settings.toNavDestination())
        AppHost.click(activity, activity.getString(R.string.app_menu_general_sign_in_button))
        // The web login page (a browser tab) signs the user in and sends the browser to the
        // login's redirect address with the session's refresh token.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val login = generateSequence { shadowOf(app).nextStartedActivity }.last { it.data != null }.data!!
        val redirect = Uri.parse(login.getQueryParameter("redirectUrl")).buildUpon()
            .appendQueryParameter("refreshToken", "web-rt").appendQueryParameter("fanType", "registered").build()
        val receiverIntent = AppHost.intent(redirect.toString())
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(receiverIntent.component!!.className) as Class<Activity>, receiverIntent).create()
        repeat(10) { if (!RMAuthSDK.instance.authState.isAuthenticated) AppHost.settle(1) }

        // Android starts the activity the redirect's receiver asks for, and MainActivity (single
        // task) gets the one that activity asks for.
        val authorization = Robolectric.buildActivity(AuthorizationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        AppHost.settle(3)
        val back: Intent = shadowOf(app).nextStartedActivity
        authorization.close()
        assertEquals(MainActivity::class.java.name, back.component?.className)
        main.newIntent(back)
        AppHost.settle(3, activity)
        assertTrue(RMAuthSDK.instance.authState.isAuthenticated)
        val texts = AppHost.texts(activity)
        assertTrue("texts: $texts", texts.any { it.endsWith("\nAna") })
    }
}
