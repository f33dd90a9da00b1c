/*
 * Backs one match item. It keeps the match state in a saved flow keyed by the match id, runs a
 * live-update job tied to the lifecycle, and hands out third-party feed views. setMatch passes the
 * match to a coroutine on the IO dispatcher. startLiveUpdates, called from onStart, reads matchUI
 * from the state and launches a collecting job, which onStop and onCleared cancel. Carto and
 * evrato views are given out only when the remote configuration enables them. As the experience
 * handler's listener, it forwards goal and time events to the event bus and feeds view state
 * changes into its own state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.match

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import co.evrato.sdk.launcherkit.ExperienceView
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.isFinished
import com.dalnoren.mcclient.MyMadrid.ui.action.model.CalendarEventAction
import com.dalnoren.mcclient.MyMadrid.ui.events.model.EvratoTimeEvent
import com.dalnoren.mcclient.MyMadrid.ui.handler.CartoViewHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewListener
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewMessage
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceMatchEventType
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewMatchEvent
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewState
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic.TodayAnalyticTracker
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow
import app.match.coroutines.CollectLiveMatchesCoroutine
import app.match.coroutines.CompareAndGetMatchCoroutine
import app.match.coroutines.ExperienceStateCoroutine
import kotlinx.coroutines.Job

/**
 * Built with an explicit matchId next to the injected provider, because the id is not something
 * Hilt can supply.
 */
