/*
 * Shows a home-screen card with a month-by-month calendar that can be swiped left or right with no
 * practical end. CalendarPagerAdapter maps each pager position to a month relative to today, with
 * the middle position standing for the current month. On each page change, the header text is
 * updated and CalendarDataStore is asked for that month's matches. The result is handed to the
 * page view whose tag equals that position. Tapping a match opens a detail dialog that calls back
 * into onMatchAction or addMatchToCalendar, and update, refresh and cancel drive or stop the data
 * store.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.calendar.MatchAction
import com.dalnoren.mcclient.MyMadrid.calendar.MatchDetailDialogNavigator
import com.dalnoren.mcclient.MyMadrid.deeplinking.DefaultDeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.NavigationHandlerOwner
import com.dalnoren.mcclient.MyMadrid.presentation.providers.CalendarEvent
import com.dalnoren.mcclient.MyMadrid.presentation.providers.DiContainer
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findFragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.format
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getStringResource
import com.dalnoren.mcclient.MyMadrid.utils.extensions.showDialogFragment
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Refreshable
import com.dalnoren.mcclient.MyMadrid.views.OnPageChangeListener
import com.microsoft.mdp.sdk.model.apps.Home
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import java.util.Calendar

/**
 * Home placeholder that shows a monthly calendar grid.
 *
 * @param context the context
 * @param home the home the placeholder is part of
 * @constructor creates a new instance for the given context and home
 */
