package com.dalnoren.mcclient.MyMadrid.ui.manager

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Contestant
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.repository.EmulatorConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetLiveMatchesUseCase
import com.dalnoren.mcclient.MyMadrid.shared.manager.RequestManager
import com.dalnoren.mcclient.MyMadrid.shared.model.GenderType
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EmulatorConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.events.EventBus
import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetEmulatorConfigurationUseCase
import dagger.Lazy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveMatchesManagerTest {

    /** The live feed answers each live match with the given rows, one response after another. */
    private class LiveFeed(private val rows: List<Match> = emptyList()) : MatchRepository {
        override fun getAllMatches(dataRequest: DataRequest, startDate: String, endDate: String, lang: Language, squadsIds: List<String>): Flow<DataResponse<List<Match>>> = emptyFlow()
        override fun getLiveMatches(matchId: String, squadOptaId: String, fromDateTime: String, toDateTime: String, target: SportMatchSide, sport: Sport, emulated: Boolean): Flow<DataResponse<List<Match>>> =
            rows.filter { it.id == matchId }.map { DataResponse.getDefaultForTest(listOf(it)) }.asFlow()
        override fun getMatchesBySeason(dataRequest: DataRequest, lang: Language, sport: Sport, squadOptaId: String, season: Season): Flow<DataResponse<List<Match>>> = emptyFlow()
        override fun getMatchById(dataRequest: DataRequest, id: String, lang: Language): Flow<DataResponse<Match>> = emptyFlow()
    }

    private object NoEmulation : EmulatorConfigurationRepository {
        override fun getConfiguration(): Flow<DataResponse<EmulatorConfiguration>> = emptyFlow()
    }

    private fun contestant(id: String) = Contestant(
        id, id, id, id, null, null, null, SportMatchSide.HOME, null, null, null, null, null, ""
    )

    private fun preMatch(id: String, kickOff: Instant) = Match(
        id = id, optaId = id, optaLegacyId = null, cartoExternalId = null, evratoExternalId = null,
        dateTime = kickOff, periods = null, matchTime = null, isScheduled = true, week = null,
        weekAsText = null, sport = Sport.FOOTBALL, subtitle = null, description = "",
        gender = GenderType.MALE,
        competition = Competition("c", "c", null, "League", null, null, null, null, null, null),
        homeContestant = contestant("home"), awayContestant = contestant("away"), venue = null,
        status = MatchStatus.PreMatch, isLocalSquadMatch = true, squad = Squad.FIRST,
        canBuyTicket = false, vipTickets = false
    )

    /** At kick-off the pre-match goes live (Starting); a later one waits for its worker. */
    @Test
    fun kickedOffMatchGoesLiveAndLaterMatchIsScheduled() {
        val manager = manager(LiveFeed())
        val now = Clock.System.now()

        manager.checkMatchesStatus(
            SyncMatch(preMatch("kicked-off", now - 1.minutes), MatchSyncState.NOT_SYNC),
            SyncMatch(preMatch("tonight", now + 2.hours), MatchSyncState.NOT_SYNC)
        )

        assertEquals(MatchStatus.LiveMatch.Starting, manager.latest("kicked-off").match.status)
        assertEquals(MatchStatus.PreMatch, manager.latest("tonight").match.status)
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val scheduled = workManager.getWorkInfosForUniqueWork("tonight").get()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.single().state)
        assertEquals(0, workManager.getWorkInfosForUniqueWork("kicked-off").get().size)
    }

    /** Once live, the feed's updates win, but a feed row still saying pre-match never demotes it. */
    @Test
    fun liveFeedUpdatesTheLiveMatchAndAPreMatchRowKeepsItsStatus() {
        val kickOff = Clock.System.now() - 30.minutes
        val live = preMatch("live-1", kickOff).copy(status = MatchStatus.LiveMatch.Default)
        val manager = manager(
            LiveFeed(listOf(live.copy(status = MatchStatus.LiveMatch.Half(2)), live.copy(status = MatchStatus.PreMatch)))
        )

        manager.checkMatchesStatus(SyncMatch(live, MatchSyncState.NOT_SYNC))

        val latest = manager.latest("live-1")
        assertEquals(MatchStatus.LiveMatch.Half(2), latest.match.status)
        assertEquals(MatchSyncState.SYNC, latest.syncState)
    }

    private fun manager(repository: MatchRepository): LiveMatchesManager {
        val app = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) {
            val worker = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
            WorkManager.initialize(app, Configuration.Builder().setExecutor(worker).setTaskExecutor(worker).build())
        }
        return LiveMatchesManager(
            GetAllMatchesUseCase(repository), GetLiveMatchesUseCase(repository), EventBus(), Dispatchers.IO,
            Lazy { EmulatorConfigurationProvider(Dispatchers.IO, GetEmulatorConfigurationUseCase(NoEmulation)) },
            RequestManager { error("no delay asked") }, WorkManager.getInstance(app)
        )
    }

    /** Loads the matches, then runs the status check the manager runs on resume and at each kick-off. */
    private fun LiveMatchesManager.checkMatchesStatus(vararg matches: SyncMatch) = runBlocking {
        matches.forEach { emitUpdatedMatch(it) }
        LiveMatchesManager::class.java.getDeclaredMethod("checkMatchesStatus", CoroutineScope::class.java)
            .apply { isAccessible = true }
            .invoke(this@checkMatchesStatus, this)
    }

    private fun LiveMatchesManager.latest(matchId: String): SyncMatch = runBlocking {
        val latest = CompletableDeferred<SyncMatch>()
        val job = launch { collect(matchId) { latest.complete(it) } }
        withTimeout(5_000) { latest.await() }.also { job.cancel() }
    }
}
