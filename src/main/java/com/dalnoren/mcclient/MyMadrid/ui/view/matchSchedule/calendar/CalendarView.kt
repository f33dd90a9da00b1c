/*
 * Shows the match-schedule calendar screen, split into a view-model-bound `CalendarView` and a
 * parameter-driven `CalendarViewContent`. `CalendarView` obtains the view model, starts it,
 * registers it as a lifecycle observer and collects its `uiState`. It then hosts a filter sheet
 * and a ticket sheet and passes the state into `CalendarViewContent`, turning each callback into a
 * view-model intent or handler call. `CalendarViewContent` converts the current date into a month
 * index, builds a visibility state from it and forwards that state's month and match changes back
 * through the callbacks.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.SponsorLocation
import com.dalnoren.mcclient.MyMadrid.ui.model.getGlobalSponsors
import app.audio.actions.LambdaDispatcher
import app.calendar.CalendarIntentHandler
import app.calendar.MonthLoadHandler
import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket.TicketInformationView
import com.dalnoren.mcclient.MyMadrid.ui.component.scrollable.ScrollableBox
import com.dalnoren.mcclient.MyMadrid.ui.extension.trackable
import com.dalnoren.mcclient.MyMadrid.ui.extension.loadStateToContentState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.model.SwipingDirection
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.filter.CalendarFilter
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.rememberCalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMonth
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.SimpleDate
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.rememberBottomSheetState
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Renders `CalendarView` inside `AppTheme` with a default `MatchScheduleFilterState`.
 */
@Composable
@Preview
fun CalendarMatchesPreview() {
    AppTheme {
        CalendarView(filterState = MatchScheduleFilterState())
    }
}

/**
 * Connects the calendar view model to the screen, keeping the selected month in `currentDate` and
 * the match chosen for ticket purchase in `matchForTicket`.
 */
