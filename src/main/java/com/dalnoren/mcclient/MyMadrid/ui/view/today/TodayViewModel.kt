/*
 * Builds the match list for the Today screen. loadMatches fetches matches through MatchesFlow from
 * today, or from an emulated match date, over three or four months. It adds preseason matches
 * mapped from remote configuration and sorts them by date. setMatchesAfterFilter keeps only the
 * squads the user selected and picks a nearest match. It then saves a window of earlier, nearest
 * and upcoming matches in viewModelState. getData, a language change and the events subscribed in
 * onInitialize all start a load.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle

import com.google.common.collect.EvictingQueue
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.EmulatorConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.PreseasonSquadRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.isLive
import com.dalnoren.mcclient.MyMadrid.shared.model.isNextMatch
import com.dalnoren.mcclient.MyMadrid.shared.model.isPostMatch
import com.dalnoren.mcclient.MyMadrid.shared.model.isPreMatch
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.events.model.WantToLoadMoreEvent
import com.dalnoren.mcclient.MyMadrid.ui.extension.getFilterData
import com.dalnoren.mcclient.MyMadrid.ui.mapper.PreseasonMatchUIMapper
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic.TodayAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderIndexData
import com.lorneza.sdk.core.shared.device.Preferences
import com.lorneza.sdk.core.shared.extension.addHours
import com.lorneza.sdk.core.shared.extension.isAfter
import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank
import com.lorneza.sdk.core.shared.extension.isToday
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.extension.toSystemInstant
import com.lorneza.sdk.core.shared.extension.toSystemLocalDate
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.util.tryGet
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.navigateTo
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import app.today.EventSubscriptionLambda
import app.today.HeaderIndexScrollUpdate
import app.today.MatchIndexUpdate
import app.today.SetLoadingStateLambda
import app.today.UpdateViewModelStateLambda
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Key under which MatchesFlow.getMatches tracks the state of this matches request.
 */
val matchesKey = ViewModelDataStateKey.Simple("getMatches")

