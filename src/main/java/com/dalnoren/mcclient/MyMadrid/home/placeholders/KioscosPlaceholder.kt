/*
 * Shows a home-screen card only when the device is within a radius of a point read from the home
 * item's JSON parameters. The host lifecycle drives a LocationHandler until the first location
 * arrives. onLocationChanged then detaches and stops the handler, so the perimeter check runs once
 * per placeholder. Inside the perimeter the card loads its background and becomes visible if the
 * sport type matches. A tap opens a configured URL, resolved first through KioscosUrlResolver
 * unless the user is a guest.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.app.Activity
import android.content.Context
import android.location.Location
import android.widget.ImageView

import androidx.lifecycle.Lifecycle

import com.google.gson.Gson
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isInsidePerimeter
import com.dalnoren.mcclient.MyMadrid.utils.extensions.newLocation
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.RipplePaletteImageTarget
import com.dalnoren.mcclient.MyMadrid.utils.location.LocationHandler
import com.dalnoren.mcclient.MyMadrid.utils.location.LocationListener
import com.microsoft.mdp.sdk.model.apps.Home

class KioscosPlaceholder(
    context: Context,
    home: Home,
    private val hostLifeCycle: Lifecycle
) : HomePlaceholder(context, home), LocationListener {

    private var locationHandler = LocationHandler(context as Activity, this)
    /**
     * Null when the home parameters cannot be parsed as PlaceholderData; in that case
     * onLocationChanged only stops location updates and sets nothing up.
     */
    private var placeholderData: PlaceholderData? = PlaceholderData.fromHome(home)
    private val ivBackground by findView<ImageView>(R.id.ivBackground)

    init {
        inflate(context, R.layout.placeholder_home_kioscos, this)

        contentDescription = javaClass.simpleName

        // The handler follows the host's lifecycle events from here until the first reported
        // location removes it again in onLocationChanged.
        hostLifeCycle.addObserver(locationHandler)
    }

    override fun update(forceUpdate: Boolean) {

    }

    override fun onLocationChanged(deviceLocation: Location?) {
        // Removing the observer before stopping keeps later host lifecycle events from reaching
        // the handler, so only the first location decides the card's state.
        hostLifeCycle.removeObserver(locationHandler)

        locationHandler.onStop()

        placeholderData?.let { data ->
            val latitude = data.latitude ?: 0.0
            val longitude = data.longitude ?: 0.0
            val perimeterLocation = newLocation(latitude, longitude)

            // A null device location counts as outside, and a missing radius is passed as 0L.
            val isInsidePerimeter =
                deviceLocation?.isInsidePerimeter(
                    perimeterLocation,
                    data.radius ?: 0L
                )
                    ?: false

            if (isInsidePerimeter) {
                val sportType = context.sportType
                // Visibility needs both the perimeter match and a matching sport type. The
                // background and click listener are set up whenever the device is inside, even if
                // the sport type differs.
                if (sportType == home.sportType) {
                    visible()
                }

                ImagesHandler.loadImage(
                    ivBackground,
                    data.backgroundUrl,
                    RipplePaletteImageTarget(ivBackground)
                )

                setOnClickListener {
                    // Disabling the view blocks repeated taps while the URL is resolved; each
                    // branch re-enables it right before opening the browser.
                    isEnabled = false

                    val url = AppConfigurationHandler.getInstance().urlKioscos

                    if (AuthDataStore.isGuestUser(context)) {
                        isEnabled = true
                        BrowserHandler.openBrowser(context, url)
                    } else {
                        // The resolver invokes this callback on success and on error, passing null
                        // on error, so the view is re-enabled in both cases.
                        val resolver = KioscosUrlResolver(context, url) { resolvedUrl ->
                            isEnabled = true
                            BrowserHandler.openBrowser(context, resolvedUrl)
                        }

                        resolver.resolve()
                    }
                }
            }
        }
    }

    data class PlaceholderData(
        val backgroundUrl: String?,
        val linkUrl: String?,
        val latitude: Double?,
        val longitude: Double?,
        val radius: Long?
    ){
        companion object {
            fun fromHome(home: Home?): PlaceholderData? =
                try {
                    // Gson maps the JSON keys onto these property names; missing keys leave the
                    // matching properties null.
                    Gson().fromJson(home?.parameters, PlaceholderData::class.java)
                } catch (ex: Exception) {
                    null
                }
        }
    }
}
