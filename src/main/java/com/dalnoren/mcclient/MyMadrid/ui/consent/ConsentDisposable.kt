package com.dalnoren.mcclient.MyMadrid.ui.consent

import androidx.compose.runtime.DisposableEffectResult
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager

/**
 * Clears the banner listener when the consent effect leaves the composition, so a left
 * composable's callback is not invoked.
 */
class ConsentDisposable : DisposableEffectResult {
    override fun dispose() {
        OneTrustManager.instance.oneTrustBannerListener = null
    }
}
