package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.filter.CalendarFilterContent
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.shared.device.PreferencesImpl
import com.lorneza.sdk.core.ui.theme.AppTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.Overlays
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.rememberBottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.events.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * In the filter bottom sheet, tapping a competition or a squad without competitions selects it.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarFilterSheetTapTest {
    private val composeRule = createComposeRule()
    private val app get() = RuntimeEnvironment.getApplication()

    private val hostActivity = object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            EventBus.instance = EventBus()
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(ComposeDispatcherResetRule()).around(composeRule)

    private fun competition(id: String) = Competition(id, id, null, "Competition $id", null, null, null, null, null, null)

    @Test
    fun tappingACompetitionOrASquadChipSelectsIt() {
        val handler = CalendarFilterHandler(CalendarAnalyticTracker()).apply {
            preferences = PreferencesImpl(app.getSharedPreferences("calendar_filter_tap_test", Context.MODE_PRIVATE))
            filterState = MatchScheduleFilterState()
            createSectionItems(mapOf(Sport.FOOTBALL to listOf(Squad.FIRST to listOf(competition("league"), competition("cup")), Squad.CASTILLA to null)))
            initialize()
        }
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                // Drawn as the calendar draws it: the body of the overlays' bottom sheet.
                val state = rememberBottomSheetState("calendar_filter", rememberScrollState())
                val properties = BottomSheetProperties(
                    title = UiText.StringValue("Filter"),
                    content = { CalendarFilterContent(handler.filterState, handler, CalendarAnalyticTracker(), ContentState.Available(), {}, {}, {}) }
                )
                Overlays(PaddingValues(), listOf(OverlayType.BottomSheet("calendar_filter", state, properties))) {}
            }
        }

        // The summary row opens the squad's competitions.
        composeRule.onAllNodesWithText("List filter competitions competition other")[0].performClick()
        composeRule.onNodeWithText("Competition cup").performClick()
        // The academy row opens the squads without competitions.
        composeRule.onNodeWithText("Football academy").performClick()
        composeRule.onNodeWithText("Castilla").performClick()
        composeRule.waitForIdle()

        val selected = BaseFilterHandler.flatMapSections(handler.sectionState.sections, { it.isSelected && it is SectionItemData.Single }, { it.id.value })
        assertEquals(true, selected.any { it.endsWith("-cup") })
        assertEquals(true, selected.any { it.endsWith("-" + Squad.CASTILLA.id) })
    }
}
