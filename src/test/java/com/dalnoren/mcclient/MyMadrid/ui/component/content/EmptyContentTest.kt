package com.dalnoren.mcclient.MyMadrid.ui.component.content

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.lorneza.sdk.core.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The empty state shows the texts of its id and its retry button calls back. */
@RunWith(RobolectricTestRunner::class)
class EmptyContentTest {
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

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun errorShowsItsTextsAndRetryCallsBack() {
        var retries = 0
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                EmptyContent(state = EmptyState.Error(EmptyStateId.NEWS), onClick = { retries++ })
            }
        }
        composeRule.onNodeWithText(text(R.string.emptystate_error_title)).assertExists()
        composeRule.onNodeWithText(text(R.string.emptystate_error_description)).assertExists()

        composeRule.onNodeWithText(text(R.string.emptystate_noconnection_buttontext)).performClick()
        composeRule.waitForIdle()
        assertEquals(1, retries)
    }

    @Test
    fun calendarMatchesErrorHasNoTitle() {
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                EmptyContent(state = EmptyState.Error(EmptyStateId.CALENDAR_MATCHES))
            }
        }
        composeRule.onNodeWithText(text(R.string.emptystate_calendar_error_description)).assertExists()
        composeRule.onNodeWithText(text(R.string.emptystate_error_title)).assertDoesNotExist()
    }
}
