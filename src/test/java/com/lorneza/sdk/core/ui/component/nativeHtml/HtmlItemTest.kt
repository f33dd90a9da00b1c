package com.lorneza.sdk.core.ui.component.nativeHtml

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.lorneza.sdk.core.ui.theme.AppTheme
import org.jsoup.Jsoup
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An html item shows an ordered list as the html tag asks. */
@RunWith(RobolectricTestRunner::class)
class HtmlItemTest {
    private val composeRule = createComposeRule()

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
    fun orderedListWithoutTypeIsNumbered() {
        val list = Jsoup.parse("<ol><li>Kick-off</li><li>Half time</li></ol>").body().child(0)
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                HtmlItem(element = list)
            }
        }
        composeRule.onAllNodesWithText("1.").onFirst().assertExists()
        composeRule.onAllNodesWithText("2.").onFirst().assertExists()
    }
}