class MatchItemViewModel(
    injectionsProvider: MatchItemViewModelInjectionsProvider,
    internal val matchId: String
) : AppViewModel<MatchItemViewModelState, MatchItemViewUiState, MatchItemViewUiEvent, MatchItemViewModelIntent>(),
    ExperienceViewListener
{
    // This is internal while the other injected fields are private, so code elsewhere in the
    // module that receives this view model can reach it.
    internal val liveMatchesManager: LiveMatchesManager =
        injectionsProvider.liveMatchesManager
    private val experienceViewHandler: ExperienceViewHandler =
        injectionsProvider.experienceViewHandler
    private val cartoViewHandler: CartoViewHandler =
        injectionsProvider.cartoViewHandler

    private val analyticTracker: TodayAnalyticTracker =
        injectionsProvider.analyticTracker
    private val analyticCalendarTracker: CalendarAnalyticTracker =
        injectionsProvider.analyticCalendarTracker

    private val remoteConfiguration: RemoteConfiguration =
        injectionsProvider.remoteConfiguration

    // Putting matchId in the key keeps the states of different matches apart within one handle.
    // init supplies an empty state when nothing is saved under that key.
    private val savedViewModelState =
        injectionsProvider.savedStateHandle.saveableFlow(
            // Responsible for view model state during configuration change
            key = "match_item_view_model_state_$matchId",
            init = { MatchItemViewModelState() }
        )

    // Null when no collection is running. startLiveUpdates sets it, and onStop and onCleared
    // cancel it and clear it.
    private var liveUpdateJob: Job? = null

    init {
        // Gives the base class the bus, dispatchers, navigation and action dispatcher that later
        // methods read as eventBus, navController and intentActionDispatcher.
        injectManually(
            injectionsProvider.eventBus,
            injectionsProvider.mainDispatcher,
            injectionsProvider.ioDispatcher,
            injectionsProvider.navController,
            injectionsProvider.intentActionDispatcher
        )
    }

    override val viewModelState: SaveableMutableSaveStateFlow<MatchItemViewModelState>
        get() = savedViewModelState

    override suspend fun intentHandler(intent: MatchItemViewModelIntent) {}

    fun addMatchToCalendar(context: Context) {
        // A null current destination falls into the else branch, so only PeltaVioDetail uses the
        // calendar tracker.
        when (navController.get().getCurrentNavDest()?.destination) {
            AppDestination.PeltaVioDetail -> {
                analyticCalendarTracker.sendAddToCalendarButtonTrackingEvent()
            }

            else -> {
                analyticTracker.sendAddToCalendarButtonTrackingEvent()
            }
        }

        // The tracking event above is sent even when no match is loaded yet. Only the calendar
        // action is skipped.
        val matchUI = viewModelState.value.matchUI ?: return

        intentActionDispatcher.get().dispatch(
            CalendarEventAction.createMatchEvent(
                matchUI = matchUI, context = context
            )
        )
    }

    // startLiveUpdates and addMatchToCalendar both return early while the state's matchUI is null.
    fun setMatch(match: MatchUI) {
        launchOnIO { CompareAndGetMatchCoroutine(this@MatchItemViewModel, match).invoke() }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs on every start of the owner and is paired with the cancel in onStop, so updates run
        // only while the owner is started.
        startLiveUpdates()
    }

    fun onCartoViewCreated(
        webView: WebView,
        cartoId: ThirdPartyId.Carto
    ) {
        cartoViewHandler.setView(
            cartoId = cartoId,
            webView = webView
        )
    }

    // Detaches from the experience handler and stops any live collection, so neither outlives the
    // view model.
    override fun onCleared() {
        super.onCleared()

        experienceViewHandler.removeListener()

        liveUpdateJob?.cancel()
        liveUpdateJob = null
    }

    fun startLiveUpdates() {
        // With no match in the state, nothing starts. A later call after setMatch can still start
        // the job.
        val matchUI = viewModelState.value.matchUI ?: return

        // A cancelled job is always restarted; otherwise only unfinished matches without a job start one
        if (matchUI.status.isFinished() || liveUpdateJob != null) {
            if (liveUpdateJob?.isCancelled != true) {
                return
            }
        }
        // Example: an unfinished match with no job launches here. A finished match with no job
        // returns above, because null isCancelled is not true.
        liveUpdateJob = launchOnIO { CollectLiveMatchesCoroutine(this@MatchItemViewModel, matchUI).invoke() }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        liveUpdateJob?.cancel()
        liveUpdateJob = null
    }

    fun getCartoView(
        context: Context,
        cartoId: ThirdPartyId.Carto
    ): WebView? {
        // Only an explicit enabled of true grants access. Missing configuration or a null flag
        // returns null without asking the handler.
        val cartoRemoteConfiguration = remoteConfiguration.thirdParty?.carto
        val hasAccess = cartoRemoteConfiguration?.enabled == true

        return when {
            hasAccess -> cartoViewHandler.getView(context, cartoId)
            else -> null
        }
    }

    fun getCartoUrl(
        cartoId: ThirdPartyId.Carto
    ): String? {
        // Id and base URL are joined with no separator: base "B" and id "42" give "B42". A null in
        // either gives null.
        val thirdPartId = cartoId.id ?: return null
        val baseUrl = remoteConfiguration.thirdParty?.carto?.url ?: return null

        return "$baseUrl$thirdPartId"
    }

    // A global enabled of false turns every section off, while a null global value defers to the
    // section flag. With enabled null and men.enabled true, a Men id gets a view; missing
    // evrato configuration gives null.
    fun getExperienceView(
        context: Context,
        evratoId: ThirdPartyId.Evrato
    ): ExperienceView? {
        val thirdParty = remoteConfiguration.thirdParty
        val evratoRemoteConfiguration = thirdParty?.evrato ?: return null

        // The when covers each Evrato subtype with no else, so adding a subtype means adding a
        // branch here.
        val shouldCreateExperienceView = when (evratoId) {
            is ThirdPartyId.Evrato.Basket -> {
                when {
                    evratoRemoteConfiguration.enabled == false -> false
                    evratoRemoteConfiguration.basket?.enabled == true -> true
                    else -> false
                }
            }

            is ThirdPartyId.Evrato.Men -> {
                when {
                    evratoRemoteConfiguration.enabled == false -> false
                    evratoRemoteConfiguration.men?.enabled == true -> true
                    else -> false
                }
            }

            is ThirdPartyId.Evrato.Women -> {
                when {
                    evratoRemoteConfiguration.enabled == false -> false
                    evratoRemoteConfiguration.women?.enabled == true -> true
                    else -> false
                }
            }
        }

        val experienceView = when {
            shouldCreateExperienceView -> experienceViewHandler.getView(context, evratoId)
            else -> null
        }

        return experienceView
    }

    override fun onMessage(
        experienceViewMessage: ExperienceViewMessage,
        payload: Map<String, Any>
    ) {
        // Only MATCH_EVENT is handled. Every other message is ignored.
        when (experienceViewMessage) {
            ExperienceViewMessage.MATCH_EVENT -> {
                val matchEvent = ExperienceViewMatchEvent.fromPayload(matchId, payload)

                // Only goal and time events reach the bus. Other types are parsed, then dropped.
                val supportedMatchEvent = when (matchEvent.type) {
                    ExperienceMatchEventType.GOAL,
                    ExperienceMatchEventType.TIME -> true

                    else -> false
                }

                if (!supportedMatchEvent) {
                    return
                }

                val evratoTimeEvent = EvratoTimeEvent(matchEvent)
                launchOnIO {
                    // The event is keyed by the simple name of EvratoTimeEvent, and the event
                    // itself decides its replay.
                    eventBus.events.emit(
                        key = EvratoTimeEvent::class.simpleName.orEmpty(),
                        value = evratoTimeEvent,
                        replay = evratoTimeEvent.replay,
                    )
                }
            }

            else -> {}
        }
    }

    override fun onStateChange(
        state: ExperienceViewState
    ) {
        // The transform is built from the incoming state and applied to the current view model
        // state.
        viewModelState.update(ExperienceStateCoroutine(state)::invoke)
    }

    fun refreshFeedView(thirdPartyId: ThirdPartyId?) {
        // A null id or any other kind of id refreshes nothing.
        when (thirdPartyId) {
            is ThirdPartyId.Evrato -> experienceViewHandler.refreshView()
            is ThirdPartyId.Carto -> cartoViewHandler.refreshView()
            else -> {}
        }
    }

    fun setListeners() {
        // Registers this view model with the experience handler. onCleared calls removeListener on
        // the same handler.
        experienceViewHandler.setListener(this)
    }
}
