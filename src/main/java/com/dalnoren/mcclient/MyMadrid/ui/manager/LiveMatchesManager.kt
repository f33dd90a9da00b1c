/*
 * Keeps an in-memory table of matches loaded for a three-month window, and pushes each change to
 * collectors keyed by match id and to one collector of all live and finished matches. When
 * attached as a lifecycle observer, onCreate starts a load while STARTED that refetches whenever
 * the language changes, and a check while RESUMED that reruns on every PreMatchToLiveMatchEvent.
 * That check schedules PreMatchToLiveMatchWorker for upcoming matches, marks pre-match matches
 * whose kick-off has passed as Starting, and starts one live-update collection per live match.
 * Live responses pass through updateMatchLiveEvent, which settles the status under a one-permit
 * semaphore before emitUpdatedMatch stores and emits the match. Compose screens read updates
 * through collectAsState, and compareAndGet merges the latest known state into one MatchUI.
 */
package com.dalnoren.mcclient.MyMadrid.ui.manager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.WorkManager

import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetAllMatchesUseCaseParam
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Match
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetLiveMatchesUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.match.GetLiveMatchesUseCaseParams
import com.dalnoren.mcclient.MyMadrid.shared.manager.RequestManager
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.isFinished
import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.dalnoren.mcclient.MyMadrid.shared.model.isPreMatch
import com.dalnoren.mcclient.MyMadrid.shared.model.isStarting
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EmulatorConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.events.model.PreMatchToLiveMatchEvent
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.util.isRunningTest
import com.dalnoren.mcclient.MyMadrid.ui.work.PreMatchToLiveMatchWorker
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.shared.extension.addHours
import com.lorneza.sdk.core.shared.extension.addMonths
import com.lorneza.sdk.core.shared.extension.firstDateTimeOfMonth
import com.lorneza.sdk.core.shared.extension.lastDateTimeOfMonth
import com.lorneza.sdk.core.shared.extension.minusMonths
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.extension.toAemStr
import com.lorneza.sdk.core.shared.extension.toNarmStr
import com.lorneza.sdk.core.shared.extension.toSystemLocalDate
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.shared.util.flow.ReplayFlow
import com.lorneza.sdk.core.shared.util.flow.retryDataResponseError
import com.lorneza.sdk.core.shared.util.tryDo
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic

import dagger.Lazy

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Semaphore
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate

import timber.log.Timber

/**
 * Singleton, so every screen shares one table and one set of flows; construction also stores the
 * object in the companion's instance.
 */
