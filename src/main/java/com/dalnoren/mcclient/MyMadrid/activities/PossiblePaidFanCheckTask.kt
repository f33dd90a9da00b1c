/*
 * Checks whether a user who is not a guest, and whose settings allow a Madridista link request, is
 * flagged as a possible paid fan, and if so offers the link through a dialog. The task is its own
 * response listener: run asks FanDataHandler for the fan, and the answer comes back to onResponse
 * or onError. An error shows no dialog.
 */
package com.dalnoren.mcclient.MyMadrid.activities

import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.NavigationTracker
import com.dalnoren.mcclient.MyMadrid.madridistas.MadridistaRequestLinkDialog
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class PossiblePaidFanCheckTask : Runnable, ServiceResponseListener<Fan> {

    private val context: FragmentActivity

    constructor(context: FragmentActivity) {
        this.context = context
    }

    override fun run() {
        if (!AuthDataStore.isGuestUser(context)
                && SettingsHandler.showMadridistasLinkRequest(context)) {
            FanDataHandler.getFan(context, this)
        }
    }

    override fun onResponse(response: Fan) {
        // Comparing with true means a null flag counts as not flagged, so the tracking event and
        // dialog need an explicit true.
        if (response.isPossiblePaidFan == true) {
            BITracker.trackBusinessNavigationAtOnceSimple("PossiblePaidFan_Button", NavigationTracker.currentScreenName(), "LinkPossibleMadridista")
            val dialog = MadridistaRequestLinkDialog.newInstance(response)
            DialogFragmentStateHandler.getInstance().showDialog(context, dialog)
        }
    }

    override fun onError(e: DigitalPlatformClientException) {
        // Errors are ignored; the link request is simply not shown.
    }
}
