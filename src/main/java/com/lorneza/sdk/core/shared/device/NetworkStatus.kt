/*
 * Contract for asking whether the device currently has connectivity.
 */
package com.lorneza.sdk.core.shared.device

interface NetworkStatus {

    fun hasConnectivity(): Boolean

}