@Singleton
class LiveMatchesManager @Inject constructor(
    private val getAllMatchesUseCase: GetAllMatchesUseCase,
    private val getLiveMatchesUseCase: GetLiveMatchesUseCase,
    private val eventBus: EventBus,
    @IODispatcher
    private val ioDispatcher: CoroutineDispatcher,
    emulatorConfigurationProvider: Lazy<EmulatorConfigurationProvider>,
    private val requestManager: RequestManager,
    private val workManager: WorkManager
) : DefaultLifecycleObserver {

    /**
     * Writers replace the whole immutable map through updateAndGet, so get() always returns one
     * consistent snapshot. Entries are only added or overwritten, never removed, so matches from
     * earlier loads or languages stay until replaced.
     */
    internal val syncMatches: AtomicReference<Map<String, SyncMatch>> =
        AtomicReference(emptyMap())

    /**
     * Holds at most one live-update job per match id; checkMatchesStatus replaces an entry only
     * when its job has completed or been cancelled.
     */
    private val jobsByMatchId = AtomicReference<Map<String, Job>>(linkedMapOf())

    /**
     * Replayed per match id to collect(matchId, …) callers; allMatchesFlow below uses the single
     * key "all" for the list of live and finished matches.
     */
    private val matchUpdatesFlow = ReplayFlow<String, SyncMatch>()
    private val allMatchesFlow = ReplayFlow<String, List<SyncMatch>>()
    private val semaphore = Semaphore(1) // Only allow 1 coroutine to run at time

    /**
     * Reassigned in onCreate because onDestroy cancels it, and a cancelled job cannot parent new
     * coroutines.
     */
    private var supervisorJob: CompletableJob = SupervisorJob()
    private var managerContext: CoroutineContext = ioDispatcher + supervisorJob

    private val emulatorConfiguration: EmulatorConfiguration? by lazy {
        emulatorConfigurationProvider.get().emulatorConfiguration
    }

    /**
     * True whenever the provider supplies a configuration. It adds the emulated match to the live
     * set, turns off error retry in getMatches and enables the pre-match-to-Finished rule in
     * updateMatchLiveEvent.
     */
    private val emulated: Boolean by lazy {
        emulatorConfiguration != null
    }
    init {
        instance = this
    }

    /**
     * Runs before each reload. flatMapLatest cancels only the old flow, not the jobs it launched
     * into the loading scope, so those jobs are cancelled here. Cancelling a job twice has no
     * extra effect, so a rerun of the lambda is harmless.
     */
    private fun cancelAllJobs() {
        jobsByMatchId.getAndUpdate { jobs ->
            jobs.values.forEach { it.cancel() }
            linkedMapOf()
        }
    }

    /**
     * Runs on each load once all months have answered, and on each RESUMED start or kick-off
     * event. Live jobs are launched in the caller's scope, so they end with that scope.
     */
    private fun checkMatchesStatus(scope: CoroutineScope) {
        Timber.d("[LiveMatchesManager] checkMatchesStatus")
        val now = Clock.System.now().toEpochMilliseconds()
        val startingMatches = ArrayList<SyncMatch>()
        for (syncMatch in syncMatches.get().values) {
            // Milliseconds until kick-off, floored at zero. A 15:00 match checked at 14:30 gives
            // 1,800,000 and gets a worker; checked at 15:05 it gives 0 and is marked Starting.
            val timeToStart = (syncMatch.match.dateTime.toEpochMilliseconds() - now).coerceAtLeast(0L)
            if (syncMatch.match.status.isPreMatch()) {
                if (timeToStart > 0L) {
                    // Not started yet: let the worker switch it to live at kick-off
                    PreMatchToLiveMatchWorker.launch(workManager, syncMatch.match.id, syncMatch.match.dateTime)
                    continue
                }
                startingMatches.add(
                    syncMatch.copy(match = syncMatch.match.copy(status = MatchStatus.LiveMatch.Starting))
                )
            }
        }
        // These are stored before the live filter below runs, so the filter sees their Starting
        // status. The emits themselves run concurrently in the scope.
        for (syncMatch in startingMatches) {
            syncMatches.updateAndGet { it + (syncMatch.match.id to syncMatch) }
            scope.launch { emitUpdatedMatch(syncMatch) }
        }
        // Live matches, plus the emulated match when emulating
        val liveMatches = getSyncMatches().values.map { it.match }.filter {
            (emulated && it.id == emulatorConfiguration?.matchId) || it.status.isLive()
        }
        for (match in liveMatches) {
            // Started lazily so it does no work unless it wins the slot in jobsByMatchId. The
            // request window runs from kick-off to six hours later, and each response is searched
            // for this match id only.
            val job = scope.launch(start = CoroutineStart.LAZY) {
                        getLiveMatchesUseCase(
                            DataRequest.fresh(),
                            GetLiveMatchesUseCaseParams(
                                matchId = match.id,
                                squadOptaId = match.squad.id,
                                sport = match.sport,
                                target = SportMatchSide.ALL,
                                fromDateTime = match.dateTime.toNarmStr(),
                                toDateTime = match.dateTime.addHours(6).toNarmStr(),
                                emulated = emulated
                            )
                        ).collect { response ->
                            response.dataOrNull()?.firstOrNull { it.id == match.id }
                                ?.let { liveMatch -> updateMatchLiveEvent(SyncMatch(liveMatch, MatchSyncState.SYNC)) }
                        }
            }
            // The lambda may rerun under contention, so it only builds a map. A still-active job
            // for the id wins, and a match already being followed keeps its existing collection.
            val updatedJobs = jobsByMatchId.updateAndGet { jobs ->
                if (jobs[match.id]?.let { !it.isCompleted && !it.isCancelled } == true) {
                    jobs
                } else {
                    jobs + (match.id to job)
                }
            }
            // The identity check shows whether this call's job was stored: if so it is started,
            // otherwise the unused lazy job is cancelled.
            if (updatedJobs[match.id] === job) job.start() else job.cancel()
        }
    }

    private fun getDurationFlow(matchId: String, duration: Duration): Duration {
        val delay = requestManager.getDelayAmount().toDuration(DurationUnit.MILLISECONDS)
        val totalDuration = duration + delay
        Timber.d("[LiveMatchesManager] durationFlow match ($matchId) before getDelay = $duration, after getDelay of $delay = $totalDuration")
        return totalDuration
    }

    // Only live and finished matches
    private fun getSyncMatches(): Map<String, SyncMatch> =
        syncMatches.get().filter {
            it.value.match.status.isLive() || it.value.match.status.isFinished()
        }

    /**
     * Wraps one use-case response in a single-emission flow and tags every match NOT_SYNC; live
     * updates later replace those entries with SYNC ones.
     */
    private fun syncWithNarm(response: DataResponse<List<Match>>): Flow<DataResponse<List<SyncMatch>>> =
        flow {
            emit(response.map { matches -> matches.map { SyncMatch(it, MatchSyncState.NOT_SYNC) } })
        }

    /**
     * Only matches already in the table are updated; updates for unknown ids are dropped.
     */
    internal suspend fun updateMatchLiveEvent(syncMatch: SyncMatch) {
        semaphore.acquire()
        try {
            val currentMatch = syncMatches.get()[syncMatch.match.id]?.match
            if (currentMatch != null) {
                // When emulating, a pre-match report for a match stored as live but not Starting
                // is read as Finished. Any non-pre-match status from the feed is taken as is. Any
                // other pre-match report keeps the stored status, so a match already marked
                // Starting does not fall back.
                val status = when {
                    emulated && syncMatch.match.status.isPreMatch() &&
                        currentMatch.status.isLive() && !currentMatch.status.isStarting() -> MatchStatus.PostMatch.Finished
                    !syncMatch.match.status.isPreMatch() -> syncMatch.match.status
                    else -> currentMatch.status
                }
                emitUpdatedMatch(syncMatch.copy(match = syncMatch.match.copy(status = status)))
            }
        } finally {
            // Released in finally so a failing or cancelled update cannot keep the single permit
            // and block all later updates.
            tryDo { semaphore.release() }
        }
    }

    /**
     * Stores first, then emits, so a collector that reads the table on an update sees the new
     * value. The "all" list is rebuilt through getSyncMatches, so pre-match matches never appear
     * in it.
     */
    internal suspend fun emitUpdatedMatch(match: SyncMatch) {
        Timber.d("[LiveMatchesManager] emitUpdatedMatched -> match to update: $match")
        syncMatches.updateAndGet { it + (match.match.id to match) }
        matchUpdatesFlow.emit(match.match.id, match, true)
        allMatchesFlow.emit(
            "all",
            getSyncMatches().values.toList(),
            true
        )
    }

    /**
     * collectLatest cancels a still-running action when a newer update for the id arrives.
     */
    suspend fun collect(matchId: String, action: suspend (SyncMatch) -> Unit) =
        matchUpdatesFlow.onEach(matchId, true).collectLatest(action)

    @Composable
    fun collectAsState(
        matchId: String,
        initialValue: MatchUI,
        saveable: Boolean = false
    ): State<MatchUI> {
        // Keyed on initialValue, so passing a different initial MatchUI drops the merged state and
        // starts again from that value.
        val state = if (saveable) {
            rememberSaveable(initialValue) { mutableStateOf(initialValue) }
        } else {
            remember(initialValue) { mutableStateOf(initialValue) }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(
            this,
            state,
            matchId,
            lifecycleOwner
        ) {
            // Collects only while the owner is at least STARTED and restarts on return; a null
            // merge result leaves the state unchanged.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect(matchId) { syncMatch ->
                    state.value.mergeWithLiveMatch(syncMatch)?.let { state.value = it }
                }
            }
        }

        return state
    }

    suspend fun collect(action: suspend (List<SyncMatch>) -> Unit) =
        allMatchesFlow.onEach("all", true).collectLatest(action)


    /**
     * Only pre-match and live matches are refreshed, from the first list the "all" flow yields. A
     * match missing from that list, which holds only live and finished entries, comes back
     * unchanged, as does any other status.
     */
    suspend fun compareAndGet(match: MatchUI): MatchUI = when {
        match.status.isPreMatch() || match.status.isLive() -> {
            val openMatches = allMatchesFlow.onEach("all", true).firstOrNull()
            if (openMatches != null) {
                val newerMatch = openMatches.firstOrNull { it.match.id == match.id }
                newerMatch?.let {
                    match.mergeWithLiveMatch(it)
                } ?: match
            } else {
                match
            }
        }

        else -> match
    }


    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A fresh job and context on each create. The loading job is launched with this context,
        // so it is not a child of the repeatOnLifecycle block.
        supervisorJob = SupervisorJob()
        managerContext = supervisorJob + ioDispatcher
        if (!isRunningTest()) {
            with(owner.lifecycleScope) {
                launch(coroutineContext) {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // This scope is passed to getMatches, so the live jobs that
                        // checkMatchesStatus starts during loading end with this job.
                        val loadingJob = launch(managerContext) {
                            val scope = this
                            // Reload the matches whenever the language changes
                            snapshotFlow { localConfigurationStateStatic.language }
                                .flatMapLatest {
                                    cancelAllJobs()
                                    getMatches(scope)
                                }
                                .collect()
                        }
                        // Joining keeps the block alive. When leaving STARTED cancels the block,
                        // finally cancels the loading job, which would otherwise keep running
                        // because its parent is supervisorJob.
                        try {
                            loadingJob.join()
                        } finally {
                            loadingJob.cancel()
                        }
                    }
                }
                // While RESUMED, the onStart item triggers one immediate check and each event
                // triggers another. Jobs started here live in the repeatOnLifecycle scope and stop
                // when the owner pauses.
                launch(coroutineContext) {
                    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        // Checked again at each kick-off that PreMatchToLiveMatchWorker announces.
                        eventBus.onEach(PreMatchToLiveMatchEvent::class)
                            .onStart { emit("") }
                            .collectLatest { checkMatchesStatus(this@repeatOnLifecycle) }
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getMatches(scope: CoroutineScope): Flow<Map<String, SyncMatch>> {
        // The window is centred on the emulated match date if there is one, otherwise on today: a
        // May date loads April, May and June.
        val recentMatchDate = emulatorConfiguration?.matchDateTime?.toSystemLocalDate() ?: LocalDate.now()
        val startMonth = recentMatchDate.minusMonths(1) // Start 1 month earlier
        // One flag per month, indexed by monthOffset 0..2 and completed on that month's first
        // response.
        val completableDeferreds = Array(3) {
            CompletableDeferred<Unit>()
        }
        var allMatches: Flow<DataResponse<List<SyncMatch>>> = (0..2).map { monthOffset ->
            val currentMonth = startMonth.addMonths(monthOffset) // Move forward
            val firstDayOfMonth = currentMonth.firstDateTimeOfMonth().toAemStr()
            val lastDayOfMonth = currentMonth.lastDateTimeOfMonth().toAemStr()
            val dataRequest = DataRequest.fresh()
            val params = GetAllMatchesUseCaseParam(
                firstDayOfMonth,
                lastDayOfMonth,
                localConfigurationStateStatic.language
            )

            // flatMapLatest drops an unfinished conversion when the use case emits again for the
            // same month.
            getAllMatchesUseCase(dataRequest, params).flatMapLatest {
                syncWithNarm(it)
            }.map {
                monthOffset to it
            }
        }.merge().map {
            // Mark the month whose response just arrived
            val deferred =  completableDeferreds.getOrNull(it.first)

            // An error response also marks its month, so the status check does not wait for a
            // successful load.
            if (deferred?.isCompleted == false) {
                    deferred.complete(Unit)
            }

            it.second

        }

        // Retry on error responses is applied only when not emulating.
        if (!emulated) allMatches = allMatches.retryDataResponseError()

        // Each emission holds one month's matches and is merged into the table, not swapped in; an
        // error response yields an empty map and changes nothing. Once all three months have
        // answered, every later emission also reruns checkMatchesStatus.
        return allMatches.map {
            it.dataOrNull()?.associate { match -> match.match.id to match } ?: emptyMap()
        }.onEach { matches ->
            syncMatches.updateAndGet { it + matches }
            if (completableDeferreds.all { deferred -> deferred.isCompleted }) {
                checkMatchesStatus(scope)
            }
        }
    }

    /**
     * Cancelling supervisorJob stops the loading job and the live jobs started from it;
     * WorkManager work carrying this tag is cancelled too.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        supervisorJob.cancel()
        workManager.cancelAllWorkByTag("PRE_MATCH_TO_LIVE_MATCH_WORKER")
    }

    companion object {
        /**
         * Set in init; reading it before the first construction throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: LiveMatchesManager
    }
}
