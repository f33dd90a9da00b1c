package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.app.Activity
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.lorneza.sdk.core.ui.navigation.NavController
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
import org.robolectric.annotation.GraphicsMode

/**
 * The lock through the real App and MainActivity, with a served configuration that asks for
 * a newer version (standin-server-lock-update) or says the app is under maintenance
 * (standin-server-lock-maintenance), each laid over the server's files before its start: the
 * splash goes to the lock screen, with the update button or the maintenance reason.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityLockJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    @Before
    fun device() {
        AppHost.runAsDevice()
        AppHost.onboardingDone()
    }

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmStatic @BeforeClass
        fun boot() = AppHost.boot("/standin-server-lock-update")

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }

    private fun startLocked(overlay: String): Activity {
        AppHost.serve(overlay)
        val activity = AppHost.start(AppHost.intent()).get()
        assertEquals("texts: ${AppHost.texts(activity)}", "lock", NavController.instance.getCurrentNavDest()?.navRoute)
        return activity
    }

    /**
     * The update button of this (Google Play) build asks Play for an immediate update; the store
     * page (AppStoreEventAction) is opened only on AppGallery builds or when that request throws.
     * A device without the Play Store fails the request, and the app says so.
     */
    @Test
    fun aNewerMinimumVersionLocksTheAppAndItsUpdateButtonReportsTheFailedUpdate() {
        val activity = startLocked("/standin-server-lock-update")
        AppHost.click(activity, activity.getString(R.string.update_action_label))

        val texts = AppHost.texts(activity)
        assertTrue("texts: $texts", texts.contains(activity.getString(R.string.app_update_failed)))
    }

    @Test
    fun maintenanceLocksTheAppWithItsReason() {
        val activity = startLocked("/standin-server-lock-maintenance")
        val texts = AppHost.texts(activity)
        assertTrue("texts: $texts", texts.containsAll(listOf(activity.getString(R.string.maintenance_view_title), "Back at noon")))
    }
}
