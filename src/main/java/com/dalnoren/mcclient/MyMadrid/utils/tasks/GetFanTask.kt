/*
 * Gets the signed-in fan's profile, or reports a guest user without making any request. The
 * outcome goes to an optional Listener, which cancel drops.
 */
package com.dalnoren.mcclient.MyMadrid.utils.tasks

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class GetFanTask(private val context: Context, private var listener: Listener?) :
    ServiceResponseListener<Fan> {

    override fun onResponse(response: Fan) {
        listener?.onLoggedUser(response)
    }

    override fun onError(e: DigitalPlatformClientException) {
        listener?.onError(e)
    }

    fun execute() {
        // Guest users get onGuestUser straight away, and no fetch is made.
        if (AuthDataStore.isGuestUser(context)) {
            listener?.onGuestUser()
        } else {
            // Passes itself as the response listener, so results come back through onResponse or
            // onError.
            FanDataHandler.refreshFan(context, this)
        }
    }

    fun cancel() {
        // Only clears the listener, so any response that comes in later is ignored rather than
        // delivered.
        listener = null
    }

    interface Listener {
        fun onError(error: DigitalPlatformClientException)
        fun onLoggedUser(fan: Fan)
        fun onGuestUser()
    }
}
