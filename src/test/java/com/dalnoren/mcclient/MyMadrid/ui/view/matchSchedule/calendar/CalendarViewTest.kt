package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import android.app.Activity
import android.content.Context
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.filter.CalendarFilterContent
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterListener
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.shared.device.PreferencesImpl
import kotlinx.coroutines.runBlocking
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.CalendarContract
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText

import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.WorkManager
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.ContestantRank
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankKoStage
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankVenue
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.repository.EmulatorConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetEmulatorConfigurationUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetLiveMatchesUseCase
import com.dalnoren.mcclient.MyMadrid.shared.Constants
import com.dalnoren.mcclient.MyMadrid.shared.manager.RequestManager
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.action.intent.DefaultIntentActionDispatcher
import com.dalnoren.mcclient.MyMadrid.ui.action.model.CalendarEventAction
import com.dalnoren.mcclient.MyMadrid.ui.extension.actualTotalWeeksAmount
import com.dalnoren.mcclient.MyMadrid.ui.extension.generateDaysList
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.mapper.RankMatchUIMapper
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedDayKey
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.SimpleDate
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.rememberCalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.card.MatchScheduleCard
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.ranking.model.MatchCardType
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.handler.IntentHandler
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.util.ConfigurationState
import com.lorneza.sdk.core.ui.util.LocalConfigurationState
import dagger.Lazy
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * The calendar shows the matches of the month on screen, a month tab switches to another month,
 * the month tabs are named in the app's language, and the filter sheet's Apply narrows the matches
 * to the chosen squads. A match card's calendar button opens the device calendar's insert screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewTest {
    private val composeRule = createComposeRule()
    private val app get() = RuntimeEnvironment.getApplication()

    private val hostActivity = object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(ComposeDispatcherResetRule()).around(composeRule)

    private object NoMatches : MatchRepository {
        override fun getAllMatches(dataRequest: DataRequest, startDate: String, endDate: String, lang: Language, squadsIds: List<String>): Flow<DataResponse<List<Match>>> = emptyFlow()
        override fun getLiveMatches(matchId: String, squadOptaId: String, fromDateTime: String, toDateTime: String, target: SportMatchSide, sport: Sport, emulated: Boolean): Flow<DataResponse<List<Match>>> = emptyFlow()
        override fun getMatchesBySeason(dataRequest: DataRequest, lang: Language, sport: Sport, squadOptaId: String, season: Season): Flow<DataResponse<List<Match>>> = emptyFlow()
        override fun getMatchById(dataRequest: DataRequest, id: String, lang: Language): Flow<DataResponse<Match>> = emptyFlow()
    }

    // The match cards read live updates from the app's live matches manager.
    @Before
    fun liveMatches() {
        if (!WorkManager.isInitialized()) {
            val worker = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
            WorkManager.initialize(app, Configuration.Builder().setExecutor(worker).setTaskExecutor(worker).build())
        }
        LiveMatchesManager(
            GetAllMatchesUseCase(NoMatches), GetLiveMatchesUseCase(NoMatches), EventBus(), Dispatchers.IO,
            Lazy {
                EmulatorConfigurationProvider(Dispatchers.IO, GetEmulatorConfigurationUseCase(object : EmulatorConfigurationRepository {
                    override fun getConfiguration() = emptyFlow<DataResponse<Nothing>>()
                }))
            },
            RequestManager { error("no delay asked") }, WorkManager.getInstance(app)
        )
    }

    private fun match(id: String, day: Int, rival: String): MatchUI = RankMatchUIMapper().mapFrom(
        RankKoStage(
            matchId = id,
            groupKey = "g",
            matchDateTime = Instant.parse("2026-05-${"%02d".format(day)}T19:00:00Z"),
            matchDescription = "final",
            contestants = listOf(
                ContestantRank("186", Constants.Squad.MENS_FOOTBALL_FIRST_ID, "Real Madrid", "RMA", "RM", "RMA",
                    SportMatchSide.HOME, "ES", null, null, null, null, null, null, null, null, null, "0"),
                ContestantRank("1", "rival-$id", rival, rival, rival, rival,
                    SportMatchSide.AWAY, "ES", null, null, null, null, null, null, null, null, null, "0"),
            ),
            venue = RankVenue("v", "Stadium", "false"),
        ),
        Sport.FOOTBALL, Squad.FIRST, Unit
    )

    // Built as the view model builds its season months.
    private fun month(monthValue: Int, days: Int) = CalendarMonth(days, monthValue, 2026, persistentListOf(), 0).let {
        it.copy(daysList = it.generateDaysList(SimpleDate(1, 5, 2026)), actualTotalWeeksAmount = it.actualTotalWeeksAmount())
    }

    @Test
    fun theShownMonthListsItsMatchesAndATabSwitchesMonth() {
        val may = month(5, 31)
        val months = persistentListOf(may, month(6, 30))
        val paged = mapOf(
            may.key to CalendarPagedMonthData(
                may.key,
                mapOf(CalendarPagedDayKey(9, 5) to listOf(match("m1", 9, "Alpha")), CalendarPagedDayKey(23, 5) to listOf(match("m2", 23, "Beta"))),
                0,
                LoadState.NotLoading(true)
            )
        )
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                val state = rememberCalendarMatchState(firstVisibleItemIndex = 0, lastVisibleItemIndex = 1)
                CalendarConstraintContent(
                    months, state, mutableStateOf(months), mutableStateOf(paged), paged, emptySet(),
                    { _, _ -> }, {}, {}, {}, {}, {}
                )
            }
        }
        composeRule.onNodeWithText("MAY").assertExists()
        assertTrue(composeRule.onAllNodesWithText("Alpha").fetchSemanticsNodes().isNotEmpty())

        composeRule.onNodeWithText("JUNE").performClick()
        composeRule.waitForIdle()
        assertEquals(0, composeRule.onAllNodesWithText("Alpha").fetchSemanticsNodes().size)
    }

    @Test
    fun matchesThatFinishedLoadingShowAsLoaded() {
        // The month's request answered with its matches: nothing loads, refreshes or failed.
        val may = ViewModelDataState.Single(ViewModelDataStateKey.Simple(CalendarPagedMonthKey(5, 2026).key), LoadState.NotLoading.complete)
        val state = CalendarViewModelState(dataStates = ViewModelDataStates(setOf(ViewModelDataState.Multiple(matchesKey, setOf(may)))))

        assertEquals(LoadState.NotLoading.complete, state.toUiState().matchesLoadState)
    }

    @Test
    fun theMonthTabsAreNamedInTheAppsLanguage() {
        val months = persistentListOf(month(5, 31), month(6, 30))
        composeRule.setContent {
            // The app in Spanish, as AppView provides the chosen language.
            CompositionLocalProvider(LocalConfigurationState provides ConfigurationState(language = Language.SPANISH)) {
                AppTheme(darkTheme = false) {
                    val state = rememberCalendarMatchState(firstVisibleItemIndex = 0, lastVisibleItemIndex = 1)
                    CalendarConstraintContent(
                        months, state, mutableStateOf(months), mutableStateOf(emptyMap()), emptyMap(), emptySet(),
                        { _, _ -> }, {}, {}, {}, {}, {}
                    )
                }
            }
        }
        composeRule.onNodeWithText("MAYO").assertExists()
        composeRule.onNodeWithText("JUNIO").assertExists()
    }

    @Test
    fun theCardsCalendarButtonOpensTheCalendarInsertScreen() {
        val component = ComponentName("org.calendar", "org.calendar.Edit")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_INSERT).apply {
                addDataScheme("content")
                addDataAuthority(CalendarContract.AUTHORITY, null)
            })
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dispatcher = DefaultIntentActionDispatcher(IntentHandler().apply { setContext(activity) })
        val match = match("m1", 9, "Alpha")
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                MatchScheduleCard(
                    match = match,
                    matchCardType = MatchCardType.CALENDAR,
                    onCalendarClick = { dispatcher.dispatch(CalendarEventAction.createMatchEvent(it, app)) },
                    onTicketClick = null
                )
            }
        }
        composeRule.onAllNodes(hasClickAction())[0].performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
    }

    @Test
    fun applyingTheFilterSheetKeepsOnlyTheChosenSquadsMatches() {
        val firstTeamMatch = match("m1", 9, "Alpha")
        val academyMatch = match("m2", 23, "Beta").copy(squad = Squad.CASTILLA)
        var shown: Set<MatchUI> = emptySet()
        val filterState = MatchScheduleFilterState().apply { show = true }
        val handler = CalendarFilterHandler(CalendarAnalyticTracker()).apply {
            preferences = PreferencesImpl(app.getSharedPreferences("calendar_view_filter_test", Context.MODE_PRIVATE))
            this.filterState = filterState
            listener = object : CalendarFilterListener {
                override fun onFilterMatches(matches: Set<MatchUI>, calendarPagedMonthKey: CalendarPagedMonthKey?) {
                    shown = matches
                }
            }
            createSectionItems(mapOf(Sport.FOOTBALL to listOf(Squad.FIRST to null, Squad.CASTILLA to null)))
            initialize()
            runBlocking { setMatches(setOf(firstTeamMatch, academyMatch)) }
        }
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                CalendarFilterContent(filterState, handler, CalendarAnalyticTracker(), ContentState.Available(), {}, {}, { handler.applySelected() })
            }
        }
        // The first team is the default choice: applying leaves the academy's match out.
        composeRule.onNodeWithText("Apply").performClick()
        composeRule.waitForIdle()

        assertEquals(setOf(firstTeamMatch), shown)
        assertFalse(filterState.show)
    }
}
