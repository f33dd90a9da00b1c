package com.dalnoren.mcclient.MyMadrid.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.start.AppHost
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.extension.getFilterData
import com.dalnoren.mcclient.MyMadrid.ui.extension.saveFilterData
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingButtonType
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.onboardingFirstInstallationSteps
import com.lorneza.sdk.core.shared.device.PreferencesImpl
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.Theme
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.util.getLocalConfigurationStateStatic
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.server.PushServer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import onboarding.ui.OnboardingScaffoldContent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The first-start and settings jobs through the real App and MainActivity: the onboarding's squad
 * choice on a first start, the settings' experience, language, theme and notification pages
 * and the notification permission request. A restart is a new activity over the same
 * preferences (and the same push service). The onboarding sheet's pages are also composed on
 * their own, to move their pager.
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
    fun theOnboardingReportsOnlyTheStepItShows() {
        val choose = onboardingFirstInstallationSteps.first()
        val radio = OnboardingStep(
            OnboardingStepType.RADIO, UiText.StringResource(R.string.onboarding_radio_title), UiText.StringResource(R.string.onboarding_radio_desc),
            UiText.StringResource(R.string.onboarding_radio_button), OnboardingButtonType.SOLID
        )
        val steps = mutableStateOf<ImmutableList<OnboardingStep>>(persistentListOf(choose))
        val reported = mutableListOf<OnboardingStepType>()
        val onStepChange: (OnboardingStepType) -> Unit = { reported += it }
        lateinit var pager: PagerState
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            AppTheme(darkTheme = false) {
                pager = rememberPagerState { steps.value.size }
                OnboardingScaffoldContent(pager, steps, onStepChange, rememberScrollState())(PaddingValues())
            }
        }
        AppHost.settle(1, activity)

        // A second step arrives; the user drags the next page into view and lets it go back.
        steps.value = persistentListOf(choose, radio)
        AppHost.settle(1, activity)
        activity.runOnUiThread { pager.dispatchRawDelta(60f) }
        AppHost.settle(1, activity)
        activity.runOnUiThread { pager.dispatchRawDelta(-60f) }
        AppHost.settle(1, activity)
        assertEquals(listOf(OnboardingStepType.CHOOSE_SQUADS), reported)

        // The pager settles on the next page: its step is reported once.
        activity.runOnUiThread { runBlocking { pager.scrollToPage(1) } }
        AppHost.settle(1, activity)
        assertEquals(listOf(OnboardingStepType.CHOOSE_SQUADS, OnboardingStepType.RADIO), reported)
        controller.close()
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
    fun selectingASquadWhoseNotificationsAreNotFollowedAsksNothing() {
        AppHost.onboardingDone()
        val basket = SectionId.Squad(Squad.BASKET).value
        PreferencesImpl(appPreferences).saveFilterData(mapOf(basket to false), "experience_filter_data")
        PushServer.catalog += PushServer.TopicEntry("goal-${Squad.BASKET.legacyId}", "Goal", true)
        val activity = AppHost.start(AppHost.intent()).get()
        open(activity, AppDestination.SettingsMenu, AppDestination.SettingsExperience)
        AppHost.click(activity, "First team", last = true)

        val unfollow = activity.getString(R.string.dialog_unfollow_squad_notifications_message)
        assertFalse("texts: ${AppHost.texts(activity)}", unfollow in AppHost.texts(activity))
        assertEquals(true, PreferencesImpl(appPreferences).getFilterData("experience_filter_data")[basket])
    }

    @Test
    fun deselectingASquadWhoseNotificationsAreFollowedAsksAndUnfollowsThem() {
        AppHost.onboardingDone()
        val basket = SectionId.Squad(Squad.BASKET).value
        val goal = "goal-${Squad.BASKET.legacyId}"
        PushServer.catalog += PushServer.TopicEntry(goal, "Goal", true)
        val activity = AppHost.start(AppHost.intent()).get()
        PushServer.subscribe(CorePreferenceUtils.getDeviceId(context), listOf(goal))
        open(activity, AppDestination.SettingsMenu, AppDestination.SettingsExperience)
        AppHost.click(activity, "First team", last = true)
        AppHost.click(activity, activity.getString(R.string.dialog_unfollow_squad_notifications_accept))

        val unfollow = activity.getString(R.string.dialog_unfollow_squad_notifications_message)
        assertFalse("texts: ${AppHost.texts(activity)}", unfollow in AppHost.texts(activity))
        assertEquals(false, PreferencesImpl(appPreferences).getFilterData("experience_filter_data")[basket])
        assertFalse(goal in PushServer.device(CorePreferenceUtils.getDeviceId(context))!!.topics)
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
    fun aLanguageChosenInSettingsReloadsTheMatchesInThatLanguage() {
        AppHost.onboardingDone()
        val activity = AppHost.start(AppHost.intent()).get()
        open(activity, AppDestination.SettingsMenu, AppDestination.SettingsLanguage)
        val before = AppHost.requests().size
        AppHost.click(activity, activity.getString(R.string.settings_language_spa))
        AppHost.settle(3, activity)

        val after = AppHost.requests().drop(before)
        assertTrue(after.toString(), after.any { "/diary;" in it && it.endsWith("alang=es-es", ignoreCase = true) })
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
