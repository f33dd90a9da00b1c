/*
 * Reports whether the device has usable internet, either as a one-off read or as a stream of
 * changes. resolveConnectionState inspects the active network's capabilities.
 * observeConnectivityAsFlow emits that value once, then forwards network callback events.
 * collectConnectivityState turns each non-available event back into a fresh read.
 * connectivityAsState exposes the stream to Compose and collects it only while the lifecycle is at
 * least started.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorneza.sdk.core.ui.util.ConnectionState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

/**
 * Resolves the connectivity state from the capabilities of the active network.
 */
private fun resolveConnectionState(connectivityManager: ConnectivityManager): ConnectionState {
    // Null when there is no default network, which yields Unavailable below without querying
    // capabilities.
    val network = connectivityManager.activeNetwork
    val networkCapabilities = network?.let { activeNetwork ->
        return@let connectivityManager.getNetworkCapabilities(activeNetwork)
    }
    // Below this API level a network needs INTERNET and VALIDATED; from it on, NOT_SUSPENDED is
    // also required, so a suspended but validated network reads as Unavailable.
    val isAtLeastTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    val connectivityState =
        if (network == null ||
            networkCapabilities == null ||
            (!isAtLeastTiramisu && !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) ||
            (!isAtLeastTiramisu && !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
            || (isAtLeastTiramisu && !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            || (isAtLeastTiramisu && !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
            || (isAtLeastTiramisu && !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED))
        ) ConnectionState.Unavailable else ConnectionState.Available

    Timber.d("[NetworkUtils] Current connectivity state is $connectivityState")
    return connectivityState
}

/**
 * [ConnectivityManager.NetworkCallback] instance that dispatches [ConnectionState] changes to a [listener].
 *
 * @param listener callback invoked when the connectivity state changes.
 */
private fun networkCallback(
    listener: (ConnectionState) -> Unit
): ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
    // These callbacks only fire for networks that match the request built in
    // observeConnectivityAsFlow, which requires INTERNET.
    override fun onAvailable(network: Network) {
        listener(ConnectionState.Available)
    }

    // Fires per network, so losing one of two networks still sends Unavailable;
    // collectConnectivityState corrects this with a fresh read.
    override fun onLost(network: Network) {
        listener(ConnectionState.Unavailable)
    }

    override fun onUnavailable() {
        listener(ConnectionState.Unavailable)
    }
}

/**
 * Suspends until its coroutine is cancelled, because the underlying callbackFlow only completes on
 * close. transformLatest drops an unfinished re-check when a newer event arrives, so the collector
 * gets the newest state.
 */
suspend fun collectConnectivityState(
    context: Context, collector: suspend (ConnectionState) -> Unit
) {
    context.observeConnectivityAsFlow().transformLatest { connectionState ->
        emitAll(flow {
            // A lost network may leave another one active, so re-check the current state
            emit(
                if (connectionState == ConnectionState.Available) connectionState
                else context.currentConnectivityState
            )
        })
    }.onEach(collector)
        .collect()
}

/**
 * The starting value is read once and remembered. produceState restarts if lifecycle or context
 * changes. repeatOnLifecycle cancels collection on stop, which unregisters the network callback,
 * and starts it again on start.
 */
@Composable
fun connectivityAsState(): State<ConnectionState> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val startingData = remember {
        if (isRunningTest()) ConnectionState.Available
        else context.currentConnectivityState
    }
    val lifecycle = lifecycleOwner.lifecycle
    return produceState(startingData, lifecycle, context) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectConnectivityState(context) { value = it }
        }
    }
}

/**
 * Not cached: each access queries the system service anew.
 */
val Context.currentConnectivityState: ConnectionState
    get() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return resolveConnectionState(connectivityManager)
    }

fun Context.observeConnectivityAsFlow(): Flow<ConnectionState> = callbackFlow {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val callback = networkCallback { connectionState -> trySend(connectionState) }
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
    connectivityManager.registerNetworkCallback(networkRequest, callback)
    // Sent after registering so a first value exists even if no callback fires; a callback event
    // may arrive before or after it.
    trySend(resolveConnectionState(connectivityManager))
    awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
}