@Composable
fun CalendarView(
    modifier: Modifier = Modifier,
    filterState: MatchScheduleFilterState
) {
    val context = LocalContext.current

    // In tests the hosting activity acts as the view model store owner
    val owner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        // The context must be a `ComponentActivity` here, otherwise the cast throws.
        LocalContext.current as ComponentActivity
    } else {
        // `checkNotNull` throws an `IllegalStateException` with this message when no owner is
        // provided.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }
    // Scoping to `owner` makes `hiltViewModel` return the same instance on every recomposition
    // while that owner lives.
    val viewModel: CalendarViewModel = hiltViewModel(owner)
    // Keyed on the view model, so `initialize` runs once each time this instance enters
    // composition, not on every recomposition.
    LaunchedEffect(viewModel) {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The observer is removed on dispose or when either key changes, so the view model is
        // never left registered on a stale lifecycle.
        DisposableEffect(lifecycleOwner, viewModel) {
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.addObserver(viewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }
    }

    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least `STARTED`, so
    // updates arriving in the background appear after resuming.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // `remember` keeps this across recompositions only. It starts at today and is later moved to
    // the first of each newly shown month.
    val currentDate = remember { mutableStateOf(SimpleDate.now()) }

    val filterSheetState: BottomSheetState =
        rememberBottomSheetState("filter_calendar", rememberLazyListState())

    // Stays null until a buy-ticket button is pressed.
    var matchForTicket by remember {
        mutableStateOf<MatchUI?>(null)
    }

    // Sheet for `TicketInformationView`. It is shown only after `matchForTicket` has been set, so
    // the sheet opens with that match.
    val ticketSheetState: BottomSheetState = rememberBottomSheetState(
        "calendar_buy_ticket_view",
        rememberScrollState()
    )

    // Only the competitions load state decides between empty and normal content. Month pages
    // arrive separately through `calendarPagedData`.
    val contentState = loadStateToContentState(uiState.competitionsLoadState, EmptyStateId.CALENDAR_CONTENT)

    // Opens the filter sheet when the shared filter state asks for it
    LaunchedEffect(filterState, filterSheetState) {
        // `snapshotFlow` emits only when the value changes, so the sheet opens each time `show`
        // turns true. A value that stays true opens it only once.
        snapshotFlow { filterState.show }
            .collect { isOpen ->
                if (isOpen) {
                    filterSheetState.show()
                }
            }
    }

    // The purchase callback passes its four values unchanged into an `OpenBuyTicket` intent.
    TicketInformationView(
        bottomSheetState = ticketSheetState,
        overlayViewExecutor = viewModel,
        ui = matchForTicket,
        from = AppDestination.Calendar
    ) { url, utmType, from, vip ->
        viewModel.sendIntent(CalendarViewModelIntent.OpenBuyTicket(url, utmType, from, vip))
    }

    // Shares the view model as overlay executor, analytic tracker source and filter handler. Retry
    // forces a reload through `getData(true)`.
    CalendarFilter(
        bottomSheetState = filterSheetState,
        overlayViewExecutor = viewModel,
        analyticTracker = viewModel.analyticTracker,
        filterHandler = viewModel.filterHandler,
        filterState = filterState,
        uiState = uiState,
        onRetry = { viewModel.getData(true) }
    )

    // Empty-state clicks use the same forced reload as the filter retry.
    Content(
        modifier = Modifier.trackable(viewModel.analyticTracker, SectionType.CALENDAR.type),
        data = ContentStateData(
            state = contentState.value,
            emptyStateId = EmptyStateId.CALENDAR_CONTENT,
        ),
        emptyContent = { EmptyContent(state = it, onClick = { viewModel.getData(true) }) },
        content = {
            CalendarViewContent(
                modifier = modifier,
                calendarMonthsList = uiState.calendarMonths,
                calendarPagedData = uiState.calendarPagedData,
                currentDate = currentDate.value,
                sponsors = remember { getGlobalSponsors(SponsorLocation.CALENDAR) },
                onCalendarMonthChange = { month ->
                    currentDate.value = SimpleDate(1, month.monthValue, month.yearValue)
                    CalendarIntentHandler(viewModel, 0).invoke(month)
                },
                onCalendarMonthLoad = MonthLoadHandler(viewModel),
                onCardSwipe = { direction, match ->
                    viewModel.sendIntent(CalendarViewModelIntent.OnCardSwipe(direction, match))
                },
                onMatchDayTap = CalendarIntentHandler(viewModel, 1),
                onPeltaVioBtnClick = CalendarIntentHandler(viewModel, 2),
                onCalendarBtnClick = { match ->
                    LambdaDispatcher(viewModel, context, 18).invoke(match)
                },
                onBuyTicketBtnClick = { match ->
                    matchForTicket = match
                    ticketSheetState.show()
                },
                onSponsorClick = CalendarIntentHandler(viewModel, 3),
                onRetry = CalendarIntentHandler(viewModel, 4)
            )
        }
    )
}

/**
 * Has no view model of its own. It derives the visible month window from `currentDate`, builds the
 * visibility state from it, and turns that state's changes into the given callbacks.
 */
@Composable
fun CalendarViewContent(
    modifier: Modifier = Modifier,
    calendarMonthsList: ImmutableList<CalendarMonth>,
    calendarPagedData: Map<CalendarPagedMonthKey, CalendarPagedMonthData<MatchUI>>,
    currentDate: SimpleDate,
    sponsors: Set<Sponsor>,

    onCalendarMonthChange: (CalendarMonth) -> Unit,
    onCalendarMonthLoad: (changeTriggeredBy: CalendarMatchState.ChangeTriggeredBy, calendarMonth: CalendarMonth, item: MatchUI) -> Unit,
    onCardSwipe: (SwipingDirection, MatchUI) -> Unit,
    onMatchDayTap: (match: MatchUI) -> Unit,
    onPeltaVioBtnClick: (match: MatchUI) -> Unit,
    onCalendarBtnClick: (match: MatchUI) -> Unit,
    onBuyTicketBtnClick: (match: MatchUI) -> Unit,

    onSponsorClick: (sponsor: Sponsor) -> Unit,
    onRetry: (CalendarPagedMonthData<MatchUI>) -> Unit
) {

    // Returning before any `remember` or effect means an empty list shows nothing and no index is
    // ever looked up in it.
    if (calendarMonthsList.isEmpty()) {
        return
    }

    // Keyed only on the list, so this is recomputed when the list changes. It is -1 when no month
    // has currentDate's month and year.
    val firstVisibleItemIndex by remember(calendarMonthsList) {
        derivedStateOf {
            calendarMonthsList.indexOfFirst { it.monthValue == currentDate.month && it.yearValue == currentDate.year }
        }
    }
    // Examples: with 12 months and a first index of 4, the last index is 5. A first index of 11
    // gives `min(12, 11) = 11`, and a first index of -1 gives 0.
    val lastVisibleItemIndex by remember(firstVisibleItemIndex, calendarMonthsList) {
        derivedStateOf {
            minOf(firstVisibleItemIndex + 1, calendarMonthsList.lastIndex)
        }
    }

    // Receives the two computed indices as its initial visible window.
    val visibilityState = rememberCalendarMatchState(
        inputs = arrayOf(),
        firstVisibleItemIndex = firstVisibleItemIndex,
        lastVisibleItemIndex = lastVisibleItemIndex,
        isInitiallyEmpty = false
    )

    // `rememberUpdatedState` lets the long-running effects below read the newest list, data and
    // callbacks without restarting when these parameters change.
    val monthsList = rememberUpdatedState(calendarMonthsList)
    val pagedData = rememberUpdatedState(calendarPagedData)
    val monthChange = rememberUpdatedState(onCalendarMonthChange)
    val matchTap = rememberUpdatedState(onMatchDayTap)
    val monthLoad = rememberUpdatedState(onCalendarMonthLoad)

    // Reports the month that is currently shown
    LaunchedEffect(visibilityState) {
        // `snapshotFlow` skips repeated equal indices, so `monthChange` fires only when the shown
        // month index actually changes.
        snapshotFlow { visibilityState.currentMonthIndex }
            .collect { index -> monthChange.value(monthsList.value[index]) }
    }

    // Requests the data of a month that has no page yet and forwards the selected match day
    LaunchedEffect(visibilityState, calendarMonthsList) {
        // Because this effect is also keyed on `calendarMonthsList`, it restarts with every new
        // list and indexes the list it captured.
        visibilityState.matchChanges.collect { change ->
            val calendarMonth = calendarMonthsList[change.monthIndex]
            // A load is requested only when no paged entry has the month's key. Repeated changes
            // in an already loaded month skip the load.
            if (pagedData.value.values.none { it.key == calendarMonth.key }) {
                monthLoad.value(change.triggeredBy, calendarMonth, change.match)
            }
            // Runs for every change, whether or not a load was requested.
            matchTap.value(change.match)
        }
    }

    // The content lambda ignores both of its parameters. It passes the paged data both as updated
    // state and as the raw map.
    ScrollableBox(
        modifier = modifier
            .fillMaxSize()
            .background(color = CibelesTheme.colors.primaryWhite),
        backgroundColor = CibelesTheme.colors.primaryWhite
    ) { _, _ ->

        CalendarConstraintContent(
            calendarMonthsList = calendarMonthsList,
            visibilityState = visibilityState,
            monthsList = monthsList,
            pagedData = pagedData,
            calendarPagedData = calendarPagedData,
            sponsors = sponsors,
            onCardSwipe = onCardSwipe,
            onPeltaVioBtnClick = onPeltaVioBtnClick,
            onCalendarBtnClick = onCalendarBtnClick,
            onBuyTicketBtnClick = onBuyTicketBtnClick,
            onSponsorClick = onSponsorClick,
            onRetry = onRetry
        )


    }
}
