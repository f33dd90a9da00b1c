package com.dalnoren.mcclient.MyMadrid.ui.view.root

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.MyMadrid.domain.repository.RemoteConfigurationRepository
import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetRemoteConfigurationUseCase
import com.dalnoren.mcclient.MyMadrid.shared.extension.toClickableImageItem
import com.dalnoren.mcclient.MyMadrid.shared.model.FIRST_SQUADS
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.VersionRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.extension.getFilterData
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.AudioTrack
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaServiceHandler
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState
import com.dalnoren.mcclient.MyMadrid.ui.service.media.PlayerEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.analytic.OnboardingAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.onboardingFirstInstallationSteps
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RootAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreHelper
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.core.shared.device.PreferencesImpl
import com.lorneza.sdk.core.shared.model.DataResponse
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.navigation.NavController
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.Reference
import java.lang.ref.WeakReference

/**
 * On the first start the root asks for the onboarding, and the squads chosen there are kept for the filters; a
 * recreated screen's login observer takes the place of the old screen's.
 */
@RunWith(RobolectricTestRunner::class)
class RootViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val preferences = PreferencesImpl(app.getSharedPreferences("root_view_model_test", Context.MODE_PRIVATE))

    private val noExperience = object : ExperienceViewHandler {
        override fun getView(context: Context, evratoId: ThirdPartyId.Evrato) = error("not shown here")
        override fun setListener(listener: com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewListener) = Unit
        override fun removeListener() = Unit
        override fun refreshView() = Unit
        override fun clear() = Unit
    }

    private val noMedia = object : MediaServiceHandler {
        override val mediaState = MutableSharedFlow<MediaState?>()
        override suspend fun set(audioTrack: AudioTrack) = Unit
        override suspend fun onPlayerEvent(event: PlayerEvent) = Unit
    }

    private fun viewModel(): RootViewModel {
        RMAuthSDK.mock()
        val repository = object : RemoteConfigurationRepository {
            override fun getConfiguration() =
                flowOf(DataResponse.getDefaultForTest(RemoteConfiguration("pro", VersionRemoteConfiguration())))
        }
        val provider = RemoteConfigurationProvider(Dispatchers.Unconfined, GetRemoteConfigurationUseCase(repository))
        val fetched = CompletableDeferred<Unit>()
        provider.fetch { fetched.complete(Unit) }
        runBlocking { fetched.await() }
        val navController = NavController.instance
        return RootViewModel(
            RMAuthSDK.instance, OneTrustManager.init(app),
            RootAnalyticTracker(navController, StoreHelper(RMAuthSDK.instance)),
            OnboardingAnalyticTracker(), RadioAnalyticTracker(navController),
            OblazoHandlerImpl(app), noExperience, noMedia, preferences,
            { error("no deep link here") }, { provider }, SavedStateHandle(),
        ).apply {
            injectManually(EventBus(), Dispatchers.Unconfined, Dispatchers.Unconfined, navController,
                object : IntentActionDispatcher() {})
        }
    }

    @Test
    fun firstStartShowsTheOnboardingAndKeepsTheChosenSquads() = runBlocking {
        val viewModel = viewModel()

        viewModel.intentHandler(RootViewModelIntent.SplashViewDismissed)
        val event = withTimeout(5_000) { viewModel.uiEvents.first() }
        assertEquals(RootViewUiEvent.ShowOnboardingScreen(onboardingFirstInstallationSteps), event)

        val squads = FIRST_SQUADS.map { it.toClickableImageItem() }
        squads.first { it.id == Squad.WOMAN.id }.selected = false
        viewModel.intentHandler(RootViewModelIntent.OnboardingStepCompleted(OnboardingStepType.CHOOSE_SQUADS to squads))
        listOf("experience_filter_data", "calendar_filter_data", "onboarding_filter_data").forEach { key ->
            val saved = preferences.getFilterData(key)
            assertEquals(key, true, saved[SectionId.Squad(Squad.FIRST).value])
            assertEquals(key, false, saved[SectionId.Squad(Squad.WOMAN).value])
        }
    }

    private suspend fun observeLoginWithNewScreen(viewModel: RootViewModel): WeakReference<Context> {
        val screen = ContextWrapper(app)
        viewModel.intentHandler(RootViewModelIntent.ObserveLoginEvent(screen))
        return WeakReference(screen)
    }

    @Test
    fun aRecreatedScreenReleasesTheOldScreen() = runBlocking {
        val viewModel = viewModel()

        val oldScreen = observeLoginWithNewScreen(viewModel)
        val newScreen = observeLoginWithNewScreen(viewModel)
        repeat(20) {
            System.gc()
            delay(50)
        }
        assertNull(oldScreen.get())
        assertNotNull(newScreen.get())
        // The view model outlives both screens, as it does across a recreation.
        Reference.reachabilityFence(viewModel)
    }
}
