/*
 * Shows a match calendar in two views, a paged month grid and a horizontal list of match cards,
 * and keeps both in step with two month carousels, a competition spinner and a grid/list checkbox
 * through one CalendarViewModel. Page swipes, list scrolls, carousel taps, spinner picks and
 * checkbox toggles are sent to the view model as date, filter or mode changes. Each view state it
 * emits redraws the widgets and moves the pager and the list to the selected date. Match taps
 * return as MatchAction events that open a dialog, navigate or open a browser, and add-to-calendar
 * events go to a CalendarManager.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment2
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.Action
import com.dalnoren.mcclient.MyMadrid.navigation.toolbar.ToolbarActionsOwner
import com.dalnoren.mcclient.MyMadrid.presentation.ViewModelFactory
import com.dalnoren.mcclient.MyMadrid.presentation.providers.CalendarManager
import com.dalnoren.mcclient.MyMadrid.presentation.providers.DiContainer
import com.dalnoren.mcclient.MyMadrid.utils.SpinnerGenericAdapter
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.children
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.showDialogFragment
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toUri
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import java.util.Calendar

@Trackable(name = "Calendar")
class CalendarFragment :// Fragmento principal del calendario. Gestiona la visualización de partidos, filtros y navegación
    RealMadridFragment2(R.layout.fragment_calendar), ToolbarActionsOwner {

    // Lógica clave:
    // - Sincroniza ViewPager (vista mensual) con RecyclerView (lista de partidos)
    // - Gestiona el scroll a partidos cercanos (nearest match)
    // - Maneja los filtros por competición y modo de visualización (grid/list)
    // - Abre detalles del partido (diálogo o navegación)
    // - Integra calendario nativo para guardar fechas

    override val actions = listOf(
        Action(actionId = R.id.actionCalendar, iconRes = R.drawable.ic_calendar)
    )

    /**
     * Only R.id.actionCalendar is handled and other ids do nothing. The subscription URL is read
     * when the user confirms in the dialog; if it is null, nothing is tracked or opened.
     */
    override val onActionClickListener: (Int) -> Unit = { actionId ->
        when (actionId) {
            R.id.actionCalendar -> {
                requireActivity().showDialogFragment(
                    SubscribeToCalendarDialog.newInstance(onSubscribe = {
                        val url = AppConfigurationHandler.getInstance().calendarSubscriptionUrl
                        if (url != null) {

                            //BI
                            BITracker.trackBusinessNavigationAtOnceSimple("CalendarSubscribe", "Calendar","Calendar")

                            // The intent is started only if queryIntentActivities finds at least
                            // one activity for it, since startActivity with no handler would throw
                            // ActivityNotFoundException.
                            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                            val packageManager = requireContext().packageManager
                            val activities = packageManager.queryIntentActivities(intent, 0)
                            val isIntentSafe = activities.isNotEmpty()
                            if (isIntentSafe) {
                                requireContext().startActivity(intent)
                            }
                        }
                    })
                )
            }
        }
    }

    /**
     * Midnight of the current day in the context's locale, computed once on first use. For
     * example, 15:42:10.500 becomes 00:00:00.000 of the same day. The same instance is passed to
     * the view model and the grid adapter, so both work from the same "today".
     */
    internal val todayCalendar: Calendar by lazy {
        Calendar.getInstance(requireContext().currentLocale).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
    /**
     * The factory lambda runs only when this fragment's ViewModelStore has no CalendarViewModel
     * yet. After a configuration change the existing instance is returned, keeping the
     * todayCalendar it was first built with.
     */
    internal val viewModel by lazy {
        ViewModelProviders.of(
            this,
            ViewModelFactory {
                CalendarViewModel(
                    todayCalendar,
                    DiContainer.stringsProvider,
                    requireActivity().application
                )
            })
            .get(CalendarViewModel::class.java)
    }

    /**
     * Grid clicks go to viewModel.onMatchAction, whose results come back through matchActionEvent,
     * observed in onViewReady.
     */
    private val calendarGridAdapter by lazy {
        CalendarGridAdapter(
            context = requireContext(),
            todayCalendar = todayCalendar,
            teamId = requireContext().teamId,
            onMatchClicked = viewModel::onMatchAction
        )
    }
    /**
     * The list cards also expose add-to-calendar, which returns through addMatchToCalendarEvent
     * and ends in calendarManager.addEvent.
     */
    private val calendarListAdapter by lazy {
        CalendarListAdapter(
            context = requireContext(),
            onMatchClicked = viewModel::onMatchAction,
            onAddToCalendar = viewModel::addMatchToCalendarClicked
        )
    }

    // ⇩️ Sincronización ViewPager ↔ ViewModel
    private val onPageChangeCallback: CalendarGridOnPageChangeCallback =
        CalendarGridOnPageChangeCallback { position ->
            val newSelectedDate = calendarGridAdapter.getDateForPosition(position)
            // Each page maps to a date through the grid adapter. The callback is disabled in list
            // mode, so page changes made while the grid is hidden do not push dates.
            viewModel.dateSelected(newSelectedDate)
        }

    // ⇩️ Seguimiento de scroll en RecyclerView lista (para sincronizar carrusels de mes)
    private val calendarListScrollListener = object : RecyclerView.OnScrollListener() {
        // Holds the month last reported, so dateSelected fires only when the first fully visible
        // card falls in a different month, not on every scroll step. It starts as null, so the
        // first valid scroll event always reports.
        private var lastMonth: Month? = null

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager =
                requireView().findViewById<RecyclerView>(R.id.rvCalendarList).layoutManager as? LinearLayoutManager
                    ?: return
            // Returns NO_POSITION when no card is completely visible, for example mid-swipe, and
            // that event is then ignored.
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                val matchCalendar = calendarListAdapter.getItem(firstVisibleItemPosition).date
                val newSelectedDate = NewCalendar(matchCalendar)
                val currentMonth = Month.fromCalendar(newSelectedDate)
                if (currentMonth != lastMonth) {
                    lastMonth = currentMonth
                    viewModel.dateSelected(newSelectedDate)
                }
            }
        }

    }

    private val calendarManager: CalendarManager by lazy {
        DiContainer.getCalendarManager(context = requireContext())
    }

    /**
     * Wires the adapters and listeners to the new view, then observes the view model. isRestored
     * separates a fresh view from one rebuilt from saved state.
     */
    override fun onViewReady(savedInstanceState: Bundle?, isRestored: Boolean) {
        requireView().findViewById<ErrorView>(R.id.viewError)
            .setMessageById(R.string.CalendarWithoutMatches)
        requireView().findViewById<ViewPager2>(R.id.viewPagerCalendar).adapter =
            calendarGridAdapter
        requireView().findViewById<ViewPager2>(R.id.viewPagerCalendar)
            .registerOnPageChangeCallback(onPageChangeCallback)

        requireView().findViewById<RecyclerView>(R.id.rvCalendarList).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvCalendarList).adapter =
            calendarListAdapter
        requireView().findViewById<RecyclerView>(R.id.rvCalendarList)
            .addOnScrollListener(calendarListScrollListener)

        // Snaps the horizontal list so that one card settles in place after a fling.
        LinearSnapHelper().attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvCalendarList))

        // Only a fresh view jumps to today's page, without animation. A restored pager keeps its
        // page, which later view states may move.
        if (!isRestored) {
            requireView().findViewById<ViewPager2>(R.id.viewPagerCalendar)
                .setCurrentItem(calendarGridAdapter.getTodayPosition(), false)
        }

        val spinner = requireView().findViewById<Spinner>(R.id.spinnerCompetition)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A selection that is not a CompetitionModel passes a null competitionId to
                // filterMatches.
                val selectedCompetition = spinner.getItemAtPosition(position) as? CompetitionModel
                viewModel.filterMatches(competitionId = selectedCompetition?.id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The observer sets isChecked back to match the state. CompoundButton notifies only on a
        // real change, so this does not call showingModeClicked again.
        requireView().findViewById<CheckBox>(R.id.cbShowingMode).setOnCheckedChangeListener { _, isChecked ->
            viewModel.showingModeClicked(
                showingMode = if (isChecked) {
                    ShowingMode.List
                } else {
                    ShowingMode.Grid
                }
            )
        }

        requireView().findViewById<MonthCarousel>(R.id.viewMonthCarouselHorizontal)
            .onMonthClicked = viewModel::dateSelected

        requireView().findViewById<MonthCarousel>(R.id.viewMonthCarouselVertical)
            .onMonthClicked = viewModel::dateSelected

        // Runs for every emitted state and redraws loading, weekday headers, spinner, mode, both
        // adapters, error view, carousels and pager page from that state.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            requireView().findViewById<ProgressBar>(R.id.viewLoading)
                .toggleVisibility(viewState.isLoading)

            // Fills the weekday header TextViews in order. Views beyond the size of weekDays keep
            // their text, and the safe calls skip a layout that has no layoutWeekDays.
            requireView().findViewById<LinearLayout>(R.id.layoutWeekDays)?.children?.filterIsInstance<TextView>()
                ?.forEachIndexed { index, textView -> viewState.weekDays.getOrNull(index)?.let { textView.text = it } }

            // The spinner adapter is set once, from the first state with a non-empty competitions
            // list. Later states do not replace it, even if their competitions differ.
            if (requireView().findViewById<Spinner>(R.id.spinnerCompetition).adapter == null && viewState.competitions.isNotEmpty()) {
                requireView().findViewById<Spinner>(R.id.spinnerCompetition).adapter =
                    SpinnerGenericAdapter(
                        context = requireContext(),
                        objects = viewState.competitions,
                        nameSelector = CompetitionModel::displayName
                    )
            }

            // The BI events below fire on every state emitted in that mode, not only when the user
            // switches modes.
            when (viewState.showingMode) {
                ShowingMode.Grid -> {
                    requireView().findViewById<CheckBox>(R.id.cbShowingMode).isChecked = false
                    onPageChangeCallback.isEnabled = true
                    requireView().findViewById<Group>(R.id.gridGroup).visible()
                    requireView().findViewById<Group>(R.id.listGroup).gone()

                    //BI
                    BITracker.trackBusinessNavigationAtOnceSimple("CalendarMonthModeSelected", "Calendar","Calendar")
                }

                ShowingMode.List -> {
                    requireView().findViewById<CheckBox>(R.id.cbShowingMode).isChecked = true
                    onPageChangeCallback.isEnabled = false
                    requireView().findViewById<Group>(R.id.gridGroup).gone()
                    requireView().findViewById<Group>(R.id.listGroup).visible()

                    //BI
                    BITracker.trackBusinessNavigationAtOnceSimple("CalendarCardModeSelected", "Calendar","Calendar")
                }
            }

            // Only the pager's current page is notified, so other pages show the new matches only
            // when they are bound again.
            calendarGridAdapter.matches = viewState.matches
            calendarGridAdapter.notifyItemChanged(requireView().findViewById<ViewPager2>(R.id.viewPagerCalendar).currentItem)

            // Flattens the groups in order into one list. The same list feeds the list adapter and
            // the index search in scrollToNearestMatchForSelectedMonth, so positions line up.
            val matchesModels =
                viewState.matches.map(GroupedMatches::matches).flatten()

            // Esperar a que la lista H esté completamente layoutada
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvCalendarList)
            // Scrolling needs laid-out children to find the first visible card. If layout is still
            // pending, the scroll waits for the next layout change, and the listener removes
            // itself so it runs once with this state's date and matches.
            if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                // Ya está laidOut, se puede hacer el scroll directamente
                scrollToNearestMatchForSelectedMonth(viewState.selectedDate, matchesModels)
            } else {
                // Esperar a que cambie el layout (primera vez que se coloca)
                recyclerView.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        recyclerView.removeOnLayoutChangeListener(this)

                        scrollToNearestMatchForSelectedMonth(viewState.selectedDate, matchesModels)
                    }
                })
            }

            calendarListAdapter.submitList(matchesModels)

            // The error view is shown only in list mode with no matches, and the grid shows its
            // months even when empty.
            requireView().findViewById<ErrorView>(R.id.viewError)
                .toggleVisibility(condition = matchesModels.isEmpty() && viewState.showingMode == ShowingMode.List)

            requireView().findViewById<MonthCarousel>(R.id.viewMonthCarouselHorizontal)
                .selectItemForDate(viewState.selectedDate)
            requireView().findViewById<MonthCarousel>(R.id.viewMonthCarouselVertical)
                .selectItemForDate(viewState.selectedDate)

            // Moves the pager to the selected date's page, animated by default. In grid mode this
            // also fires the page callback, which reports that date back to the view model.
            requireView().findViewById<ViewPager2>(R.id.viewPagerCalendar)
                .setCurrentItem(calendarGridAdapter.getPositionForDate(viewState.selectedDate))

        }

        // Dialog actions are routed back to viewModel.onMatchAction, so a tap inside the dialog
        // arrives here again as another MatchAction.
        viewModel.matchActionEvent.observe(viewLifecycleOwner) {
            when (it) {
                is MatchAction.OpenMatchDialog -> MatchDetailDialogNavigator.openDialog(
                    fragmentActivity = requireActivity(),
                    match = it.match,
                    onMatchClicked = viewModel::onMatchAction,
                    onAddToCalendar = viewModel::addMatchToCalendarClicked
                )

                is MatchAction.GoToMatch -> navigationHandler?.navigate(
                    destination = AppDestinations.Destination.MATCH_AREA,
                    args = bundleOf("match" to it.match)
                )

                is MatchAction.GoToSponsor -> {
                    //BI
                    BITracker.setTrigger(insightsTrigger {
                        // The BI trigger is set before the browser opens, for the next tracked
                        // navigation.
                        this.triggeredBy = "CalendarDetailSponsor"
                    })

                    BrowserHandler.openBrowser(requireContext(), it.url)

                }

                is MatchAction.BuyTicket -> {
                    //BI
                    BITracker.setTrigger(insightsTrigger {
                        this.triggeredBy =
                            "CLASSIFICATION_AND_FIXTURES_Calendar_BuyTicket"
                    })

                    BrowserHandler.openBrowser(requireContext(), it.url)
                }
            }
        }

        // Each event is tracked first and then written to the device calendar with the match id as
        // BI parameter.
        viewModel.addMatchToCalendarEvent.observe(viewLifecycleOwner) {

            //BI
            BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
                this.triggeredBy = "CalendarAddSingleEvent"
                this.fromView = "Calendar"
                this.fromParams = it.idMatch
                this.toView = "Calendar"
            })

            val result = calendarManager.addEvent(it)
            // addEvent returning false shows the CalendarSaveEventKO info dialog, and nothing is
            // retried.
            if (result.not()) {
                requireActivity().showDialogFragment(
                    InfoDialog.newInstance(getString(R.string.CalendarSaveEventKO))
                )
            }
        }

        // Loading starts only for a fresh view. A restored view relies on the state the view model
        // already holds.
        if (!isRestored) {
            viewModel.load()
        }
    }

    /**
     * The adapters are lazy fields of the fragment and outlive the view, so they are detached here
     * and the page callback is unregistered. onViewReady can then attach them again to the next
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // En onDestroyView(), sin ViewBinding, tienes que castear o buscar la vista por ID
        requireView().findViewById<ViewPager2>(R.id.viewPagerCalendar).adapter = null
        requireView().findViewById<ViewPager2>(R.id.viewPagerCalendar)
            .unregisterOnPageChangeCallback(onPageChangeCallback)
        requireView().findViewById<RecyclerView>(R.id.rvCalendarList).adapter = null
    }

    /**
     * Scrolls the list to the first match of the selected month when the first fully visible card
     * lies in another month. For example, if the visible card is in March, the selected date is in
     * May and allMatches is in March, April, May, May order, targetIndex is 2. Nothing happens if
     * no card is fully visible, if the months already match, or if no match falls in the target
     * month.
     */
    internal fun scrollToNearestMatchForSelectedMonth(
        date: Calendar,
        allMatches: List<CompetitionMatch>
    ) {
        val layoutManager =
            requireView().findViewById<RecyclerView>(R.id.rvCalendarList).layoutManager as? LinearLayoutManager
                ?: return
        val index: Int = layoutManager.findFirstCompletelyVisibleItemPosition()

        if (index != RecyclerView.NO_POSITION) {
            val matchCalendar = calendarListAdapter.getItem(index).date
            val calendar = NewCalendar(matchCalendar)

            val currentMonth = Month.fromCalendar(calendar)
            val targetMonth = Month.fromCalendar(date)

            if (currentMonth != targetMonth) {
                val targetIndex = allMatches.indexOfFirst {
                    Month.fromDate(it.date) == targetMonth
                }

                if (targetIndex != -1) {
                    // The scroll is posted, so it runs on a later pass of the main thread rather
                    // than inside the current layout or observer callback.
                    requireView().findViewById<RecyclerView>(R.id.rvCalendarList).post {
                        requireView().findViewById<RecyclerView>(R.id.rvCalendarList)
                            .scrollToPosition(targetIndex)
                    }
                }
            }
        }
    }
}
