/*
 * Reports whether the device has a usable internet connection, both as a one-time check and as a
 * stream. currentConnectivityState reads the active network's capabilities through
 * resolveConnectionState. observeConnectivityAsFlow emits that reading first, then forwards
 * availability changes from a network callback until the collector stops. connectivityAsState
 * exposes the stream as Compose state, collected only while the lifecycle is at least started, and
 * collectConnectivityState runs a suspend action for each value.
 */
package com.lorneza.sdk.core.ui.util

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
import com.lorneza.sdk.core.shared.Constants
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@Composable
fun connectivityAsState(): State<ConnectionState> {
    val applicationContext: Context = LocalContext.current
    val lifecycle: Lifecycle =
        LocalLifecycleOwner.current
            .lifecycle
    val initialState: ConnectionState = remember {
        // remember keeps the first reading across recompositions; test runs start as Available
        // without asking the system service.
        if (Constants.isRunningTest) ConnectionState.Available else applicationContext.currentConnectivityState
    }
    return produceState(
        initialState,
        lifecycle,
        applicationContext
    ) {
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, which
        // unregisters and re-registers the callback each time; distinctUntilChanged drops repeats
        // such as the initial reading followed by an equal onAvailable.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            applicationContext.observeConnectivityAsFlow().distinctUntilChanged()
                .collect { value = it }
        }
    }
}

val Context.currentConnectivityState: ConnectionState
    get() {
        val connectivityManager: ConnectivityManager = (getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager)
        return connectivityManager.resolveConnectionState()
    }

fun Context.observeConnectivityAsFlow(): Flow<ConnectionState> {
    return callbackFlow {
        val connectivityManager: ConnectivityManager = (this@observeConnectivityAsFlow.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager)
        val currentState: ConnectionState = this@observeConnectivityAsFlow.currentConnectivityState
        // The current reading goes out first, so collectors get a value even if no callback ever
        // fires.
        send(currentState)
        // trySend does not suspend, so the system's callback thread is never blocked; a send that
        // fails is dropped.
        val callback: ConnectivityManager.NetworkCallback = networkCallback { trySend(it) }
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )
        // Keeps the flow open until the collector is cancelled, then unregisters the callback.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}

/** Forwards availability changes of the network to [function]. */
internal fun networkCallback(function: (ConnectionState) -> Unit): ConnectivityManager.NetworkCallback =
    object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            function(ConnectionState.Available)
        }

        override fun onLost(network: Network) {
            function(ConnectionState.Unavailable)
        }

        override fun onUnavailable() {
            function(ConnectionState.Unavailable)
        }
    }

fun ConnectivityManager.resolveConnectionState(): ConnectionState {
    val network: Network? = activeNetwork
    val networkCapabilities: NetworkCapabilities? = network?.let { getNetworkCapabilities(it) }
    // Online needs a network with INTERNET and VALIDATED, and from Android P on also
    // NOT_SUSPENDED; a missing network or missing capabilities gives Unavailable.
    val isOnline: Boolean =
        (network != null && networkCapabilities != null && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) networkCapabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && networkCapabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED
        ) else networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_VALIDATED
        ))
    val connectionState: ConnectionState = if (isOnline) ConnectionState.Available else ConnectionState.Unavailable
    Timber.d("[NetworkUtils] Current connectivity state is $connectionState")
    return connectionState
}

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun collectConnectivityState(
    context: Context,
    action: suspend (ConnectionState) -> Unit
) {
    // flatMapLatest wraps each state in a one-element flow, and onEach then runs action for each
    // state that reaches it.
    context.observeConnectivityAsFlow().flatMapLatest {
        flow {
            emit(value = it)
        }
    }.onEach(action = action)
        .collect()
}
