/*
 * Builds the season's month grid, loads competitions and a window of months' matches, and turns
 * user intents into navigation, browser, device-calendar and analytics actions. All screen data
 * lives in viewModelState, which is restored from the SavedStateHandle. Loaded matches reach the
 * state through the filter handler, which calls back into onFilterMatches. That is why the
 * listener is registered in init, before onInitialize triggers the first getData. Each month's
 * match request is tracked in dataKeyJobs under that month's key, so a newer request for the same
 * month can cancel the older one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.ui.action.model.CalendarEventAction
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.AdobeModal
import com.dalnoren.mcclient.MyMadrid.ui.extension.actualTotalWeeksAmount
import com.dalnoren.mcclient.MyMadrid.ui.extension.generateDaysList
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlow
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.SimpleDate
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterListener
import com.lorneza.sdk.core.shared.extension.addMonths
import com.lorneza.sdk.core.shared.extension.endSeasonDate
import com.lorneza.sdk.core.shared.extension.isToday
import com.lorneza.sdk.core.shared.extension.minusMonths
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.extension.startSeasonDate
import com.lorneza.sdk.core.shared.extension.toSystemInstant
import com.lorneza.sdk.core.shared.extension.totalDaysOfMonth
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.base.AppViewModel
import com.lorneza.sdk.core.ui.base.navigateTo
import com.lorneza.sdk.core.ui.base.showErrorToast
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey
import com.lorneza.sdk.core.ui.util.SaveableMutableSaveStateFlow
import com.lorneza.sdk.core.ui.util.saveableFlow

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import timber.log.Timber
import androidx.core.net.toUri
import app.calendar.CalendarApplyMatchesLambda
import app.calendar.CalendarIntentHandler
import app.calendar.CalendarMonthDataUpdateLambda
import app.calendar.CalendarRefreshDataStateLambda
import app.calendar.LoadMonthLambda
import app.calendar.LoadingStateLambda
import app.calendar.UpdateDataStatesLambda
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSponsorUrl
import com.dalnoren.mcclient.MyMadrid.ui.extension.toUriWithUtm
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic

/**
 * CalendarViewModel
 * Calendar module central ViewModel, wired to [LifecycleOwner].
 *
 * Orquiesta la operativa base de inicialización y sincronización de eventos
 * según su ciclo de vida:
 * - Obtiene el calendario ([MatchUI]) de un mes concreto.
 * - Avisa de la salida a la pantalla de detalle.
 * - Envia informacion analítica de eventos al navegar entre meses.
 */
