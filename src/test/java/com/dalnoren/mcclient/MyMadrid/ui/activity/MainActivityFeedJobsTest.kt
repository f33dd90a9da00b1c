package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * From the program's start on a connected device: Today shows a match card of the
 * stand-in server's diary file (src/test/resources/standin-server/graphql/.../diary) and Calendar
 * shows that match in its month (its screen state follows the competitions of the season, served
 * from .../competitionsBySeason).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityFeedJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    @Before
    fun device() {
        AppHost.runAsDevice()
        AppHost.onboardingDone()
        AppHost.firstSquadChosen()
    }

    @After
    fun stop() = AppHost.stop()

    companion object {

        @JvmStatic @BeforeClass
        fun boot() = AppHost.boot()

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }

    private fun open(activity: MainActivity, destination: AppDestination) = AppHost.open(activity, destination.toNavDestination())

    /**
     * Opens the calendar (on the run's month) and, when the kick-off falls in a later month (a run
     * in a month's last minutes), picks that month on the calendar's month strip, as a user would.
     * The strip names each month of the previous and this season in capitals ("JANUARY"), so the
     * kick-off's is the later of the two of its name.
     */
    private fun openCalendarOnKickOffsMonth(activity: MainActivity): List<String> {
        val opened = YearMonth.now()
        val shown = open(activity, AppDestination.MatchSchedule)
        val kickOffsMonth = YearMonth.from(AppHost.kickOff.atZone(ZoneId.systemDefault()))
        if (kickOffsMonth == opened) return shown
        AppHost.click(activity, kickOffsMonth.month.name, last = true)
        return AppHost.texts(activity)
    }

    @Test
    fun todayShowsTheDiarysMatchAndCalendarShowsItInItsMonth() {
        val activity = AppHost.start(AppHost.intent()).get() as MainActivity
        // The card of the diary's next match (Real Madrid - Sevilla, LaLiga, at the run's kick-off).
        val today = open(activity, AppDestination.Today)
        listOf("LaLiga", "Real Madrid", "Sevilla").forEach { assertTrue("today: $today", it in today) }

        // The calendar, on the kick-off's month, lists the match under its day ("Sun 20 dec").
        val calendar = openCalendarOnKickOffsMonth(activity)
        val day = AppHost.kickOff.atZone(ZoneId.systemDefault())
        val dayLabel = "${day.format(DateTimeFormatter.ofPattern("EEE d", Locale.US))} ${day.format(DateTimeFormatter.ofPattern("MMM", Locale.US)).lowercase()}"
        listOf(dayLabel, "Real Madrid", "Sevilla", "LaLiga").forEach { assertTrue("calendar: $calendar", calendar.any { text -> text.startsWith(it) }) }
    }

    /**
     * The calendar's filter sheet (the toolbar's filter button) narrows the month: with the first
     * team's "all competitions" chip off and LaLiga on, the diary's Copa del Rey match leaves
     * the kick-off's month, LaLiga's stays, and the button tells a filter is on.
     */
    @Test
    fun theCalendarFilterNarrowsTheMonthToTheChosenCompetition() {
        val activity = AppHost.start(AppHost.intent()).get() as MainActivity
        val month = openCalendarOnKickOffsMonth(activity)
        listOf("Sevilla", "Stand-in Cup FC").forEach { assertTrue("calendar: $month", it in month) }

        // The sheet is drawn over the screen, so its entry is the last of that label.
        AppHost.click(activity, "Not filtered", last = true)
        AppHost.click(activity, "Section item expand button") // the first team's competitions
        AppHost.click(activity, "List filter competitions competition other", last = true) // all of them off
        AppHost.click(activity, "LaLiga", last = true)
        AppHost.click(activity, "Apply", last = true)

        val narrowed = AppHost.texts(activity)
        assertTrue("calendar: $narrowed", "Sevilla" in narrowed && "Stand-in Cup FC" !in narrowed && "Filtered" in narrowed)
    }

    /** The calendar card's add-to-calendar button hands the match to the device's calendar app. */
    @Test
    fun theCalendarCardsButtonOpensTheDeviceCalendarsInsertScreen() {
        val calendarApp = ComponentName("org.calendar", "org.calendar.Edit")
        shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager).apply {
            addActivityIfNotPresent(calendarApp)
            addIntentFilterForActivity(calendarApp, IntentFilter(Intent.ACTION_INSERT).apply {
                addDataScheme("content")
                addDataAuthority(CalendarContract.AUTHORITY, null)
            })
        }
        val activity = AppHost.start(AppHost.intent()).get() as MainActivity
        openCalendarOnKickOffsMonth(activity)

        AppHost.click(activity, "Icon add button calendar")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent?.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        assertEquals("Real Madrid - Sevilla", intent.getStringExtra(CalendarContract.Events.TITLE))
    }
}
