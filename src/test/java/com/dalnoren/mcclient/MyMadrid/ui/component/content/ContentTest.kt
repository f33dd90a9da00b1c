package com.dalnoren.mcclient.MyMadrid.ui.component.content

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.lorneza.sdk.core.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The container shows the slot of its current state and follows each state change. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {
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
    fun showsTheSlotOfEachState() {
        var state by mutableStateOf<ContentState>(ContentState.Initial)
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                Content(
                    data = ContentStateData(state = state, emptyStateId = EmptyStateId.NEWS),
                    emptyContent = { Text("empty ${it.id}") },
                    initialContent = { Text("initial") },
                ) { Text("available") }
            }
        }
        composeRule.onNodeWithText("initial").assertExists()

        state = ContentState.Empty(EmptyState.Error(EmptyStateId.NEWS))
        composeRule.waitForIdle()
        composeRule.onNodeWithText("empty ${EmptyStateId.NEWS}").assertExists()
        composeRule.onNodeWithText("initial").assertDoesNotExist()

        state = ContentState.Available()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("available").assertExists()
        composeRule.onNodeWithText("empty ${EmptyStateId.NEWS}").assertDoesNotExist()
    }

    @Test
    fun pullToRefreshThatPublishesNoRefreshingStateStopsTheIndicator() {
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                Content(
                    modifier = Modifier.fillMaxSize(),
                    data = ContentStateData(state = ContentState.Available(), enableRefresh = true, emptyStateId = EmptyStateId.NEWS),
                    emptyContent = {},
                ) { Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) { Text("available") } }
            }
        }
        composeRule.onRoot().performTouchInput { swipeDown() }
        composeRule.waitForIdle()
        composeRule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertDoesNotExist()
    }
}