@HiltViewModel
class CalendarViewModel @Inject constructor(
    private val matchesFlow: MatchesFlow,
    private val competitionsFlow: CompetitionsFlow,
    val filterHandler: CalendarFilterHandler,
    val analyticTracker: CalendarAnalyticTracker,
    private val remoteConfiguration: RemoteConfiguration,
    savedStateHandle: SavedStateHandle
) : AppViewModel<CalendarViewModelState, CalendarViewUiState, CalendarViewUiEvent, CalendarViewModelIntent>(),
    CalendarFilterListener {

    /**
     * Assigned in init from the SavedStateHandle under "calendar_view_model_state", starting from
     * a default CalendarViewModelState when nothing is stored.
     */
    override val viewModelState: SaveableMutableSaveStateFlow<CalendarViewModelState>

    /**
     * Captured once at construction and not updated afterwards. It is passed to every month's
     * day-list generation and is the centre of the first match window.
     */
    val currentDate: SimpleDate = SimpleDate.now()
    /**
     * Both season bounds are computed once from the construction-time clock, so
     * generateCalendarMonths always spans the same season for this instance.
     */
    private val seasonStartDate = LocalDateTime.now().startSeasonDate()
    private val seasonEndDate = LocalDateTime.now().endSeasonDate()

    init {
        viewModelState = savedStateHandle.saveableFlow("calendar_view_model_state") {
            CalendarViewModelState()
        }

        // Must be set before any load, otherwise filtered matches would have no receiver and would
        // never reach the state.
        filterHandler.listener = this
    }

    /**
     * Called when the view has been initialized.
     */
    override fun onInitialize() {
        super.onInitialize()
        // First load is not a refresh, so months that already finished loading are not requested
        // again.
        getData(false)
    }

    /**
     * Called when the view set new language
     */
    override fun onLanguageChanged(language: Language) {
        super.onLanguageChanged(language)
        // A language change refreshes everything, because the loaded content depends on the
        // language.
        getData(isRefresh = true)
    }

    /**
     * Called when the view has been stopped.
     */
    override fun onStop(owner: LifecycleOwner) {
        // Tracker state is cleared before the base stop handling runs.
        analyticTracker.clear()
        super.onStop(owner)
    }


    // region: DataHandlers
    override fun getData(isRefresh: Boolean) {
        super.getData(isRefresh)

        // The month skeletons are rebuilt on every load, replacing the previous calendarMonths
        // list.
        viewModelState.update { state -> state.copy(calendarMonths = generateCalendarMonths()) }
        // Applied before any job is started, so later job callbacks update a state already set for
        // this load mode.
        viewModelState.update(LoadingStateLambda(this, isRefresh))

        // The competitions job joins dataJobs, and the competitions it delivers are passed to
        // CalendarIntentHandler.
        dataJobs += with(competitionsFlow) {
            getCompetitions(
                dataStateKey = competitionsKey,
                refresh = isRefresh,
                onDataStatesChange = UpdateDataStatesLambda(this@CalendarViewModel),
                onGetCompetitions = { competitions -> CalendarIntentHandler(this@CalendarViewModel, 5).invoke(competitions) }
            )
        }

        // Matches are loaded for the window around today's date.
        loadMonthsAround(currentDate.toLocalDate(), isRefresh)
    }

    /**
     * One entry per month of the season, both the first and the last month included.
     */
    internal fun generateCalendarMonths(): List<CalendarMonth> {
        // Whole-year difference plus month difference, e.g. start month 8 of year Y and end month
        // 6 of year Y+1 gives 12 + (6 - 8) = 10. The loop then runs 10 + 1 = 11 times, so both end
        // months are included.
        val monthsCount = (seasonEndDate.year - seasonStartDate.year) * 12 +
                (seasonEndDate.monthNumber - seasonStartDate.monthNumber)
        val calendarMonths = ArrayList<CalendarMonth>()
        var monthDate = seasonStartDate
        repeat(monthsCount + 1) {
            val calendarMonth = CalendarMonth(
                monthDate.totalDaysOfMonth(),
                monthDate.monthNumber,
                monthDate.year,
                persistentListOf(),
                0
            )
            // Each month's days list and week count come from the bare month values set just
            // above.
            calendarMonths.add(
                calendarMonth.copy(
                    daysList = calendarMonth.generateDaysList(currentDate),
                    actualTotalWeeksAmount = calendarMonth.actualTotalWeeksAmount()
                )
            )
            // Steps one month forward, so the loop walks consecutive months from the season start.
            monthDate = monthDate.addMonths(1)
        }
        return calendarMonths
    }

    /**
     * Index of the first match of today or later. When there is none, the position of the latest
     * past match in the reversed list if [fallbackToPast], else 0, or -1 for an empty list.
     */
    internal fun getNearestMatchIndexFromCurrentDate(matches: List<MatchUI>, fallbackToPast: Boolean): Int {
        // A single instant is read so every match is compared against the same moment.
        val now = Clock.System.now()
        // Takes the first match in list order that is today or later. It is only the nearest one
        // if the list is in ascending date order. A match earlier today still counts as upcoming.
        val upcomingIndex = matches.indexOfFirst {
            it.dateTime.isToday() || it.dateTime.toSystemInstant().toEpochMilliseconds() > now.toEpochMilliseconds()
        }.takeIf { it != -1 }
        return upcomingIndex ?: if (fallbackToPast) {
            // The index counts from the end of the list, not the original position. With five
            // matches all in the past, it returns 0, which corresponds to original index 4. It
            // returns -1 for an empty list.
            matches.reversed().indexOfFirst {
                it.dateTime.toSystemInstant().toEpochMilliseconds() < now.toEpochMilliseconds()
            }
        } else {
            // With no upcoming match and no fallback, any non-empty list points at its first
            // entry.
            if (matches.isEmpty()) -1 else 0
        }
    }

    private fun loadMonthsAround(date: LocalDate, refresh: Boolean) {
        // Falls back to a one-month window when no remote configuration exists. The window starts
        // half the size before the date, using integer division. For example, a size of 5 around
        // month 3 covers months 1 to 5, while a size of 4 covers months 1 to 4, so even sizes lean
        // forward. A size of 0 or below loads nothing.
        val monthsPagination = remoteConfiguration.configuration?.monthsPagination ?: 1
        val currentDateMinusMonths = date.minusMonths(monthsPagination / 2)
        repeat(monthsPagination) { index ->
            val refreshCurrentDate = currentDateMinusMonths.addMonths(index)

            val calendarPagedMonthKey = CalendarPagedMonthKey(
                monthValue = refreshCurrentDate.monthNumber,
                yearValue = refreshCurrentDate.year
            )

            // Months already loaded are only requested again on refresh
            if (refresh || (viewModelState.value).calendarPagedData[calendarPagedMonthKey]?.loadState !is LoadState.NotLoading) {
                // Cancels an unfinished earlier request for the same month, so two responses
                // cannot both write that month.
                dataKeyJobs[calendarPagedMonthKey.key]?.takeIf { !it.isCancelled }?.cancel()

                // Combining matchesKey with the month key keeps a separate data state for each
                // month.
                val dataStateKey = ViewModelDataStateKey.Compound(
                    listOf(matchesKey, ViewModelDataStateKey.Simple(calendarPagedMonthKey.key))
                )

                Timber.d("[CalendarViewModel] getMatches(refresh=$refresh, date=$refreshCurrentDate, calendarPagedMonthKey=$calendarPagedMonthKey, dataStateKey=$dataStateKey)")

                // The month's state is updated before its job starts, so the job's callbacks find
                // it prepared.
                viewModelState.update(
                    LoadMonthLambda(calendarPagedMonthKey, refresh, this, dataStateKey, ViewModelDataStateKey.Simple(calendarPagedMonthKey.key))
                )

                // The loaded matches go through the filter handler, which hands the filtered
                // month back through onFilterMatches.
                dataKeyJobs[calendarPagedMonthKey.key] = with(matchesFlow) {
                    // The new job replaces the cancelled one under the same month key.
                    getMatches(
                        dataStateKey = dataStateKey,
                        refresh = refresh,
                        onDataStatesChange = CalendarRefreshDataStateLambda(dataStateKey, refresh, refreshCurrentDate, calendarPagedMonthKey, this@CalendarViewModel),
                        date = refreshCurrentDate,
                        onGetMatches = CalendarApplyMatchesLambda(refresh, refreshCurrentDate, calendarPagedMonthKey, this@CalendarViewModel)
                    )
                }
            }
        }
    }


    /**
     * The match id and optaId, or an empty string when optaId is null, become the destination
     * arguments. The tap and load events are sent after navigateTo returns.
     */
    private suspend fun openPeltaVio(match: MatchUI) {
        val navDestination = AppDestination.PeltaVioDetail.toNavDestination(
            AppDestination.PeltaVioDetail.args(match.id, match.optaId.orEmpty())
        )
        navigateTo(navDestination)
        analyticTracker.sendPeltaVioTapEvent()
        analyticTracker.sendPeltaVioLoadEvent(match)
    }

    //endregion: Data handlers

    //region: Filters
    override fun onFilterMatches(matches: Set<MatchUI>, calendarPagedMonthKey: CalendarPagedMonthKey?) {
        // With a month key, every match goes under that key whatever its own date. Without one, a
        // full filter result is split by each match's own month and year. For example, matches in
        // months 9 and 10 of one year produce two keys.
        val matchesByPagedMonthKey = mutableMapOf<CalendarPagedMonthKey, MutableList<MatchUI>>()

        matches.forEach { match ->
            val key = calendarPagedMonthKey ?: CalendarPagedMonthKey(match.dateTime.monthNumber, match.dateTime.year)

            matchesByPagedMonthKey.getOrPut(key) { mutableListOf() }
                .add(match)
        }
        // The log flags a null key as a complete filter, meaning a result spanning several months.
        Timber.tag(CalendarViewModel::class.simpleName!!).d(
            "[CalendarViewModel] " +
                    "onFilterMatches " +
                    "(matchesByPagedMonthKey size: ${matchesByPagedMonthKey.size}, " +
                    "matches size: ${matches.size}, " +
                    "calendarPagedMonthKey: $calendarPagedMonthKey, " +
                    "isCompleteFilter: ${calendarPagedMonthKey == null})"
        )

        // All grouped lists are applied in one state update.
        viewModelState.update(CalendarMonthDataUpdateLambda(calendarPagedMonthKey, matchesByPagedMonthKey, this))
    }

    // endregion: Filters


    //region: ActionTypeHandler
    override suspend fun intentHandler(intent: CalendarViewModelIntent) {
        // Each intent triggers exactly one branch. OnRetry reloads the window around the first day
        // of the failed month with refresh set, so months already loaded there are requested again
        // too.
        when (intent) {
            is CalendarViewModelIntent.OnSponsorClick -> openBrowserWithUrl {
                // The sponsor URL depends on the language current at tap time.
                localConfigurationStateStatic.language.toSponsorUrl(intent.sponsor).toUri()
            }

            is CalendarViewModelIntent.OpenPeltaVio -> {
                openPeltaVio(intent.match)
            }

            is CalendarViewModelIntent.AddToCalendar -> {
                // A false result from the dispatcher means the event was not added, and only then
                // is the error toast shown.
                val added = intentActionDispatcher.get().dispatch(
                    CalendarEventAction.createMatchEvent(intent.match, intent.context)
                )
                if (!added) {
                    showErrorToast(
                        tag = "add_to_calendar_failed",
                        messageId = R.string.add_to_calendar_failed_message
                    )
                }
            }

            is CalendarViewModelIntent.OpenBuyTicket -> {
                // The analytics event is sent before the browser opens.
                analyticTracker.sendBuyTicketButtonEvent(intent.url, intent.vip)
                openBrowserWithUrl {
                    intent.url.toUriWithUtm(intent.utmType, intent.from)
                }
            }

            is CalendarViewModelIntent.OnMonthChange -> {
                // Month changes never refresh, so only months in the new window that are not yet
                // in the NotLoading state are requested.
                loadMonthsAround(
                    date = LocalDate(
                        intent.month.yearValue,
                        intent.month.monthValue,
                        1
                    ),
                    refresh = false
                )
            }

            is CalendarViewModelIntent.OnCalendarMonthLoad -> {
                // The analytic object is created from the trigger, month and match before the
                // change event is sent.
                with(analyticTracker) {
                    createAnalyticObject(intent.trigger, intent.month, intent.match)
                    sendCalendarChangeEvent(intent.match)
                }
            }

            is CalendarViewModelIntent.OnCardSwipe -> {
                analyticTracker.sendSwipeCard(intent.direction, intent.match)
            }

            is CalendarViewModelIntent.OnDayTap -> {
                analyticTracker.sendMatchDayTapEvent(intent.match)
            }

            is CalendarViewModelIntent.OnRetry -> loadMonthsAround(
                LocalDate(
                    intent.data.key.yearValue,
                    intent.data.key.monthValue,
                    1
                ), true
            )

            is CalendarViewModelIntent.SendTicketBtnAnalytic -> {
                // The ticket icon tap sends both the icon event and the ticket modal event.
                analyticTracker.sendBuyTicketIconEvent()
                analyticTracker.sendModalEvent(AdobeModal.TICKET.value)
            }
        }
    }
    //endregion: ActionTypeHandler
}
