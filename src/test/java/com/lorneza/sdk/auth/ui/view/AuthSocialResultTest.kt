package com.lorneza.sdk.auth.ui.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import com.lorneza.sdk.auth.AuthSignInFlowTest
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.RMAuthSdkConfiguration
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.core.shared.device.Files
import com.lorneza.sdk.core.shared.device.FilesImpl
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayType
import com.lorneza.sdk.core.ui.events.EventBus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The sign screen hands the social launcher's result to its view model: an Apple sign-in that comes
 * back cancelled, with no data, ends in the generic error toast.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSocialResultTest {

    @Test
    fun cancelledAppleResultShowsTheGenericError() = runBlocking(Dispatchers.IO) {
        val app = RuntimeEnvironment.getApplication()
        val config = RMAuthSdkConfiguration().apply { init(AuthSignInFlowTest.clientConfig) }
        val files = Files.App(FilesImpl(app.filesDir.path, app.packageName, app.resources, Json))
        val eventBus = EventBus()
        val sign = AuthSignViewModel(app, AuthSignInFlowTest.authManager(app, config), config, files, SavedStateHandle())
        sign.injectManually(eventBus, Dispatchers.Unconfined, Dispatchers.IO, AuthPasswordSignInTest.RecordingNavController(), object : IntentActionDispatcher() {})
        sign.initialize()

        val overlay = async(start = CoroutineStart.UNDISPATCHED) { eventBus.events.onEach("OverlayEvent", false).first() }
        sign.onAuthProviderResult(ActivityResult(Activity.RESULT_CANCELED, null), OAuthProvider.APPLE)
        val toast = (withTimeout(10_000) { overlay.await() }.data as OverlayEventAction.Show).type as OverlayType.Toast
        assertEquals(R.string.commons_error_generic, (toast.properties.message as UiText.StringResource).resId)
    }
}
