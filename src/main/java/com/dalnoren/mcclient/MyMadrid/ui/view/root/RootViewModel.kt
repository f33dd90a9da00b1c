/*
 * Drives the app's root screen by folding radio media state, auth changes, bottom-bar clicks and
 * radio dismissals into one RootViewModelState that is kept in the SavedStateHandle. onInitialize
 * starts the collectors and event observers, and intentHandler turns each UI intent into
 * preference writes, analytics, deep-link dispatch, UI events or state updates. Splash and
 * onboarding intents decide whether onboarding is shown. Once onboarding is finished or skipped,
 * they enable the state flag and register an AllReadyEvent observer, which ReadyConsent later
 * triggers. That observer calls subscribeMatchEventTopicsIfNeeded, which subscribes to match
 * topics for the squads saved during onboarding and records when that setup has succeeded.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root

import androidx.lifecycle.SavedStateHandle
import app.root.coroutines.EnableStateFlagLambda
import app.root.coroutines.NotificationPermissionUpdater
import app.root.coroutines.OpenWebLoginAction
import app.root.coroutines.RadioStateUpdater
import app.root.coroutines.ResetRadioStateLambda
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.action.deeplink.DeepLinkDispatcher
import com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage.model.ClickableImageItem
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.events.model.AllReadyEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.BottomBarItemClickedEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.LaunchWebLoginEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnRadioEvent
import com.dalnoren.mcclient.MyMadrid.ui.extension.getFilterData
import com.dalnoren.mcclient.MyMadrid.ui.extension.oblazoConfiguredAtFirsTime
import com.dalnoren.mcclient.MyMadrid.ui.extension.isOblazoConfiguredAtFirstTime
import com.dalnoren.mcclient.MyMadrid.ui.extension.onFinishRequestNotificationPermission
import com.dalnoren.mcclient.MyMadrid.ui.extension.radioEvent
import com.dalnoren.mcclient.MyMadrid.ui.extension.saveFilterData
import com.dalnoren.mcclient.MyMadrid.ui.extension.saveShowOnboarding
import com.dalnoren.mcclient.MyMadrid.ui.extension.saveShowOnboardingVersion
import com.dalnoren.mcclient.MyMadrid.ui.extension.showOnboarding
import com.dalnoren.mcclient.MyMadrid.ui.extension.showOnboardingVersion
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoMatchEvent
import com.dalnoren.mcclient.MyMadrid.ui.handler.MatchEventTopic
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaServiceHandler
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState
import com.dalnoren.mcclient.MyMadrid.ui.service.media.PlayerEvent
import com.dalnoren.mcclient.MyMadrid.ui.util.isAppVersionValid
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.analytic.OnboardingAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.onboardingFirstInstallationSteps
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.onboardingUpdateSteps
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RootAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioEvent
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.shared.device.Preferences
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.util.flow.withHistory
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider

/**
 * deepLinkDispatcher is a Provider and is resolved with get() at each use.
 * remoteConfigurationProvider is a dagger.Lazy, so the provider is only obtained when
 * remoteConfiguration is first read.
 */
