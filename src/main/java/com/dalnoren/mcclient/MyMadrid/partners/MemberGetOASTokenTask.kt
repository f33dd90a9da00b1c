/*
 * Sends the fan's partner PIN to the digital platform members handler to get a token. This task is
 * the response listener itself, so the SDK's callbacks pass through to Listener.
 */
package com.dalnoren.mcclient.MyMadrid.partners

import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.members.MemberPin
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class MemberGetOASTokenTask(private var listener: MemberGetOASTokenTask.Listener?) : ServiceResponseListener<String> {

    interface Listener {
        fun onTokenSuccess(token: String)
        fun onTokenError()
        fun onGuestUser()
    }

    override fun onResponse(response: String) {
        this.listener?.onTokenSuccess(response)
    }

    override fun onError(e: DigitalPlatformClientException) {
        this.listener?.onTokenError()
    }

    fun execute() {
        val fanPin = MemberPin()
        fanPin.setPIN(FanDataHandler.fanPartnerPIN)

        DigitalPlatformClient.getInstance().membersHandler.postAcquireToken(fanPin, this)
    }

    /**
     * Clearing the listener makes any later response or error be ignored, since both callbacks use
     * a safe call.
     */
    fun cancel() {
        this.listener = null
    }
}
