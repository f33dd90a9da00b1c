package com.dalnoren.mcclient.MyMadrid.ui.component.webview

import android.webkit.WebView
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Calls on the navigator reach the web view it is attached to. */
@RunWith(RobolectricTestRunner::class)
class WebViewNavigatorTest {
    @Test
    fun loadCallsAreAppliedToTheAttachedWebView() = runTest {
        val webView = WebView(RuntimeEnvironment.getApplication())
        val navigator = WebViewNavigator(this)
        val attached = launch { navigator.handleNavigationEvents(webView) }

        navigator.loadUrl("https://shop.example.test/cart", mapOf("X-Client" to "app"))
        advanceUntilIdle()
        assertEquals("https://shop.example.test/cart", shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("X-Client" to "app"), shadowOf(webView).lastAdditionalHttpHeaders)

        navigator.loadHtml("<p>hi</p>", "https://base.test/", "text/html", "utf-8", "about:blank")
        advanceUntilIdle()
        val html = shadowOf(webView).lastLoadDataWithBaseURL
        assertEquals("<p>hi</p>", html.data)
        assertEquals("https://base.test/", html.baseUrl)

        attached.cancel()
    }
}
