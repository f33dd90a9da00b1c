package com.dalnoren.mcclient.MyMadrid.ui.component.webview

import android.content.ComponentName
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The WebView component opens its page, and a new URL from the caller replaces it. */
@RunWith(RobolectricTestRunner::class)
class WebViewComposableTest {
    private val composeRule = createComposeRule()

    // The app manifest has no ComponentActivity, the host createComposeRule starts.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager)
                .addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain =
        RuleChain.outerRule(hostActivity).around(ComposeDispatcherResetRule()).around(composeRule)

    @Test
    fun loadsTheInitialUrlAndFollowsANewOne() {
        var created: WebView? = null
        var url by mutableStateOf("https://news.example.test/a")
        composeRule.setContent {
            WebView(initialUrl = url, onCreated = { created = this })
        }
        composeRule.waitForIdle()
        composeRule.onNodeWithTag(WEB_VIEW_TAG).assertExists()
        assertEquals("https://news.example.test/a", shadowOf(created!!).lastLoadedUrl)

        url = "https://news.example.test/b"
        composeRule.waitForIdle()
        assertEquals("https://news.example.test/b", shadowOf(created!!).lastLoadedUrl)
    }
}
