/*
 * Calls onReady once, either at once when OneTrustManager shows no banner or when the banner
 * hides, through a listener set on the shared manager and cleared on disposal.
 */
package com.dalnoren.mcclient.MyMadrid.ui.consent

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustBannerListener
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

@Composable
fun ConsentEffect(
    onReady: () -> Unit
) {
    // For a context that is not an AppCompatActivity neither branch runs, so onReady is not called
    // here.
    val context = LocalContext.current as? AppCompatActivity
    val onReadyState = rememberUpdatedState(onReady)

    // Keyed on Unit, this runs once per composition entry; reading onReadyState lets later
    // recompositions swap in a newer onReady.
    DisposableEffect(Unit) {
        context?.let {
            // Without a banner to show, onReady runs at once.
            if (!OneTrustManager.instance.showBannerIfNeeded(it)) {
                onReadyState.value.invoke()
            } else {
            // Invoke the latest callback once the consent banner is closed
            OneTrustManager.instance.oneTrustBannerListener = object : OneTrustBannerListener {
                override fun onShowBanner(reason: OTUIDisplayReason?) {}

                override fun onHideBanner() {
                    onReadyState.value.invoke()
                }
            }
            }
        }
        onDispose {
            OneTrustManager.instance.oneTrustBannerListener = null
        }
    }
}
