/*
 * Shows one partners banner ad on the home screen. The layout is inflated and the ad view looked
 * up during construction, so update can configure it. Update builds a config for the home screen
 * with a fixed position and a size picked by device type. Resume, pause and destroy events are
 * passed on to the ad view.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdSize
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler
import com.dalnoren.mcclient.MyMadrid.dfp.DfpSports
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView
import com.microsoft.mdp.sdk.model.apps.Home

class AdServerPartnersPlaceholder(context: Context, home: Home) :
    HomePlaceholder(context, home) {

    companion object {
        private const val BANNER_POSITION = "banner_partners"
    }

    private val advertisementView: AdvertisementView

    override fun update(forceUpdate: Boolean) {
        // Tablets ask for a 576x90 creative and other devices for the standard banner. The sport
        // comes from the Home item.
        advertisementView.setConfig(
            DfpAdsHandler.createDfpAdConfig(
                context, screen = "home",
                sport = DfpSports.fromSportType(home.sportType),
                position = BANNER_POSITION,
                adSizes = listOf(if (Utils.isTablet(context)) (AdSize(576, 90)) else AdSize.BANNER)
            )
        )
    }

    init {
        // The inflated layout must contain advertisement_view, or the findViewById lookup on the
        // next line fails.
        inflate(context, R.layout.placeholder_home_ad_server, this)

        advertisementView = findViewById(R.id.advertisement_view)
    }

    override fun onResume(owner: LifecycleOwner) {
        advertisementView.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        advertisementView.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        advertisementView.onDestroy(owner)
    }
}
