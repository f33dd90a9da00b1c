/*
 * Shows a configurable ad on the home screen. The Home item's JSON parameters are parsed once at
 * construction and may override the ad size. In init, this placeholder registers with
 * DfpAdsHandler under its sport type. Update then asks the same handler for the position suffix
 * for this instance and sport, and builds the ad config. Lifecycle events are passed on to the ad
 * view.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdSize
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler
import com.dalnoren.mcclient.MyMadrid.dfp.DfpSports
import com.dalnoren.mcclient.MyMadrid.home.model.AdServerParams
import com.dalnoren.mcclient.MyMadrid.home.model.toDfpSize
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView
import com.microsoft.mdp.sdk.model.apps.Home

class AdServerPlaceholder(context: Context, home: Home) : HomePlaceholder(context, home) {

    private val advertisementView: AdvertisementView by findView(R.id.advertisement_view)

    /**
     * This initializer sits above the init block, so it runs first. It may yield null, and update
     * then keeps the device default size.
     */
    private val params = JsonMapper.fromJson(home.parameters, AdServerParams::class.java)

    override fun update(forceUpdate: Boolean) {
        // Tablets default to a medium rectangle and phones to a banner. A non-null size from the
        // parsed parameters replaces this default.
        var adSize =
            if (Utils.isTablet(context)) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER


        params?.toDfpSize()?.let {
            adSize = it
        }

        // The suffix is resolved for this instance and sport type, matching the pair registered in
        // init.
        val position = DfpAdsHandler.getAdServerPositionSuffix(this, home.sportType)

        advertisementView.setConfig(
            DfpAdsHandler.createDfpAdConfig(
                context,
                screen = "home",
                sport = DfpSports.fromSportType(home.sportType),
                position = position,
                adSizes = listOf(adSize)
            )
        )
    }

    init {
        inflate(context, R.layout.placeholder_home_ad_server, this)
        // Registration happens once per instance, during construction.
        DfpAdsHandler.registerAdServerPlaceholder(this, home.sportType)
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