@HiltViewModel
class RootViewModel @Inject constructor(
    @AuthSdk internal val authSdk: RMAuthSDK,
    internal val oneTrustManager: OneTrustManager,
    private val rootAnalyticTracker: RootAnalyticTracker,
    private val onboardingAnalyticTracker: OnboardingAnalyticTracker,
    private val radioAnalyticTracker: RadioAnalyticTracker,
    private val oblazoHandler: OblazoHandler,
    private val experienceViewHandler: ExperienceViewHandler,
    internal val mediaServiceHandler: MediaServiceHandler,
    internal val preferences: Preferences,
    private val deepLinkDispatcher: Provider<DeepLinkDispatcher>,
    internal val remoteConfigurationProvider: dagger.Lazy<RemoteConfigurationProvider>,
    savedStateHandle: SavedStateHandle
) : AppViewModel<RootViewModelState, RootViewUiState, RootViewUiEvent, RootViewModelIntent>() {

    /**
     * Snapshot of the flow's current value, taken on first access and kept afterwards, so later
     * configuration emissions are not seen here. If it is null, SplashViewDismissed treats
     * maintenance as off and the minimum version as "".
     */
    private val remoteConfiguration: RemoteConfiguration? by lazy {
        remoteConfigurationProvider.get().remoteConfigAsFlow.value
    }

    /**
     * Stored in the SavedStateHandle under this key, so the state survives recreation; the default
     * RootViewModelState is used only when nothing is saved.
     */
    override val viewModelState: SaveableMutableSaveStateFlow<RootViewModelState> =
        savedStateHandle.saveableFlow("root_view_model_state") {
            RootViewModelState()
        }

    // The login observer of the screen that sent the last ObserveLoginEvent.
    private var loginObserver: Job? = null

    override fun onInitialize() {
        super.onInitialize()
        // Feeds the radio player state. Only the current value of each history pair is used and
        // the previous one is dropped; a null current becomes MediaState.Idle.
        launchOnIO {
            // Progress updates are ignored; only state transitions are tracked
            mediaServiceHandler.mediaState
                .filter { it !is MediaState.Progress }
                .withHistory()
                .filterNotNull()
                .map { it.previous to it.current }
                .collect { (_, current) ->
                    viewModelState.update(RadioStateUpdater(current ?: MediaState.Idle))
                }
        }
        observeEvent {
            // Any bottom-bar tap closes every overlay, the same as RemoveAllOverlays.
            // OnBottomNavClicked dispatches this event, so a navigation click also clears
            // overlays.
            on(BottomBarItemClickedEvent::class) { _ ->
                viewModelState.update {
                    it.copy(overlays = emptyMap())
                }
            }
        }
        observeEvent {
            // Only RadioEvent.Dismiss resets the radio state; every other radio event is ignored
            // here. onRadioPlayerEvent sends Dismiss through the event bus when the player stops.
            on(OnRadioEvent::class) { event ->
                if (event is RadioEvent.Dismiss) {
                    viewModelState.update(ResetRadioStateLambda())
                }
            }
        }
        launchOnIO {
            // Runs for the lifetime of the view model. Each auth state change is logged and the
            // privacy status is reapplied.
            authSdk.authStateChanges.collect {
                Timber.d("authState: $it")
                oneTrustManager.setPrivacyStatus()
            }
        }
        launchOnIO {
            // Runs at start-up as well; the guards inside return at once while onboarding is
            // pending or after the topics were configured once.
            subscribeMatchEventTopicsIfNeeded()
        }
    }

    override fun onLanguageChanged(language: Language) {
        super.onLanguageChanged(language)
        // Clears the experience handler on a language change, as onCleared also does.
        experienceViewHandler.clear()
    }

    /**
     * Subscribes to match topics for the squads chosen in onboarding, at most until it succeeds
     * once. It returns early while showOnboarding is true or after the configured flag is set. If
     * the subscription or deviceEnable fails, the flag stays unset, so the next call tries again.
     */
    internal suspend fun subscribeMatchEventTopicsIfNeeded() {
        val onboardingRequired = preferences.showOnboarding()
        val configured = preferences.isOblazoConfiguredAtFirstTime()
        if (onboardingRequired || configured) {
            return
        }
        // Read from "onboarding_filter_data", which the CHOOSE_SQUADS step writes. A squad whose
        // key is missing counts as not selected.
        val filterData = preferences.getFilterData("onboarding_filter_data")
        val events = buildList {
            // Example: FIRST selected and WOMAN not gives the OblazoMatchEvent list for the FIRST
            // squad's topics only.
            if (filterData.getOrDefault(SectionId.Squad(Squad.FIRST).value, false)) {
                val topics = MatchEventTopic.SoccerTeam.all(Squad.FIRST.legacyId)
                addAll(topics.map(::OblazoMatchEvent))
            }
            if (filterData.getOrDefault(SectionId.Squad(Squad.WOMAN).value, false)) {
                val topics = MatchEventTopic.SoccerTeam.all(Squad.WOMAN.legacyId)
                addAll(topics.map(::OblazoMatchEvent))
            }
        }
        // With no squad selected, subscribeTopics is not called and the result counts as success.
        // A Left from subscribeTopics folds to false, a Right to true.
        val totalFollowed = events.isEmpty() || oblazoHandler.subscribeTopics(events)
            .fold({ false }, { true })
        if (!totalFollowed) {
            return
        }
        // The configured flag is only written when deviceEnable also returns Right, so the guard
        // at the top blocks further runs only after both steps succeed.
        if (oblazoHandler.deviceEnable().isRight) {
            preferences.oblazoConfiguredAtFirsTime()
        }
    }

    override suspend fun intentHandler(intent: RootViewModelIntent) {
        when (intent) {

            is RootViewModelIntent.OnboardingStepCompleted -> {
                val (type, items) = intent.data

                when (type) {
                    OnboardingStepType.CHOOSE_SQUADS -> {
                        // The as? only checks that items is a List and not its element type.
                        // Anything that isn't a List gives null, and both blocks below are
                        // skipped.
                        @Suppress("UNCHECKED_CAST")
                        val clickableImageItems = items as? List<ClickableImageItem>
                        clickableImageItems?.let { list ->
                            val filterData = HashMap<String, Boolean>()
                            // Items whose id Squad.withOptaId doesn't recognise are dropped.
                            // Example: two recognised items, only the first selected, give {first
                            // squad key: true, woman squad key: false}.
                            list.forEach { item ->
                                Squad.withOptaId(item.id)?.let { squad ->
                                    filterData[SectionId.Squad(squad).value] = item.selected
                                }
                            }
                            // The same map is saved under three keys. "onboarding_filter_data" is
                            // the one subscribeMatchEventTopicsIfNeeded reads.
                            preferences.saveFilterData(
                                filterData,
                                "experience_filter_data",
                                "calendar_filter_data",
                                "onboarding_filter_data"
                            )
                            Timber.d("[saveFilterPreferences] Prefs saved: $filterData")
                        }
                        clickableImageItems?.let {
                            onboardingAnalyticTracker.sendSquadsButtonTrackingEvent(it)
                        }
                    }

                    // The RADIO step only sends the completion analytic; it saves nothing.
                    OnboardingStepType.RADIO -> onboardingAnalyticTracker.sendCompleteOnboardingButtonTrackingEvent()
                }
            }

            is RootViewModelIntent.OnboardingDismissed -> {
                // Writes the two onboarding preferences that SplashViewDismissed reads when it
                // picks onboarding steps.
                preferences.saveShowOnboardingVersion()
                preferences.saveShowOnboarding()
                viewModelState.update(EnableStateFlagLambda())
                // The topic subscription waits for AllReadyEvent, which ReadyConsent dispatches.
                // Each time this intent is handled, another observer is registered.
                observeEvent {
                    on(AllReadyEvent::class) { subscribeMatchEventTopicsIfNeeded() }
                }
            }

            is RootViewModelIntent.ReadyConsent -> {
                // Stacked deep links are dispatched first. Then AllReadyEvent releases any
                // deferred topic subscription, and the notification permission state is updated
                // last.
                deepLinkDispatcher.get().stackActions(false)
                deepLinkDispatcher.get().dispatchFromStack()
                dispatchEvent(AllReadyEvent)
                viewModelState.update(NotificationPermissionUpdater(this))
            }

            is RootViewModelIntent.OnBottomNavClicked -> {
                // The analytic is sent before the event is dispatched, so it is recorded even
                // though the event handler then clears the overlays.
                rootAnalyticTracker.sendBottomNavItemClickEvent(intent.dest.destination.name)
                dispatchEvent(BottomBarItemClickedEvent(intent.dest))
            }

            is RootViewModelIntent.OnRadioPlayerEvent -> onRadioPlayerEvent(intent.event)

            is RootViewModelIntent.RemoveAllOverlays -> {
                viewModelState.update {
                    it.copy(overlays = emptyMap())
                }
            }

            is RootViewModelIntent.RemoveOverlay -> {
                // Removes one overlay by its key; an unknown tag leaves the map unchanged.
                val tag = intent.tag
                viewModelState.update {
                    it.copy(overlays = it.overlays - tag)
                }
            }

            is RootViewModelIntent.SplashViewDismissed -> {
                // Both values come from the lazy snapshot; a missing maintenance flag counts as
                // false and a missing minVersion becomes "".
                val response = remoteConfiguration
                val androidMaintenanceStatus =
                    response?.configuration?.maintenance?.enabled
                        ?: false
                val androidMinVersionSupported =
                    remoteConfiguration?.configuration?.minVersion
                val isAppNeedToUpdate = isAppVersionValid(androidMinVersionSupported ?: "")
                // When maintenance is on or isAppVersionValid returns false, nothing below runs:
                // no onboarding, no state flag and no subscription observer.
                if (!androidMaintenanceStatus && isAppNeedToUpdate) {
                    // First-install steps take priority over update steps. If neither preference
                    // is set, the list is empty and onboarding is skipped.
                    val steps: PersistentList<OnboardingStep> = when {
                        preferences.showOnboarding() -> onboardingFirstInstallationSteps
                        preferences.showOnboardingVersion() -> onboardingUpdateSteps
                        else -> persistentListOf()
                    }
                    val show = steps.isNotEmpty()
                    if (show) {
                        sendUiEvent(RootViewUiEvent.ShowOnboardingScreen(steps))
                    }
                    // Onboarding is skipped, so this does what OnboardingDismissed does except for
                    // the preference writes.
                    if (!show) {
                        viewModelState.update(EnableStateFlagLambda())
                        observeEvent {
                            on(AllReadyEvent::class) { subscribeMatchEventTopicsIfNeeded() }
                        }
                    }
                }
            }

            is RootViewModelIntent.ObserveLoginEvent -> {
                val context = intent.context
                // A recreated screen sends ObserveLoginEvent again; its observer replaces the old
                // screen's, so login runs once, with the current screen's context.
                loginObserver?.cancel()
                // The returned Job is stored so that the next ObserveLoginEvent can cancel this
                // observer.
                loginObserver = observeEvent {
                    on(LaunchWebLoginEvent::class, handler = OpenWebLoginAction(this@RootViewModel, context))
                }
            }

            is RootViewModelIntent.OnFinishRequestNotificationPermission -> {
                // Persists that the permission request finished and lowers the flag in state.
                preferences.onFinishRequestNotificationPermission()
                viewModelState.update {
                    it.copy(canRequestNotificationPermission = false)
                }
            }

            is RootViewModelIntent.PerformanceTrack -> rootAnalyticTracker.sendPerformanceEvent(intent.view, intent.data.section, intent.data.subSection)

            is RootViewModelIntent.OnOnboardingStepChange -> {
                Timber.d("[RootViewModel] onBoardingStepChange: type = ${intent.type}")
                // Builds the analytic object for the new step type, then sends the screen event.
                onboardingAnalyticTracker.apply {
                    createAnalyticObject(intent.type)
                    sendScreenEvent()
                }
            }
        }
    }

    /**
     * Sends the radio analytic event, dismisses the radio when the player
     * stops and forwards the event to the media service.
     */
    suspend fun onRadioPlayerEvent(event: PlayerEvent) {
        // Worked out from the state before the event is applied. If the radio is playing,
        // shouldPlay is false; if it is idle, it is true.
        val shouldPlay = !viewModelState.value.radioPlayerState.state.isPlaying()
        radioAnalyticTracker.sendRadioEvent(event, shouldPlay)
        // A Stop also dismisses the radio UI via the event bus, and the event is then still
        // forwarded to the media service.
        if (event is PlayerEvent.Stop) {
            eventBus.radioEvent(RadioEvent.Dismiss)
        }
        mediaServiceHandler.onPlayerEvent(event)
    }

    override fun onCleared() {
        // Clears the experience handler before the base class cleanup runs.
        experienceViewHandler.clear()
        super.onCleared()
    }
}
