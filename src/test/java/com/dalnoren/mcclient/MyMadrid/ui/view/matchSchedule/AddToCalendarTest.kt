package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.CalendarContract
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.ContestantRank
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankKoStage
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankVenue
import com.dalnoren.mcclient.MyMadrid.shared.Constants
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.action.intent.DefaultIntentActionDispatcher
import com.dalnoren.mcclient.MyMadrid.ui.action.model.CalendarEventAction
import com.dalnoren.mcclient.MyMadrid.ui.mapper.RankMatchUIMapper
import com.lorneza.sdk.core.ui.handler.IntentHandler
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A match card's "add to calendar" opens the device calendar's insert screen, filled with the
 * match, through the app's intent dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
class AddToCalendarTest {
    private val app = RuntimeEnvironment.getApplication()

    private val match = RankMatchUIMapper().mapFrom(
        RankKoStage(
            matchId = "m1",
            groupKey = "g",
            matchDateTime = Instant.parse("2026-05-01T19:00:00Z"),
            matchDescription = "final",
            contestants = listOf(
                ContestantRank(
                    "186", Constants.Squad.MENS_FOOTBALL_FIRST_ID, "Real Madrid", "RM", "RM", "RMA",
                    SportMatchSide.HOME, "ES", null, null, null, null, null, null, null, null, null, "0"
                )
            ),
            venue = RankVenue("v", "Stadium", "false"),
        ),
        Sport.FOOTBALL, Squad.FIRST, Unit
    )

    private fun dispatcher(): DefaultIntentActionDispatcher {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return DefaultIntentActionDispatcher(IntentHandler().apply { setContext(activity) })
    }

    @Test
    fun theMatchGoesToTheCalendarInsertScreenAsATwoHourEvent() {
        val component = ComponentName("org.calendar", "org.calendar.Edit")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_INSERT).apply {
                addDataScheme("content")
                addDataAuthority(CalendarContract.AUTHORITY, null)
            })
        }

        assertTrue(dispatcher().dispatch(CalendarEventAction.createMatchEvent(match, app)))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        val begin = intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)
        assertEquals(Instant.parse("2026-05-01T19:00:00Z").toEpochMilliseconds(), begin)
        assertEquals(begin + 2 * 60 * 60 * 1000, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        assertEquals(match.description(), intent.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Stadium", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        assertEquals(CalendarContract.Events.AVAILABILITY_BUSY, intent.getIntExtra("availability", -1))
    }

    @Test
    fun withoutACalendarAppNothingStarts() {
        assertFalse(dispatcher().dispatch(CalendarEventAction.createMatchEvent(match, app)))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
