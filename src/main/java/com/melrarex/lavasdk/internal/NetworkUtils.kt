/*
 * Reports whether the device has a usable network, using the Application stored by
 * monitorNetworkConnectivity. No callback is registered; the state is read afresh on each
 * isConnected call.
 */
package com.melrarex.lavasdk.internal

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal object NetworkUtils {
    private var applicationContext: Application? = null

    private fun Context.isInternetAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nwk = connectivityManager.activeNetwork ?: return false
        val nc = connectivityManager.getNetworkCapabilities(nwk) ?: return false
        // A network on any other transport, such as Ethernet, counts as unavailable.
        return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    fun isConnected(): Boolean {
        // Returns false until monitorNetworkConnectivity has been called.
        val applicationContext = this.applicationContext?.applicationContext ?: return false
        return applicationContext.isInternetAvailable()
    }

    fun monitorNetworkConnectivity(application: Application) {
        applicationContext = application
    }
}
