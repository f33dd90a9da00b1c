/*
 * Asks the platform SDK's paid-fan service for card info and passes the callback the image URL
 * configured for that card type, or null. The URL is read from the configuration singleton when
 * the response arrives, not when the task is built.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.paidfan.PaidFanCardInfo
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class MadridistaCardImageProviderTask {

    /**
     * Returns whatever getPaidFanCardInfo returns; the callback runs later, from the listener.
     */
    fun execute(callback: (String?) -> Unit) =
        DigitalPlatformClient.getInstance().paidFanServiceHandler.getPaidFanCardInfo(object : ServiceResponseListener<PaidFanCardInfo> {

        override fun onResponse(response: PaidFanCardInfo) {
            (when (response.cardType) {
                1 -> AppConfigurationHandler.getInstance().madridistasSeniorCardImageUrl
                0 -> AppConfigurationHandler.getInstance().madridistasJuniorCardImageUrl
                3 -> AppConfigurationHandler.getInstance().madridistasPlus10CardImageUrl
                2 -> AppConfigurationHandler.getInstance().madridistasInternationSeniorCardImageUrl
                4 -> AppConfigurationHandler.getInstance().madridistasInternationalJuniorCardImageUrl
                5 -> AppConfigurationHandler.getInstance().madridistasInternationalPlus10CardImageUrl
                else -> null
            }).run(callback)
        }

        // A service failure also gives null, so callers cannot tell an error from an unknown card
        // type.
        override fun onError(e: DigitalPlatformClientException) {
            callback(null)
        }
    })
}
