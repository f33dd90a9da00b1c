/*
 * Drives the splash screen: onInitialize fetches the remote configuration, and the fetch callback
 * calls getData, which sends analytics, checks whether the app must be locked and otherwise
 * refreshes the account. Both outcomes of the refresh load additional data and then set goHome, so
 * the view reads goLockScreen or goHome from the saved state flow to choose where to go.
 * Additional loading starts oblazo setup, matches and the site list together and joins them
 * through three deferreds. Intents either publish a badge visibility event on the event bus or
 * hide the badge and navigate.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import app.splash.ConfigEventEmitter

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.dalnoren.mcclient.MyMadrid.shared.extension.launch
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.shared.provider.SiteListConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.events.model.OnSplashErrorEvent
import com.dalnoren.mcclient.MyMadrid.ui.events.model.SplashBadgeVisibilityChangedEvent
import com.dalnoren.mcclient.MyMadrid.ui.extension.getFilterData
import com.dalnoren.mcclient.MyMadrid.ui.extension.isOblazoConfiguredAtFirstTime
import com.dalnoren.mcclient.MyMadrid.ui.extension.saveFilterData
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow
import com.dalnoren.mcclient.MyMadrid.ui.util.isAppVersionValid
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.analytic.SplashAnalyticTracker
import com.lorneza.sdk.core.shared.device.Preferences
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.navigateToAndPopup
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow
import com.lorneza.sdk.core.ui.model.ViewModelDataState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.datetime.LocalDate

@HiltViewModel
@StabilityInferred(parameters = 0)
class SplashViewModel
@Inject
constructor(
    internal val accountUtils: AccountUtils,
    private val oblazoHandler: OblazoHandler,
    internal val preferences: Preferences,
    val analyticTracker: SplashAnalyticTracker,
    savedStateHandle: SavedStateHandle,
    private val oneTrustManager: OneTrustManager,
    private val remoteConfigurationProvider: dagger.Lazy<RemoteConfigurationProvider>,
    private val siteListConfigurationProvider: dagger.Lazy<SiteListConfigurationProvider>,
    private val matchesFlow: MatchesFlow,
) : AppViewModel<SplashViewModelState, SplashViewUiState, SplashViewUiEvent, SplashViewModelIntent>() {

    // Built from savedStateHandle under "splash_view_model_state"; the lambda supplies the
    // starting SplashViewModelState with its navigation flags.
    override val viewModelState: SaveableMutableSaveStateFlow<SplashViewModelState> = savedStateHandle.saveableFlow(
        key = "splash_view_model_state",
    ) { SplashViewModelState() }

    // Started again each time getData runs.
    internal val initialDataTrace = Firebase.performance.newTrace("splash_view_model:initial_data")
    // Being lazy, it reads the provider's flow value once, on first access from checkLockScreen,
    // and keeps that value, so later updates to the flow are not seen here.
    private val remoteConfiguration: RemoteConfiguration? by lazy {
        remoteConfigurationProvider.get().remoteConfigAsFlow.value
    }

    fun getData() {
        initialDataTrace.launch()
        launchOnIO {
            sendSplashEvent()
            // A locked app returns here, so the account is never refreshed and goHome is never
            // set.
            if (checkLockScreen()) return@launchOnIO
            getAccount()
        }
    }

    override fun onInitialize() {
        super.onInitialize()

        // Wraps setBackupConfig so the fetch callback can call it; the returned Job is discarded.
        val onConfigurationError = { setBackupConfig() }
        // The saved theme and language are applied before anything is loaded.
        launchOnIO { ConfigEventEmitter() }
        launchOnIO {
            remoteConfigurationProvider.get().fetch { configuration ->
                if (configuration.configuration == null) onConfigurationError()
                // Runs whether or not a configuration arrived, so with a null configuration
                // checkLockScreen sees no maintenance flag and an empty minimum version.
                getData()
            }
        }
    }

    // Locks the app while under maintenance or when the installed version is below the required one
    internal fun checkLockScreen(): Boolean {
        // A missing configuration at any level gives false here and an empty string for minVersion
        // below.
        val isMaintenance = remoteConfiguration?.configuration?.maintenance?.enabled ?: false
        val minVersion = remoteConfiguration?.configuration?.minVersion ?: ""
        if (isMaintenance || !isAppVersionValid(minVersion)) {
            // The true result tells getData to stop before getAccount.
            viewModelState.update { it.copy(goLockScreen = true) }
            return true
        }
        return false
    }

    internal suspend fun configureOblazo(deferred: CompletableDeferred<Unit>) {
        // The deferred is completed in both branches, after the optional unsubscribe, so awaitAll
        // in loadAdditionalData waits for that call to finish.
        if (!preferences.isOblazoConfiguredAtFirstTime()) {
            oblazoHandler.unSubscribeAllTopics()
        }
        deferred.complete(Unit)
    }

    internal suspend fun getAccount() {
        // The first lambda handles success and the second failure.
        accountUtils.refresh(
            {
                loadAdditionalData()
                // Set only after loadAdditionalData returns, that is, after all three deferreds
                // have completed.
                viewModelState.update { it.copy(goHome = true) }
            },
            { failure ->
                val event = OnSplashErrorEvent(failure)
                // Emitted in its own coroutine so the additional loading does not wait for the
                // emit; the class simple name is the key, with an empty fallback.
                launchOnIO {
                    eventBus.events.emit(OnSplashErrorEvent::class.simpleName ?: "", event, event.replay)
                }
                // A failed account load still goes home, with the additional data loaded.
                loadAdditionalData()
                viewModelState.update { it.copy(goHome = true) }
            },
        )
    }

    // Waits until oblazo, matches and site list loading have all finished
    internal suspend fun loadAdditionalData() {
        // One deferred per task: 0 for oblazo, 1 for matches, 2 for the site list. awaitAll
        // below resumes only after all three complete, so a task that never completes its deferred
        // keeps the splash waiting.
        val deferreds = (0..2).map { CompletableDeferred<Unit>() }
        launchOnIO { configureOblazo(deferreds[0]) }
        val matchesDeferred = deferreds[1]
        // Records a Single data state under matchesDataStateKey before the request starts;
        // getMatches then replaces dataStates through the callback below.
        viewModelState.update { it.copy(dataStates = setDataState(matchesDataStateKey, ViewModelDataState.Single(matchesDataStateKey))) }
        // Passes the key, true, a state update callback, today's date, 3 and a completion callback
        // that completes deferred 1.
        with(matchesFlow) { getMatches(
            matchesDataStateKey,
            true,
            { dataStates -> viewModelState.update { state -> state.copy(dataStates = dataStates) } },
            LocalDate.now(),
            3,
            { matchesDeferred.complete(Unit) },
        ) }
        launchOnIO {
            // The fetch completion callback completes deferred 2.
            siteListConfigurationProvider.get().fetch { deferreds[2].complete(Unit) }
        }
        // Privacy status and the filter migration run only after oblazo, matches and the site
        // list have all finished.
        deferreds.awaitAll()

        oneTrustManager.setPrivacyStatus()
        // Copies the old filter data to the new key if it has not been migrated yet
        if (preferences.contains("today_filter_data") && !preferences.contains("experience_filter_data")) {
            // The old key is not removed, so the check on the new key keeps this copy from running
            // again on later launches.
            preferences.saveFilterData(preferences.getFilterData("today_filter_data"), "experience_filter_data")
        }
    }

    internal fun sendSplashEvent() {
        // The analytic object is created before the screen event is sent.
        analyticTracker.createAnalyticObject()
        analyticTracker.sendScreenEvent()
    }

    // Fetches the site list with an empty callback and returns its Job; unlike loadAdditionalData,
    // no deferred is completed.
    internal fun setBackupConfig(): Job = launchOnIO {
        siteListConfigurationProvider.get().fetch {}
    }

    override suspend fun intentHandler(
        intent: SplashViewModelIntent,
    ) {
        when (intent) {
            is SplashViewModelIntent.SplashBadgeVisibility -> {
                // Publishes the visibility carried by the intent, emitted on the IO coroutine so
                // the handler returns without waiting.
                SplashBadgeVisibilityChangedEvent(visible = intent.visible).also { event ->
                    launchOnIO {
                        eventBus.events.emit(
                            SplashBadgeVisibilityChangedEvent::class.simpleName ?: "",
                            event,
                            event.replay,
                        )
                    }
                }
            }
            is SplashViewModelIntent.NavigateAndPop -> {
                // Hides the badge before navigating; because the emit is launched separately,
                // navigateToAndPopup does not wait for it.
                SplashBadgeVisibilityChangedEvent(false).also { event ->
                    launchOnIO {
                        eventBus.events.emit(
                            SplashBadgeVisibilityChangedEvent::class.simpleName ?: "",
                            event,
                            event.replay,
                        )
                    }
                }
                navigateToAndPopup(intent.destination, true)
            }
        }
    }
}
