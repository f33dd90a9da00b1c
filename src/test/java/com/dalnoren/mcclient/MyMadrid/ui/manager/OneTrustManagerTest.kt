package com.dalnoren.mcclient.MyMadrid.ui.manager

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The consent banner shows on first start, and the answer given is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneTrustManagerTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun bannerShowsUntilAnsweredAndTheAnswerIsKept() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // App start (MultiLambda, OneTrust enabled) starts the SDK.
        OTPublishersHeadlessSDK(app).startSDK("cdn.example", "app-id", "en", OTSdkParams.SdkParamsBuilder.newInstance().build(), null)
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()

        var hidden = 0
        val manager = OneTrustManager.init(app)
        manager.oneTrustBannerListener = object : OneTrustBannerListener {
            override fun onShowBanner(reason: com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason?) {}
            override fun onHideBanner() { hidden++ }
        }
        assertTrue(manager.showBannerIfNeeded(activity))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hidden > 0)

        // Next start: no banner, and the refusal of C0002 is what the app reads.
        val next = OneTrustManager.init(app)
        assertFalse(next.showBannerIfNeeded(activity))
        assertFalse(next.consentGroups.first { it.id == "C0002" }.consentGiven)
    }
}
