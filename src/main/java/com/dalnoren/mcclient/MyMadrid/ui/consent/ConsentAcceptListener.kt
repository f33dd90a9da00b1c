package com.dalnoren.mcclient.MyMadrid.ui.consent

import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustBannerListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Runs the latest onReady held in [currentOnReady] each time the consent banner is closed.
 */
class ConsentAcceptListener(private val currentOnReady: State<() -> Unit>) : OneTrustBannerListener {
    override fun onShowBanner(reason: OTUIDisplayReason?) {}

    override fun onHideBanner() {
        currentOnReady.value.invoke()
    }
}
