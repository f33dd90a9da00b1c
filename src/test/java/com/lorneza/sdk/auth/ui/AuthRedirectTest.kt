package com.lorneza.sdk.auth.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import com.lorneza.sdk.auth.AuthSignInFlowTest
import com.lorneza.sdk.auth.RMAuthSDK
import mockwebserver3.MockWebServer
import okhttp3.ExperimentalOkHttpApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.LocalServer

/**
 * J12: the web login's redirect reaches AuthorizationRedirectUriReceiverActivity, which hands it to
 * AuthResponseReceiver; the receiver reopens the auth activity and signs in with the redirect's
 * refresh token.
 */
@OptIn(ExperimentalOkHttpApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthSignInFlowTest.SdkHost::class)
class AuthRedirectTest {

    private val accounts = AuthSignInFlowTest.AccountServer()
    private val server = MockWebServer().apply {
        dispatcher = accounts
        start()
        System.setProperty(LocalServer.PROPERTY, url("/").toString())
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty(LocalServer.PROPERTY)
    }

    @Test
    fun redirectIsHandedToTheReceiverWhichSignsIn() {
        val app = RuntimeEnvironment.getApplication()
        RMAuthSDK.init(app, Activity::class.java.name, AuthSignInFlowTest.clientConfig)
        val redirect = Uri.parse("sdkapp://sign-in?refreshToken=web-rt&fanType=registered")

        Robolectric.buildActivity(
            AuthorizationRedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)
        ).create()
        val broadcast = shadowOf(app).broadcastIntents.single()
        assertEquals(AuthResponseReceiver::class.java.name, broadcast.component?.className)
        assertEquals(redirect, broadcast.data)

        app.registerReceiver(AuthResponseReceiver(), IntentFilter())
        app.sendBroadcast(broadcast)
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 10_000
        while (!RMAuthSDK.instance.authState.isAuthenticated && System.currentTimeMillis() < deadline) Thread.sleep(50)

        val reopened = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, reopened.component?.className)
        assertEquals("true", reopened.getStringExtra(EXTRA_LOGIN_FINISHED))
        assertTrue(accounts.paths.any { it.endsWith("/b2c-refreshments") })
        assertTrue(RMAuthSDK.instance.authState.isAuthenticated)
    }
}
