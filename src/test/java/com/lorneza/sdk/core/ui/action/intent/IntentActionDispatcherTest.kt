package com.lorneza.sdk.core.ui.action.intent

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.dalnoren.mcclient.MyMadrid.ui.action.intent.event.AppStoreEventHandler
import com.dalnoren.mcclient.MyMadrid.ui.action.model.AppStoreEventAction
import com.lorneza.sdk.core.ui.action.intent.event.BrowserEventHandler
import com.lorneza.sdk.core.ui.action.intent.event.MailEventHandler
import com.lorneza.sdk.core.ui.action.intent.event.OpenAppEventHandler
import com.lorneza.sdk.core.ui.action.intent.event.PhoneEventHandler
import com.lorneza.sdk.core.ui.action.model.BrowserEventAction
import com.lorneza.sdk.core.ui.action.model.MailEventAction
import com.lorneza.sdk.core.ui.action.model.OpenAppEventAction
import com.lorneza.sdk.core.ui.action.model.PhoneEventAction
import com.lorneza.sdk.core.ui.handler.IntentHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Links and buttons open the browser, the dialer, a mail app, another app and the store page.
 */
@RunWith(RobolectricTestRunner::class)
class IntentActionDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dispatcher: IntentActionDispatcher

    @Before
    fun setUp() {
        // The activity hands itself to the handler, as MainActivity does; the handlers are
        // registered the way the app's DefaultIntentActionDispatcher registers them.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intentHandler = IntentHandler().apply { setContext(activity) }
        dispatcher = object : IntentActionDispatcher() {}.apply {
            addHandler(BrowserEventHandler(intentHandler))
            addHandler(AppStoreEventHandler(intentHandler))
            addHandler(MailEventHandler(intentHandler))
            addHandler(PhoneEventHandler(intentHandler))
            addHandler(OpenAppEventHandler(intentHandler))
        }
    }

    private fun installActivity(pkg: String, filter: IntentFilter) {
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, filter)
        }
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun eachActionStartsTheActivityThatHandlesIt() {
        installActivity("org.browser", IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") })
        installActivity("org.dialer", IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") })
        installActivity("org.mail", IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        installActivity("org.calculator", IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_CALCULATOR)
        })

        assertTrue(dispatcher.dispatch(BrowserEventAction(Uri.parse("https://example.org/news"))))
        nextStarted().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://example.org/news", it.dataString)
        }

        assertTrue(dispatcher.dispatch(PhoneEventAction("600123456")))
        nextStarted().let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:600123456", it.dataString)
        }

        assertTrue(dispatcher.dispatch(MailEventAction("fan@example.org", "Hola", "Body")))
        nextStarted().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("fan@example.org", it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
            assertEquals("Hola", it.getStringExtra(Intent.EXTRA_SUBJECT))
            assertEquals("Body", it.getStringExtra(Intent.EXTRA_TEXT))
        }

        assertTrue(dispatcher.dispatch(OpenAppEventAction(Intent.CATEGORY_APP_CALCULATOR)))
        nextStarted().let {
            assertEquals(Intent.ACTION_MAIN, it.action)
            assertTrue(it.hasCategory(Intent.CATEGORY_APP_CALCULATOR))
        }

        assertTrue(dispatcher.dispatch(AppStoreEventAction("org.example.app")))
        assertEquals(
            "https://play.google.com/store/apps/details?id=org.example.app",
            nextStarted().dataString,
        )
    }

    @Test
    fun nothingStartsWhenNoAppCanHandleTheIntent() {
        assertFalse(dispatcher.dispatch(PhoneEventAction("600123456")))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
