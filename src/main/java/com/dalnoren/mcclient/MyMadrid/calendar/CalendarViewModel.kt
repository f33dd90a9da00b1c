/*
 * Runs the match calendar screen. load fills the weekday labels, fetches the team's competitions
 * and then selects the current date, which asks the loader for that date's matches. Loader results
 * arrive through an observer that keeps the unfiltered groups and publishes them filtered by the
 * selected competition, so changing the competition refilters without a new request. All screen
 * state sits in one ViewState that each method copies and replaces, while one-shot LiveEvents
 * carry match actions and calendar inserts to the view. Matches reach the state only after load
 * registers the observer, and onCleared removes it.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.presentation.BaseLoaderAndroidViewModel
import com.dalnoren.mcclient.MyMadrid.presentation.context
import com.dalnoren.mcclient.MyMadrid.presentation.providers.CalendarEvent
import com.dalnoren.mcclient.MyMadrid.presentation.providers.StringsProvider
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.LiveEvent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.calendarCompetitions
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getStringResource
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.calendar.Competition
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.util.Calendar

class CalendarViewModel(
    initialDate: Calendar,
    private val stringsProvider: StringsProvider,
    application: Application,
) : BaseLoaderAndroidViewModel(application) {

    /**
     * The loader is created once with the application's sport type and reused for every date.
     */
    private val calendarLoader = CalendarLoader(application, application.sportType)
    private val _viewState = MutableLiveData(ViewState(selectedDate = initialDate))
    val viewState: LiveData<ViewState> = _viewState

    private val _matchActionEvent = LiveEvent<MatchAction>()
    val matchActionEvent: LiveData<MatchAction> = _matchActionEvent

    private val _addMatchToCalendarEvent = LiveEvent<CalendarEvent>()
    val addMatchToCalendarEvent: LiveData<CalendarEvent> = _addMatchToCalendarEvent

    /**
     * Holds the last unfiltered loader result, so filterMatches can refilter locally without
     * requesting the matches again.
     */
    private var matchesAggregate: List<GroupedMatches> = emptyList()

    private val calendarObserver: Observer<List<GroupedMatches>> =
        Observer<List<GroupedMatches>> { matches ->
                val selectedCompetitionId = requireViewState().selectedCompetitionId
                // Stored before filtering, because filterMatches later works on this full set.
                matchesAggregate = matches
                // dateChanged is set to false here, which marks this update as delivered matches
                // rather than the pending date change that dateSelected flags with true.
                _viewState.value = requireViewState().copy(
                    matches = filterMatchesByCompetition(matchesAggregate, selectedCompetitionId),
                    dateChanged = false,
                )
        }

    override fun load() {
        val viewState = requireViewState()
        // The weekday order follows the date's firstDayOfWeek. SUNDAY picks the Sunday-first array
        // and any other value picks the Monday-first one. Each entry is resolved through
        // getStringResource and then passed through stringsProvider.
        _viewState.value = viewState.copy(
            weekDays = stringsProvider
                .array(
                    if (viewState.selectedDate.firstDayOfWeek == Calendar.SUNDAY) {
                        R.array.weekdays_first_sunday
                    } else {
                        R.array.weekdays_first_monday
                    }
                )
                .map { context.getStringResource(it) }
                .map { stringsProvider(it) }
        )
        // The competitions are fetched for the configured season, team and language. Both
        // callbacks end by calling dateSelected, so the first match load starts only after this
        // request has finished.
        DigitalPlatformClient.getInstance().calendarHandler.getCompetitionsByTeam(
            AppConfigurationHandler.getInstance().getSeason(context),
            context.teamId,
            context.language,
            object : ServiceResponseListener<Any> {
                override fun onResponse(response: Any) {
                    @Suppress("UNCHECKED_CAST")
                    val competitions = response as List<Competition>
                    val configCompetitions: List<String>? =
                        context.calendarCompetitions
                            .takeUnless { it.isNullOrEmpty() }
                    // Without configured competitions, every competition of the team is shown
                    val filteredCompetitionIds = configCompetitions
                        ?: competitions.map { competition -> competition.idCompetition }


                    // The "all competitions" entry with a null id always comes first. For example,
                    // with configured ids ["A"] and team competitions A and B, the list becomes
                    // [All, A].
                    _viewState.value = requireViewState().copy(
                        competitions = listOf(
                            CompetitionModel(
                                displayName = stringsProvider(R.string.MatchFinderAllCompetitions),
                                id = null,
                            ),
                        ) + competitions
                            .filter { competition ->
                                competition.idCompetition in filteredCompetitionIds
                            }
                            .map { it.toCompetitionModel(context) }
                    )
                    dateSelected(requireViewState().selectedDate)
                }

                // Here the competition list is empty, so the filter keeps nothing and only the
                // "all" entry remains. The matches are still loaded.
                override fun onError(e: DigitalPlatformClientException) {
                    val configCompetitions: List<String>? = context.calendarCompetitions
                    val filteredCompetitionIds = configCompetitions.takeUnless { it.isNullOrEmpty() } ?: emptyList()
                    val competitions = emptyList<Competition>()

                    _viewState.value = requireViewState().copy(
                        competitions = listOf(
                            CompetitionModel(
                                displayName = stringsProvider(R.string.MatchFinderAllCompetitions),
                                id = null,
                            ),
                        ) + competitions
                            .filter { competition ->
                                competition.idCompetition in filteredCompetitionIds
                            }
                            .map { it.toCompetitionModel(context) }
                    )
                    dateSelected(requireViewState().selectedDate)
                }
            })
        // A ViewModel has no lifecycle owner, so the observer is registered forever and must be
        // removed in onCleared.
        calendarLoader.observeForever(calendarObserver)
    }

    override fun onCleared() {
        calendarLoader.removeObserver(calendarObserver)
    }

    /**
     * This publishes the new date with dateChanged set to true and then requests its matches. The
     * result arrives asynchronously through calendarObserver.
     */
    fun dateSelected(calendar: Calendar) {
        _viewState.value = requireViewState().copy(selectedDate = calendar, dateChanged = true)
        loadMatches(calendar)
    }

    /**
     * The selected id is stored so that later loader results are filtered the same way.
     */
    fun filterMatches(competitionId: String?) {
        _viewState.value = requireViewState().copy(
            selectedCompetitionId = competitionId,
            matches = filterMatchesByCompetition(matchesAggregate, competitionId),
        )
    }

    fun onMatchAction(matchAction: MatchAction) {
        _matchActionEvent.value = matchAction
    }

    fun showingModeClicked(showingMode: ShowingMode) {
        _viewState.value = requireViewState().copy(showingMode = showingMode)
    }

    /**
     * The end time is the start plus two hours, so a 20:00 kickoff ends at 22:00. A null stadium
     * becomes an empty location.
     */
    fun addMatchToCalendarClicked(match: CompetitionMatch) {
        _addMatchToCalendarEvent.value = CalendarEvent(
            title = match.homeTeamName + " - " + match.awayTeamName,
            startTime = match.date,
            endTime = Calendar.getInstance().also {
                it.time = match.date
                it.add(Calendar.HOUR, 2)
            }.time,
            location = match.stadium ?: "",
            idMatch = match.idMatch,
        )
    }

    /**
     * viewState starts with a value, and every update replaces it with a copy, so a null here
     * means a state update was lost.
     */
    private fun requireViewState(): ViewState = viewState.value ?: throw IllegalStateException()

    private fun loadMatches(date: Calendar) {
        calendarLoader.loadMatchesForDate(date)
    }

    /**
     * A null id returns the list unchanged. Otherwise every month group is kept, but only that
     * competition's matches stay in it, so groups can end up empty. For example, "X" applied to
     * [Jan:[X,Y], Feb:[Y]] gives [Jan:[X], Feb:[]].
     */
    private fun filterMatchesByCompetition(
        matches: List<GroupedMatches>,
        competitionId: String?
    ): List<GroupedMatches> =
        matches.takeUnless { competitionId != null }
            ?: matches.map { group ->
                GroupedMatches(
                    group.month,
                    group.matches.filter { it.idCompetition == competitionId })
            }
}
