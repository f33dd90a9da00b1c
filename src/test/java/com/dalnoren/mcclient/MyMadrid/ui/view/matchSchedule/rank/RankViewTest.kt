package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.WorkManager
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.CompetitionRank
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.ContestantRank
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.LeagueGroup
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankKoStage
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankLeagueStage
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankVenue
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.SquadRank
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRankRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.EmulatorConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.RemoteConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.competition.GetCompetitionsRankUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.competition.GetCompetitionsUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetEmulatorConfigurationUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetRemoteConfigurationUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetLiveMatchesUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetMatchUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetMatchesBySeasonUseCase
import com.dalnoren.mcclient.MyMadrid.shared.Constants
import com.dalnoren.mcclient.MyMadrid.shared.manager.RequestManager
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EmulatorConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.ExtraSubStageType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.LeagueStageType
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankType
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.mapper.MatchUIMapper
import com.dalnoren.mcclient.MyMadrid.ui.mapper.RankMatchUIMapper
import com.dalnoren.mcclient.MyMadrid.ui.model.rank.CompetitionRankUI
import com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlow
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.RankAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.theme.AppTheme
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * The ranking tab shows the table of the view model's rank, and choosing a stage narrows what
 * is shown to that stage; a basketball series counts only its finished games.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val composeRule = createComposeRule()

    // The app manifest has no ComponentActivity, the host the compose rule starts.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity).around(ComposeDispatcherResetRule()).around(composeRule)

    private object NoData : MatchRepository, CompetitionRepository, CompetitionRankRepository,
        RemoteConfigurationRepository, EmulatorConfigurationRepository {
        override fun getAllMatches(dataRequest: DataRequest, startDate: String, endDate: String, lang: Language, squadsIds: List<String>): Flow<DataResponse<List<Match>>> = emptyFlow()
        override fun getLiveMatches(matchId: String, squadOptaId: String, fromDateTime: String, toDateTime: String, target: SportMatchSide, sport: Sport, emulated: Boolean): Flow<DataResponse<List<Match>>> = emptyFlow()
        override fun getMatchesBySeason(dataRequest: DataRequest, lang: Language, sport: Sport, squadOptaId: String, season: Season): Flow<DataResponse<List<Match>>> = emptyFlow()
        override fun getMatchById(dataRequest: DataRequest, id: String, lang: Language): Flow<DataResponse<Match>> = emptyFlow()
        override fun getCompetitionsByYear(dataRequest: DataRequest, language: Language, year: Int, squadsIds: List<String>): Flow<DataResponse<List<Competition>>> = emptyFlow()
        override fun getCompetitionsRank(dataRequest: DataRequest, competitionId: String, season: String, sport: String): Flow<DataResponse<CompetitionRank>> = emptyFlow()
        override fun getConfiguration(): Flow<Nothing> = emptyFlow()
    }

    private fun viewModel(): RankViewModel {
        if (!WorkManager.isInitialized()) {
            val worker = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
            WorkManager.initialize(app, Configuration.Builder().setExecutor(worker).setTaskExecutor(worker).build())
        }
        val emulator = EmulatorConfigurationProvider(Dispatchers.IO, GetEmulatorConfigurationUseCase(NoData))
        val remote = RemoteConfigurationProvider(Dispatchers.IO, GetRemoteConfigurationUseCase(NoData))
        val matchesFlow = MatchesFlow(
            LiveMatchesManager(
                GetAllMatchesUseCase(NoData), GetLiveMatchesUseCase(NoData), EventBus(), Dispatchers.IO,
                Lazy { emulator }, RequestManager { remote }, WorkManager.getInstance(app)
            ),
            GetMatchesBySeasonUseCase(NoData), GetAllMatchesUseCase(NoData), GetMatchUseCase(NoData),
            MatchUIMapper(app, app.resources, remote, emulator)
        )
        return RankViewModel(
            SavedStateHandle(), RankFilterHandler(), RankAnalyticTracker(), GetCompetitionsRankUseCase(NoData),
            matchesFlow, CompetitionsFlow(GetCompetitionsUseCase(NoData)), RankMatchUIMapper(), RemoteConfiguration()
        ).apply {
            injectManually(EventBus(), Dispatchers.Unconfined, Dispatchers.Unconfined, NavController.instance, object : IntentActionDispatcher() {})
        }
    }

    private fun squad(optaId: String, name: String, points: String) =
        SquadRank("1", null, "1", optaId, "", name, name, name, "", points, "3", "1", "1", "1", "2", "2", "0", "")

    private val table = listOf(RankLeagueStage(
        LeagueStageType.TOTAL,
        listOf(LeagueGroup("g", null, listOf(squad(Constants.Squad.MENS_FOOTBALL_FIRST_ID, "Madrid", "9"), squad("x", "Rival", "4"))))
    ))

    private val final = RankKoStage(
        matchId = "m1", groupKey = "k", matchDateTime = Instant.parse("2026-05-30T19:00:00Z"),
        matchDescription = "final", subStage = RankSubStage("final"),
        contestants = listOf(ContestantRank(
            "186", Constants.Squad.MENS_FOOTBALL_FIRST_ID, "Madrid", "RM", "RM", "RMA",
            SportMatchSide.HOME, "ES", null, null, null, null, null, null, null, null, null, "0"
        )),
        venue = RankVenue("v", "Stadium", "false"),
    )

    private fun rank(koStages: List<RankKoStage>) = CompetitionRank(
        null, "comp", null, "Liga", "L", null, null, null, null, null, table, koStages, RankType.LEAGUE
    )

    /** Puts the rank into the view model as a finished load, the way a loaded response does. */
    private fun RankViewModel.load(rank: CompetitionRank, sport: Sport = Sport.FOOTBALL) = runBlocking {
        val key = ViewModelDataStateKey.Compound(listOf(competitionRankKey, ViewModelDataStateKey.Simple("comp")))
        val dataStates = setDataState(key, ViewModelDataState.Single(ViewModelDataStateKey.Simple("comp"), LoadState.NotLoading.complete))
        // The series of a stage are counted by the sport of the state, so it is set first.
        viewModelState.update { it.copy(sportSelected = sport) }
        viewModelState.update {
            it.copy(
                competitionIdSelected = "comp", dataStates = dataStates,
                rank = getCompetitionRankUI(rank, emptyList(), sport, Squad.FIRST)
            )
        }
    }

    /** The rank screen's content, wired to the view model as the rank view wires it. */
    private fun show(viewModel: RankViewModel) {
        composeRule.setContent {
            AppTheme(darkTheme = false) {
                RankViewContent(
                    uiState = viewModel.uiState.collectAsState().value,
                    filterState = MatchScheduleFilterState(),
                    viewModel = viewModel,
                    onChangeRankStage = { viewModel.sendIntent(RankViewModelIntent.OnChangeRankStage(it)) },
                    onRetry = {}, onPeltaVioBtnClick = {}, onCalendarBtnClick = {}, onAnalyticsClick = {}, onBuyTicketBtnClick = {},
                )
            }
        }
    }

    @Test
    fun theTableOfTheLoadedRankIsShown() {
        val viewModel = viewModel().apply { load(rank(koStages = emptyList())) }
        show(viewModel)

        composeRule.onNodeWithText("Madrid").assertExists()
        composeRule.onNodeWithText("Rival").assertExists()
        composeRule.onNodeWithText("9").assertExists()
    }

    @Test
    fun choosingAStageShowsOnlyThatStage() {
        val viewModel = viewModel().apply { load(rank(koStages = listOf(final))) }
        show(viewModel)
        // The newest knockout stage is chosen first, so the league table is not shown.
        composeRule.onNodeWithText("Rival").assertDoesNotExist()

        runBlocking { viewModel.intentHandler(RankViewModelIntent.OnChangeRankStage(RankSubStage(ExtraSubStageType.LEAGUE))) }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Rival").assertExists()

        runBlocking { viewModel.intentHandler(RankViewModelIntent.OnChangeRankStage(RankSubStage("final"))) }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Rival").assertDoesNotExist()
    }

    @Test
    fun aBasketballSeriesCountsOnlyFinishedGames() {
        val madrid = final.contestants.single().copy(optaId = Constants.Squad.MENS_BASKET_ID)
        val rival = madrid.copy(optaId = "r", name = "Rival", type = SportMatchSide.AWAY)
        fun game(day: Int, status: MatchStatus, madridScore: String, rivalScore: String) = final.copy(
            matchId = "m$day", matchDateTime = Instant.parse("2026-05-${day}T19:00:00Z"), matchStatus = status,
            contestants = listOf(madrid.copy(scoreTotal = madridScore), rival.copy(scoreTotal = rivalScore)),
        )
        // The first game is won; the second is live with Madrid ahead.
        val games = listOf(game(26, MatchStatus.PostMatch.Finished, "80", "70"), game(28, MatchStatus.LiveMatch.Default, "50", "40"))
        val viewModel = viewModel().apply { load(rank(koStages = games), Sport.BASKETBALL) }

        val series = (viewModel.viewModelState.value.rank as CompetitionRankUI.PlayOffContent).matchesFiltered.single()
        assertEquals("1-0", "${series.homeContestant.score}-${series.awayContestant.score}")
    }
}
