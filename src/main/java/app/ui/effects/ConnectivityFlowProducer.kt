/*
 * Turns Android network callbacks into a channel-backed stream of connection states for a
 * callbackFlow-style producer. It registers a callback for Wi-Fi and cellular networks, pushes the
 * current state once, then suspends until the collector goes away and unregisters. The callback
 * must be registered before the first state is sent. Sends use trySend, so a value is dropped
 * rather than suspending when the channel cannot take it.
 */
package app.ui.effects

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.lorneza.sdk.core.ui.util.ConnectionState
import com.lorneza.sdk.core.ui.util.networkCallback
import com.lorneza.sdk.core.ui.util.resolveConnectionState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import timber.log.Timber

suspend fun ProducerScope<ConnectionState>.ConnectivityFlowProducer(context: Context) {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Each value the callback reports is forwarded with trySend, which does not suspend and
    // ignores the send result.
    val callback = networkCallback { trySend(it) }
    // Dropping INTERNET, NOT_METERED, NOT_VPN and similar default capabilities widens the match so
    // networks lacking them still trigger the callback; this branch also drops four capabilities
    // that exist only from API 28.
    val request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
            .build()
    } else {
        // Same request without the API 28 capability constants.
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()
    }
    // Registering before reading the current state means a change between the two steps still
    // reaches the channel.
    manager.registerNetworkCallback(request, callback)
    // Seeds collectors with the present state, since the callback only fires on later changes.
    trySend(manager.resolveConnectionState().also { Timber.Forest.d("[NetworkUtils] Current connectivity state is $it") })
    // Suspends until the channel is closed or the collector is cancelled; unregistering here pairs
    // with the registration above so the callback does not outlive the flow.
    awaitClose {
        manager.unregisterNetworkCallback(callback)
    }
}
