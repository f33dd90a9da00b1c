package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.extension.getFilterData
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.lorneza.sdk.core.shared.device.PreferencesImpl
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.Theme
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.server.PushServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The first-start and settings jobs through the real App and MainActivity: the onboarding's squad
 * choice on a first start, the settings' experience, language, theme and notification pages
 * and the notification permission request. A restart is a new activity over the same
 * preferences (and the same push service).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivitySettingsJobsTest {
    @get:Rule
    val resetDispatcher = ComposeDispatcherResetRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val appPreferences = context.getSharedPreferences("rm_core_sdk_preferences", Context.MODE_PRIVATE)

    @Before
    fun device() = AppHost.runAsDevice()

    @After
    fun stop() = AppHost.stop()

    companion object {
        @JvmStatic @BeforeClass
        fun boot() = AppHost.boot()

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopServer()
    }

    private fun open(activity: Activity, vararg destinations: AppDestination) {
        destinations.forEach {
            AppHost.open(activity, it.toNavDestination(), 2)
        }
    }

    @Test
    fun firstStartOnboardingKeepsTheChosenSquadsAndCloses() {
        val activity = AppHost.start(AppHost.intent()).get()
        val title = activity.getString(R.string.onboarding_choose_title)
        assertTrue("texts: ${AppHost.texts(activity)}", title in AppHost.texts(activity))

        // First team deselected, as the auditor did: the choice is kept and the sheet still closes.
        AppHost.click(activity, "First team")
        AppHost.click(activity, activity.getString(R.string.onboarding_choose_button))

        assertFalse("texts: ${AppHost.texts(activity)}", title in AppHost.texts(activity))
        val saved = PreferencesImpl(appPreferences).getFilterData("onboarding_filter_data")
        assertEquals(false, saved[SectionId.Squad(Squad.FIRST).value])
        assertEquals(true, saved[SectionId.Squad(Squad.WOMAN).value])
    }

    @Test
    fun experiencePageChangesAndKeepsTheSquadChoice() {
        AppHost.onboardingDone()
        val activity = AppHost.start(AppHost.intent()).get()
        open(activity, AppDestination.SettingsMenu, AppDestination.SettingsExperience)
        val basket = SectionId.Squad(Squad.BASKET).value
        val before = PreferencesImpl(appPreferences).getFilterData("experience_filter_data")[basket] ?: true
        AppHost.click(activity, "First team", last = true)
        assertEquals(!before, PreferencesImpl(appPreferences).getFilterData("experience_filter_data")[basket])

        AppHost.stop()
        val next = AppHost.start(AppHost.intent()).get()
        open(next, AppDestination.SettingsMenu, AppDestination.SettingsExperience)
        assertEquals(!before, PreferencesImpl(appPreferences).getFilterData("experience_filter_data")[basket])
    }

    @Test
    fun languageChosenStaysAcrossARestart() {
        AppHost.onboardingDone()
        val activity = AppHost.start(AppHost.intent()).get()
        open(activity, AppDestination.SettingsMenu, AppDestination.SettingsLanguage)
        AppHost.click(activity, activity.getString(R.string.settings_language_spa))
        assertEquals("es", activity.resources.configuration.locales[0].language)

        AppHost.stop()
        val next = AppHost.start(AppHost.intent()).get()
        assertEquals("es", next.resources.configuration.locales[0].language)
        assertEquals(Language.SPANISH, PreferencesImpl(appPreferences).get("language", Language::class.java, Language.ENGLISH))
    }

    @Test
    fun themeChosenStaysAcrossARestart() {
        AppHost.onboardingDone()
        val activity = AppHost.start(AppHost.intent()).get()
        open(activity, AppDestination.SettingsMenu, AppDestination.SettingsTheme)
        AppHost.click(activity, activity.getString(R.string.theme_dark))

        AppHost.stop()
        AppHost.start(AppHost.intent()).get()
        assertEquals(Theme.DARK, getLocalConfigurationStateStatic().theme)
    }

    @Test
    fun aTopicSwitchReachesThePushServiceAndIsKept() {
        AppHost.onboardingDone()
        val news = "news-${Squad.FIRST.legacyId}"
        PushServer.catalog += PushServer.TopicEntry(news, "News", true)
        // The user allowed notifications (the page shows its topics only then).
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = AppHost.start(AppHost.intent()).get()
        open(activity, AppDestination.SettingsMenu, AppDestination.SettingsNotifications)
        AppHost.click(activity, activity.getString(R.string.notifications_topics_real))
        val device = { PushServer.device(CorePreferenceUtils.getDeviceId(context))!! }
        assertTrue(news in device().topics)

        AppHost.stop()
        AppHost.start(AppHost.intent()).get()
        assertTrue(news in device().topics)
    }

    @Test
    fun theNotificationPermissionIsAskedForOnceTheAppIsReady() {
        AppHost.onboardingDone()
        val activity = AppHost.start(AppHost.intent()).get()
        val asked = shadowOf(activity).lastRequestedPermission?.requestedPermissions.orEmpty()
        assertTrue(asked.toList().toString(), Manifest.permission.POST_NOTIFICATIONS in asked)
    }
}
