package com.dalnoren.mcclient.MyMadrid.ui.action.intent

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import com.dalnoren.mcclient.MyMadrid.ui.action.model.CalendarEventAction
import com.lorneza.sdk.core.ui.handler.IntentHandler
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration.Companion.hours

/** J7: adding a match to the device calendar opens the calendar's insert screen, pre-filled. */
@RunWith(RobolectricTestRunner::class)
class CalendarEventTest {

    @Test
    fun matchEventOpensTheCalendarInsertScreen() {
        val app = RuntimeEnvironment.getApplication()
        val calendarApp = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "calendar.app"; name = "calendar.app.Insert" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI), calendarApp
        )
        val intentHandler = IntentHandler().apply { setContext(app) }
        val kickOff = Instant.parse("2026-05-10T19:00:00Z")

        val added = DefaultIntentActionDispatcher(intentHandler).dispatch(
            CalendarEventAction("Home - Away", kickOff, kickOff.plus(2.hours), "Stadium", "Football · League")
        )

        assertTrue(added)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, started.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, started.data)
        assertEquals(kickOff.toEpochMilliseconds(), started.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals("Home - Away", started.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Stadium", started.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
    }
}
