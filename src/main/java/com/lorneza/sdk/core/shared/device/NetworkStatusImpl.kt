/*
 * Implements NetworkStatus by reading the application context's connectivity state afresh on each
 * call, with nothing cached between calls.
 */
package com.lorneza.sdk.core.shared.device

import android.content.Context

import com.lorneza.sdk.core.ui.util.currentConnectivityState

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

internal class NetworkStatusImpl @Inject constructor(@ApplicationContext private val appContext: Context) :
    NetworkStatus {

    override fun hasConnectivity() = appContext.currentConnectivityState.isAvailable()

}