@SuppressLint("ViewConstructor") // This view is only created programmatically
class CalendarPlaceholder(context: Context, home: Home) : HomePlaceholder(context, home),
    Refreshable {

    /**
     * These views are looked up by id in the layout that init inflates, so every read of them
     * happens after the View.inflate call.
     */
    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val tvLegendLocal: TextView by findView(R.id.tvLegendLocal)
    private val tvCurrentMonth: TextView by findView(R.id.tvCurrentMonth)
    private val tvWeekDay1: TextView by findView(R.id.tvWeekDay1)
    private val tvWeekDay2: TextView by findView(R.id.tvWeekDay2)
    private val tvWeekDay3: TextView by findView(R.id.tvWeekDay3)
    private val tvWeekDay4: TextView by findView(R.id.tvWeekDay4)
    private val tvWeekDay5: TextView by findView(R.id.tvWeekDay5)
    private val tvWeekDay6: TextView by findView(R.id.tvWeekDay6)
    private val tvWeekDay7: TextView by findView(R.id.tvWeekDay7)
    private val ivPreviousMonth: ImageView by findView(R.id.ivPreviousMonth)
    private val ivNextMonth: ImageView by findView(R.id.ivNextMonth)
    private val viewPagerCalendar: ViewPager by findView(2131363530)
    private val btViewAll: Button by findView(2131361999)

    private val defaultDeepLinkingDispatcher: DefaultDeepLinkingDispatcher
    private val calendarDataStore: CalendarDataStore
    private val todayCalendar: Calendar
    /**
     * One pool is passed to every CalendarPageView, so item views scrolled off one month can be
     * reused by the next month's page.
     */
    private val sharedViewPool = RecyclerView.RecycledViewPool()
    private val calendarPagerAdapter: CalendarPagerAdapter
    /**
     * This is declared above init because property initializers and init blocks run in source
     * order, and init passes it to the adapter. A tap only opens the dialog when the context is a
     * FragmentActivity; otherwise it does nothing.
     */
    private val onMatchClicked: (CompetitionMatch) -> Unit = {
        if (context is FragmentActivity) {
            MatchDetailDialogNavigator.openDialog(
                context,
                it,
                ::onMatchAction,
                ::addMatchToCalendar
            )
        }
    }

    init {
        // Retrieve the sport ID, or default to 1 if it was not sent
        val sportId = home.sportType ?: 1

        // The dispatcher gets a null overlay owner when the context does not implement
        // LoadingOverlayOwner.
        val navigationHandler = context.findFragmentNavigationHandler()
        val loadingOverlayOwner = context as? LoadingOverlayOwner
        defaultDeepLinkingDispatcher = DefaultDeepLinkingDispatcher(
            context,
            navigationHandler,
            loadingOverlayOwner
        )
        calendarDataStore = CalendarDataStore(context, sportId)

        // The hour, minute and second are reset so the anchor sits at the start of today. The
        // adapter clones this instance for every month, so it is never changed after this point.
        todayCalendar = Calendar.getInstance(context.currentLocale).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        val teamId = AppConfigurationHandler.getInstance().getTeamId(sportId)
        calendarPagerAdapter =
            CalendarPagerAdapter(todayCalendar, teamId, sharedViewPool, onMatchClicked)

        // This must run before any of the view properties above is touched, because they resolve
        // against this inflated layout.
        View.inflate(context, R.layout.view_home_ph_calendar, this)

        // Setup view
        tvTitle.setText(R.string.Calendar)
        tvTitle.setAllCaps(true)
        btViewAll.setText(R.string.ViewAll)
        tvLegendLocal.setText(R.string.CalendarLegendLocal)

        // Get weekdays in the correct order
        val weekdaysArrayId = if (todayCalendar.firstDayOfWeek == Calendar.SUNDAY) {
            R.array.weekdays_first_sunday
        } else {
            R.array.weekdays_first_monday
        }
        // Each array entry is the name of a string resource. It is turned into a resource id and
        // then into localized text. getOrNull leaves a header empty if the array has fewer than
        // seven entries.
        val weekdays = context.resources.getStringArray(weekdaysArrayId)
            .map { weekday -> context.getStringResource(weekday) }
            .map { context.getString(it) }
        tvWeekDay1.text = weekdays.getOrNull(0)
        tvWeekDay2.text = weekdays.getOrNull(1)
        tvWeekDay3.text = weekdays.getOrNull(2)
        tvWeekDay4.text = weekdays.getOrNull(3)
        tvWeekDay5.text = weekdays.getOrNull(4)
        tvWeekDay6.text = weekdays.getOrNull(5)
        tvWeekDay7.text = weekdays.getOrNull(6)

        // Setup ViewPager
        val monthYearText = todayCalendar.time.format(DATE_FORMAT, context.currentLocale)
        // DATE_FORMAT gives the full month name, which some locales write in lowercase, so the
        // first letter is capitalized.
        tvCurrentMonth.text = monthYearText?.capitalize()

        viewPagerCalendar.adapter = calendarPagerAdapter
        // The count is Int.MAX_VALUE, so count / 2 = 1073741823. That position maps to an offset
        // of 0, which is the current month, leaving about a billion months on each side.
        viewPagerCalendar.currentItem = calendarPagerAdapter.count / 2

        // Because the listener is added after currentItem is set, it does not fire for the
        // starting page. Within this class, only update loads that page's matches without a swipe.
        viewPagerCalendar.addOnPageChangeListener(OnPageChangeListener { position ->
            val calendar = calendarPagerAdapter.getCalendarAtPosition(position)
            val monthYear = calendar.time.format(DATE_FORMAT, context.currentLocale)
            tvCurrentMonth.text = monthYear?.capitalize()
            calendarDataStore.loadMatchesForDate(calendar) {
                // If the user has moved far enough that the page was destroyed before the data
                // arrived, no view carries this tag and the result is dropped.
                val calendarPageView = viewPagerCalendar.findViewWithTag<CalendarPageView>(position)
                calendarPageView?.onMatches(it)
            }
        })

        // Setup listeners
        ivPreviousMonth.setOnClickListener {
            // Each arrow moves exactly one month by stepping the pager position.
            viewPagerCalendar.currentItem = viewPagerCalendar.currentItem - 1
        }
        ivNextMonth.setOnClickListener {
            viewPagerCalendar.currentItem = viewPagerCalendar.currentItem + 1
        }
        btViewAll.setOnClickListener {
            context.findNavigationHandler()?.navigate(AppDestinations.Destination.CALENDAR)
        }
    }

    /**
     * Pending loads are cancelled and the cache is cleared before loading again, so the current
     * month is refetched rather than served from stored data. The position is captured first so
     * the result goes to the page that was showing when the request started.
     */
    override fun update(forceUpdate: Boolean) {
        // Cancel pending requests
        calendarDataStore.cancel()
        calendarDataStore.clearCache()
        // Reload data
        val currentPosition = viewPagerCalendar.currentItem
        val month = calendarPagerAdapter.getCalendarAtPosition(currentPosition)
        calendarDataStore.loadMatchesForDate(month) {
            val calendarPageView =
                viewPagerCalendar.findViewWithTag<CalendarPageView>(currentPosition)
            calendarPageView?.onMatches(it)
        }
    }

    /**
     * The base class cancellation runs first, then any in-flight match loads are stopped.
     */
    override fun cancel() {
        super.cancel()
        calendarDataStore.cancel()
    }

    override fun refresh() {
        update(false)
    }

    /**
     * Called when the user performs an action over a match item.
     *
     * @param action the performed action
     */
    private fun onMatchAction(action: MatchAction) {
        // Each branch records a BI trigger before leaving the screen, so the tracker holds the
        // right source for the navigation that follows. Any other action type is ignored. Match
        // navigation happens only if the context exposes a navigation handler.
        if (action is MatchAction.GoToMatch) {
            BITracker.setTrigger(insightsTrigger {
                setTriggeredBy("CLASSIFICATION_AND_FIXTURES_Calendar_MatchArea")
            })
            (context as? NavigationHandlerOwner)?.navigationHandler?.navigate(
                AppDestinations.Destination.MATCH_AREA,
                bundleOf(KEY_MATCH to action.match)
            )
        } else if (action is MatchAction.GoToSponsor) {
            // Open in browser
            BITracker.setTrigger(insightsTrigger {
                setTriggeredBy("CalendarDetailSponsor")
            })
            BrowserHandler.openBrowser(context, action.url)
        } else if (action is MatchAction.BuyTicket) {
            // Open in browser
            BITracker.setTrigger(insightsTrigger {
                setTriggeredBy("CLASSIFICATION_AND_FIXTURES_Calendar_BuyTicket")
            })
            BrowserHandler.openBrowser(context, action.url)
        }
    }

    /**
     * Called when the user performs the action of adding a match to the calendar.
     *
     * @param match the selected match
     */
    private fun addMatchToCalendar(match: CompetitionMatch) {
        // The event spans two hours from kickoff: a match at 20:00 is saved as 20:00 to 22:00. The
        // stadium is used as the description.
        val title = "${match.homeTeamName} - ${match.awayTeamName}"
        val startDate = match.date
        val endDate = Calendar.getInstance().apply {
            time = match.date
            add(Calendar.HOUR, 2)
        }.time
        val description = match.stadium
        val event = CalendarEvent(title, startDate, endDate, description, match.idMatch)
        // The tracking call happens before the save, so it is recorded whether or not addEvent
        // succeeds.
        BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
            setTriggeredBy("CalendarAddSingleEvent")
            setFromView("Calendar")
            setFromParams(event.idMatch)
            setToView("Calendar")
        })
        val success =
            DiContainer.getCalendarManager(context).addEvent(event)
        // On failure the error dialog appears only when the context is a FragmentActivity;
        // otherwise nothing is shown.
        if (!success) {
            (context as? FragmentActivity)?.showDialogFragment(
                InfoDialog.newInstance(
                    context.getString(R.string.CalendarSaveEventKO)
                )
            )
        }
    }

    // region Companion

    companion object {

        /**
         * This pattern is used for the header under the device locale, and both places that use it
         * capitalize the result.
         */
        private const val DATE_FORMAT = "MMMM yyyy"
        private const val KEY_MATCH = "match"
    }

    // endregion

    // region Helper classes
    private class CalendarPagerAdapter(
        private val calendar: Calendar,
        private val teamId: String,
        private val sharedViewPool: RecyclerView.RecycledViewPool,
        private val onMatchClicked: (CompetitionMatch) -> Unit
    ) : PagerAdapter() {

        /**
         * Int.MAX_VALUE pages make the pager effectively unbounded in both directions around the
         * middle position.
         */
        override fun getCount(): Int = Int.MAX_VALUE

        /**
         * Each page object is the CalendarPageView itself, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, theObject: Any): Boolean = view == theObject

        /**
         * A fresh page is built per position and tagged with that position, which is how match
         * results are routed to it later.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val month = getCalendarAtPosition(position)
            val view = CalendarPageView(
                container.context, month, teamId, onMatchClicked, sharedViewPool
            )
            // For partial updates
            view.tag = position
            container.addView(view)
            return view
        }

        /**
         * Removing the view is enough because each page object is the view itself.
         */
        override fun destroyItem(container: ViewGroup, position: Int, theObject: Any) =
            container.removeView(theObject as View)

        /**
         * The offset is measured from the middle position. For example, position 1073741825 gives
         * +2 months and 1073741822 gives -1 month from the anchor.
         */
        fun getCalendarAtPosition(position: Int): Calendar {
            val monthsToAdd = position - (count / 2)
            return calendar.addMonths(monthsToAdd)
        }

        /**
         * The anchor is cloned so it keeps its value. Calendar.add carries into the year, so
         * November plus 3 gives February of the next year. It also clamps the day, so a 31st
         * anchor becomes the 30th in a 30-day month.
         */
        private fun Calendar.addMonths(number: Int): Calendar = (clone() as Calendar).apply {
            add(Calendar.MONTH, number)
        }
    }
    // endregion
}
