package com.dalnoren.mcclient.MyMadrid.ui.component.section

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SelectionType
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.AppTheme
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An expanded group draws each of its chips; a chip click asks to flip its selection. */
@RunWith(RobolectricTestRunner::class)
class SectionsTest {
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
    fun expandedGroupShowsItsChipsAndAChipClickFlipsSelection() {
        val id = SectionId.Sport(Sport.FOOTBALL)
        val picked = mutableListOf<Boolean>()
        fun chip(name: String) = SectionItemData.Single(
            id = id, parentId = id, title = UiText.StringValue(name), type = SelectionType.CHIP,
            icon = null, onSelect = { picked += it },
        )
        val group = SectionItemData.Multiple(
            items = persistentListOf(chip("Chip A"), chip("Chip B")), id = id, parentId = id,
            title = UiText.StringValue("Group"), summary = null, isExpanded = true,
            onSelect = null, onExpand = null,
        )
        val state = SectionState(persistentListOf(SectionData(id, UiText.StringValue("Section"), persistentListOf(group))))
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                Sections(lazyListState = rememberLazyListState(), sectionState = state)
            }
        }
        composeRule.onNodeWithText("Chip A").assertExists()
        composeRule.onNodeWithText("Chip B").performClick()
        composeRule.waitForIdle()
        assertEquals(listOf(false), picked)
    }
}
