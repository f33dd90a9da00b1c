/*
 * Exposes the event list pushed by the EVSClient singleton as LiveData, and starts that client
 * only when it is given new, complete parameters. When observers become active or inactive, the
 * client's refresh is resumed or cancelled. Every info or error the client logs goes to BITracker,
 * tagged with the host, location and match.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import androidx.lifecycle.LiveData
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.microsoft.evs.sdk.EVSClient
import com.microsoft.evs.sdk.network.model.Event
import com.microsoft.evs.sdk.network.model.Location
import com.microsoft.evs.sdk.utils.LogInfoType
import com.microsoft.evs.sdk.utils.LoggerI
import java.util.Date

class EvsLoader: LiveData<List<Event>>() {

    /**
     * Set only after a successful init, so a call that bails out early can be retried later with
     * the same parameters.
     */
    private var lastParams: Params? = null

    override fun onActive() {
        EVSClient.getInstance()?.refresh()
    }

    override fun onInactive() {
        EVSClient.getInstance()?.cancelRefresh()
    }

    fun start(params: Params) {
        // Data class equality means a repeated call with the same match id, date and stadium flag
        // does not reinitialise the client.
        if (params == lastParams)
            return

        params.matchDate ?: return

        // Being on the stadium network picks the internal URL and the STADIUM location; otherwise
        // the external URL and OUTSIDE are used.
        val connectionStatus = if (params.isConnectedToStadium) Location.STADIUM else Location.OUTSIDE
        val host = if (params.isConnectedToStadium) AppConfigurationHandler.getInstance().evsInternalUrl else AppConfigurationHandler.getInstance().evsExternalUrl
        if (host.isEmpty())
            return

        EVSClient.init(host,
                connectionStatus,
                params.matchDate,
                buildLogger(host, connectionStatus, params.idMatch),
                AppConfigurationHandler.getInstance().evsPollingTime) {
            // Each list the client delivers through this callback becomes the LiveData value seen
            // by observers.
            value = it
        }
        lastParams = params
    }

    data class Params(val idMatch: String, val matchDate: Date?, val isConnectedToStadium: Boolean)

    private fun buildLogger(url: String, connectionStatus: Location, idMatch: String) = object : LoggerI {
        override fun info(infoType: LogInfoType, properties: Map<String, String>) {
            BITracker.trackEVSInfoEvent(url, connectionStatus, idMatch, infoType, properties)
        }

        override fun error(error: String) {
            BITracker.trackEVSErrorEvent(url, connectionStatus, idMatch, error)
        }
    }
}