@HiltViewModel
class TodayViewModel @Inject constructor(
    private val matchesFlow: MatchesFlow,
    val preferences: Preferences,
    savedStateHandle: SavedStateHandle,
    val analyticTracker: TodayAnalyticTracker,
    val radioAnalyticTracker: RadioAnalyticTracker,
    val remoteConfigurationProvider: RemoteConfigurationProvider,
    val emulatorConfigurationProvider: EmulatorConfigurationProvider,
    private val preseasonMapper: PreseasonMatchUIMapper
) : AppViewModel<TodayViewModelState, TodayViewUiState, TodayViewUiEvent, TodayViewModelIntent>() {

    companion object{
        /**
         * Hours after a match's dateTime during which a finished match can still be the nearest
         * one. A match dated 18:00 today stays a candidate until 18:00 tomorrow.
         */
        const val MATCH_THRESHOLD_AMOUNT = 24
    }

    // Read from the provider only once, on first use. It is kept only when the emulated flag is
    // set; otherwise it is null and the real date and real match states are used.
    private val emulatorConfigLazy: Lazy<EmulatorConfiguration?> = lazy {
        emulatorConfigurationProvider.emulatorConfiguration?.takeIf { it.emulated }
    }

    // Remote configuration of the preseason squads, null when none of them is enabled
    private val preseasonConfigsLazy: Lazy<List<PreseasonSquadRemoteConfiguration>?> = lazy {
        // Reads the flow's current value once. When any entry is enabled, the whole list is kept,
        // disabled entries included.
        remoteConfigurationProvider.remoteConfigAsFlow.value?.preseason?.takeIf { configs ->
            configs.any { it.enabled == true }
        }
    }

    // Persisted in the SavedStateHandle under this key, so the state survives process recreation;
    // it starts as an empty TodayViewModelState.
    override val viewModelState: SaveableMutableSaveStateFlow<TodayViewModelState> =
        savedStateHandle.saveableFlow("today_view_model_state") { TodayViewModelState() }

    override fun getData(isRefresh: Boolean) {
        super.getData(isRefresh)
        // A plain data load never counts as a filter change. The returned job is recorded in
        // dataJobs.
        loadMatches(isRefresh, false).also {
            dataJobs.add(it)
        }

    }

    fun loadMatches(isRefresh: Boolean, fromFilter: Boolean): Job {
        val emulatorConfiguration = emulatorConfigLazy.value
        val startDate =
            emulatorConfiguration?.matchDateTime?.toSystemLocalDate() ?: LocalDate.now()
        val preseasonListConfig = preseasonConfigsLazy.value
        // One extra month is requested while a preseason is configured.
        val months = if(preseasonListConfig == null) 3 else 4
        // Configurations the mapper turns into null are dropped.
        val preseasonMatches = preseasonListConfig?.mapNotNull { preseasonConfig ->
            preseasonMapper.mapFrom(preseasonConfig)
        } ?: emptyList()

        // The loading state gets the inverse of isRefresh, so a first load and a refresh are
        // flagged differently.
        viewModelState.update(SetLoadingStateLambda(this, isRefresh.not()))

        return with(matchesFlow) {
            // The success callback merges preseason and fetched matches and sorts them by dateTime
            // before filtering. The comparator passed last also orders by dateTime.
            getMatches(
            matchesKey,
            isRefresh,
            UpdateViewModelStateLambda(this@TodayViewModel), startDate, months,
            { matches ->
                setMatchesAfterFilter(
                    preseasonMatches.plus(matches).sortedBy { match ->
                        match.dateTime
                    },
                    fromFilter
                )

            }, compareBy { match: MatchUI ->
                match.dateTime
            }
        )
        }
    }

    internal fun setMatchesAfterFilter(matches: List<MatchUI>, fromFilter: Boolean) {
        // Maps filter keys to booleans.
        val filterData = preferences.getFilterData("experience_filter_data")
        // Only squads whose filter flag is true are used. The keys are the squads' section ids
        // (sport-gender-optaId), as onboarding and the experience filter save them; other keys
        // throw and are dropped.
        val selectedSquads = filterData.filter { it.value }.mapNotNull { entry ->
            tryGet { SectionId.Squad(entry.key).squad }
        }
        // When no squad is selected, this is empty, every lookup below yields -1, and the screen
        // gets an empty list with no nearest match.
        val filteredMatches = matches.filter { match ->
            selectedSquads.contains(match.squad)
        }
        // Only preseason settings of selected squads can supply a focus match.
        val preseasonConfigs = preseasonConfigsLazy.value?.filter { config ->
            selectedSquads.contains(config.squad)
        } ?: emptyList()
        val currentDateTime = LocalDateTime.now()

        // The emulated match when configured, otherwise the live one
        var nearestIndex = if (emulatorConfigLazy.value?.matchId != null) {
            filteredMatches.indexOfFirst { match ->
                emulatorConfigLazy.value?.matchId == match.id
            }
        } else {
            filteredMatches.indexOfFirst { match ->
                match.status.isLive()
            }
        }
        // When the emulated id isn't found, the search falls back to the usual chain below.
        if (nearestIndex == -1) {
            nearestIndex = filteredMatches.indexOfFirst { match ->
                match.status.isPreMatch()
            }
            if (nearestIndex == -1) {
                // Uses the first enabled config with a non-blank matchFocusId, else the first
                // preseason match among the filtered ones.
                val focusMatchId = preseasonConfigs.firstOrNull { config ->
                    config.enabled == true && config.matchFocusId.isNotNullAndNotBlank()
                }?.matchFocusId ?: filteredMatches.firstOrNull { match ->
                    match.isPreseason
                }?.id
                // Focused match, else a match finished less than MATCH_THRESHOLD_AMOUNT hours ago,
                // else the next match, else the last one
                nearestIndex = filteredMatches.indexOfFirst { match -> match.id == focusMatchId }.takeIf { it != -1 }
                    ?: filteredMatches.indexOfLast { match ->
                        match.status.isPostMatch() && match.dateTime.toSystemInstant()
                            .addHours(MATCH_THRESHOLD_AMOUNT).toSystemLocalDateTime().isAfter(currentDateTime)
                    }.takeIf { it != -1 }
                    ?: filteredMatches.indexOfFirst { match -> match.status.isNextMatch() }.takeIf { it != -1 }
                    ?: filteredMatches.lastIndex
            }
        }

        // getOrNull turns the -1 of an empty list into null.
        val nearestMatch = filteredMatches.getOrNull(nearestIndex)
        // Everything after the nearest match is a candidate for the upcoming part.
        val nextMatches = tryGet {
            filteredMatches.subList(nearestIndex + 1, filteredMatches.size)
        } ?: emptyList()

        // The queue keeps only the seven most recently added matches. With nearestIndex 10,
        // indices 4 to 9 and then 10 are added. Three upcoming matches then evict 4, 5 and 6,
        // leaving 7 to 10 plus the three.
        val matchesQueue = EvictingQueue.create<MatchUI>(7)
        for (offset in 6 downTo 1) {
            filteredMatches.getOrNull(nearestIndex - offset)?.let { matchesQueue.add(it) }
        }
        nearestMatch?.let { matchesQueue.add(it) }

        // Matches after today are kept only once per squad
        val upcomingMatches = ArrayList<MatchUI>()
        // Today's matches are always kept. From later days only the first match of each squad is
        // kept. For next matches A tomorrow, B in two days and A next week, the second A is
        // skipped.
        for (match in nextMatches) {
            if (!match.dateTime.isToday() && upcomingMatches.any { added ->
                    added.squad == match.squad && !added.dateTime.isToday()
                }) {
                continue
            }
            upcomingMatches.add(match)
        }
        matchesQueue.addAll(upcomingMatches)

        // A change of filter forces the header to scroll to the nearest match.
        if (nearestMatch != null) {
            // fromFilter is passed along so the header scroll can react to a filter change.
            viewModelState.update(MatchIndexUpdate(matchesQueue, nearestMatch, fromFilter))
        } else {
            // The list is still published, and any previous nearest match is cleared.
            viewModelState.update { it.copy(matches = matchesQueue.toList(), nearestMatch = null) }
        }
    }

    override fun onInitialize() {
        super.onInitialize()
        // The matches load once everything is ready, and again on every squad selection change.
        observeEvent(launch = EventSubscriptionLambda(this, 0))
        observeEvent(launch = EventSubscriptionLambda(this, 1))
    }


    // Handles intents from the Today view; every branch either reloads, navigates, tracks, plays
    // radio, resets the header index or emits an event.
    override suspend fun intentHandler(intent: TodayViewModelIntent) {
        when (intent) {
            is TodayViewModelIntent.OnRefreshContent -> {
                // A pull to refresh reloads with the refresh flag set, which skips the non-refresh
                // loading state.
                getData(true)
            }

            is TodayViewModelIntent.OnYourAreaBtnClick -> {
                navigateTo(AppDestination.Settings.toNavDestination())
            }

            is TodayViewModelIntent.OnAnalyticsTrack -> {
                val match = intent.match
                // Nothing is tracked until a nearest match exists. Its id is passed along with the
                // tapped match.
                viewModelState.value.nearestMatch?.let { nearestMatch ->
                    val matchIndex = nearestMatch.id
                    analyticTracker.createAnalyticObject(match,matchIndex)
                    analyticTracker.sendMatchEvent(match)
                }
            }

            is TodayViewModelIntent.OnRadioBtnClick -> {
                launchRadioStreaming(intent.match)
            }

            is TodayViewModelIntent.OnForceIndex -> {
                // Resets the header scroll position to default index data.
                val headerIndex = MatchHeaderIndexData()
                viewModelState.update(HeaderIndexScrollUpdate(headerIndex))
            }

            is TodayViewModelIntent.OnWantToLoadMore -> {
                val wantToLoadMoreEvent = WantToLoadMoreEvent(intent.loadMore)
                // The event is emitted on the IO dispatcher under the event class's simple name,
                // or an empty name if that is null, with the event's own replay value.
                launchOnIO {
                    eventBus.events.emit(WantToLoadMoreEvent::class.simpleName ?: "", wantToLoadMoreEvent, wantToLoadMoreEvent.replay)
                }
            }
        }
    }

    override fun onLanguageChanged(language: Language) {
        super.onLanguageChanged(language)
        // Reloads as a refresh so the matches are fetched again for the new language.
        getData(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Tracker data is cleared before the base class handles the stop.
        analyticTracker.clear()
        super.onStop(owner)
    }
}
