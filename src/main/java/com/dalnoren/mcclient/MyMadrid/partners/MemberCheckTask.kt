/*
 * Checks whether the signed-in user is an active member and reports the result through Listener.
 * execute answers guests at once without a request. For everyone else it refreshes the fan with
 * this task as the response listener. cancel nulls the listener, so any later response is dropped.
 */
package com.dalnoren.mcclient.MyMadrid.partners

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class MemberCheckTask(private val context: Context, private var listener: Listener?) : ServiceResponseListener<Fan> {

    interface Listener {
        fun onMemberStatus(isMember: Boolean, hasPinSaved: Boolean)
        fun onError()
        fun onGuestUser()
    }


    override fun onResponse(response: Fan) {
        // A null isActiveMember counts as not a member, and hasPinSaved is true only for members
        // with a stored partner PIN.
        if (response.isActiveMember == true) {
            listener?.onMemberStatus(true, FanDataHandler.fanPartnerPIN != null)
        } else {
            listener?.onMemberStatus(false, false)
        }
    }

    override fun onError(e: DigitalPlatformClientException) {
        listener?.onError()
    }

    fun execute() {
        if (AuthDataStore.isGuestUser(context)) {
            listener?.onGuestUser()
        } else {
            FanDataHandler.refreshFan(context, this)
        }
    }


    fun cancel() {
        listener = null
    }

}
