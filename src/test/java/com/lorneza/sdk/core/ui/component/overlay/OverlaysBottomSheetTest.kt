package com.lorneza.sdk.core.ui.component.overlay

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.rememberBottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastProperties
import com.lorneza.sdk.core.ui.events.EventBus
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

/** The overlays show a bottom sheet with its title and content; its close button removes it, unless onWillDiscard refuses. */
@RunWith(RobolectricTestRunner::class)
class OverlaysBottomSheetTest {
    private val composeRule = createComposeRule()

    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager)
                .addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            // The app module provides the bus and sets it as the instance.
            EventBus.instance = EventBus()
        }
    }

    @get:Rule
    val rules: RuleChain =
        RuleChain.outerRule(hostActivity).around(ComposeDispatcherResetRule()).around(composeRule)

    private fun showSheet(willDiscard: Boolean, removed: MutableList<String>) {
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                val state = rememberBottomSheetState("channels", rememberScrollState())
                val properties = BottomSheetProperties(
                    title = UiText.StringValue("Channels"),
                    onWillDiscard = { willDiscard },
                    content = { Text("Sheet body") }
                )
                Overlays(PaddingValues(), listOf(OverlayType.BottomSheet("channels", state, properties))) { removed += it }
            }
        }
        composeRule.onNodeWithText("Channels").assertExists()
        composeRule.onNodeWithText("Sheet body").assertExists()
        composeRule.onNodeWithTag("bottom_sheet_close_btn").performClick()
        composeRule.waitForIdle()
    }

    @Test
    fun closeButtonDismissesTheSheet() {
        val removed = mutableListOf<String>()
        showSheet(willDiscard = true, removed)
        assertEquals(listOf("channels"), removed)
    }

    @Test
    fun refusingOnWillDiscardKeepsTheSheet() {
        val removed = mutableListOf<String>()
        showSheet(willDiscard = false, removed)
        assertEquals(emptyList<String>(), removed)
        composeRule.onNodeWithText("Sheet body").assertExists()
    }

    @Test
    fun toastDismissesItselfAfterItsLength() {
        val removed = mutableListOf<String>()
        val overlays = listOf(OverlayType.Toast("saved", ToastProperties(UiText.StringValue("Saved"))))
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                Overlays(PaddingValues(), overlays) { removed += it }
            }
        }
        composeRule.onNodeWithText("Saved").assertExists()
        composeRule.mainClock.advanceTimeBy(5_000)
        composeRule.waitForIdle()
        assertEquals(listOf("saved"), removed)
    }
}
