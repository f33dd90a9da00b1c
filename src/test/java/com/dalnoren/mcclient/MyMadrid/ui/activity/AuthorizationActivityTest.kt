package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.content.Intent
import android.os.Looper
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The return from the web login (from the start in MainActivityAuthJobsTest): an intent
 * without the redirect receiver's "loginFinished" extra closes AuthorizationActivity.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizationActivityTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    private val controller = Robolectric.buildActivity(AuthorizationActivity::class.java)

    // The loading indicator animates for ever: it is stopped with the activity, or its frames would
    // keep later tests' Compose from getting idle.
    @After
    fun close() = controller.close()

    private fun handOff(intent: Intent): AuthorizationActivity {
        // Frames run only as the clock moves on, so the looper can get idle.
        ShadowChoreographer.setPaused(true)
        return controller.setup().apply {
            newIntent(intent)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }.get()
    }

    @Test
    fun newIntentWithoutTheExtraClosesTheScreen() {
        val activity = handOff(Intent())
        assertTrue(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
