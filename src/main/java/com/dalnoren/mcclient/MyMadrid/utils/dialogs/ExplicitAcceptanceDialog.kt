/*
 * Shows the GDPR explicit-acceptance text with one checkbox and an OK button, and loads the fan
 * asynchronously while it is open. On OK, the checkbox state is written into the fan's
 * noSendInfoData flag. The fan is then sent through UpdateFanTask and FanDataHandler, the
 * presenter is told not to show the dialog again, and the dialog dismisses. OK does nothing until
 * the fan has arrived.
 */
package com.dalnoren.mcclient.MyMadrid.utils.dialogs

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.ExplicitAcceptanceDialogPresenter
import com.dalnoren.mcclient.MyMadrid.profile.UpdateFanModel
import com.dalnoren.mcclient.MyMadrid.profile.UpdateFanTask
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class ExplicitAcceptanceDialog : RealMadridDialogContainerView() {

    /**
     * Null until getFan responds, and still null if it fails. In that case OK neither saves nor
     * dismisses.
     */
    private var fan: Fan? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var cbSendInfoData: CheckBox

    override fun onDataViewCreated(v: View) {
        tvTitle = v.findViewById(R.id.tvTitle)
        tvDescription = v.findViewById(R.id.tvDescription)
        cbSendInfoData = v.findViewById(R.id.cbSendInfoData)
        tvTitle.text = getString(R.string.GdprExplicitAcceptanceDialogTitle)
        tvDescription.text = getString(R.string.GdprExplicitAcceptanceDialogDescription)
        cbSendInfoData.text = getString(R.string.NoSendInfoData)
        // The checkbox is read only when OK is tapped, so its final state is the one that counts.
        setGenericButtons(getString(R.string.OK), null, { updateExplicitAcceptance(cbSendInfoData.isChecked) }, null)
        FanDataHandler.getFan(requireContext(), object : ServiceResponseListener<Fan> {
            override fun onError(e: DigitalPlatformClientException) {
            }

            override fun onResponse(response: Fan) {
                fan = response
            }
        })
    }

    override fun sendCloseEvent() {
    }

    /**
     * The argument is negated: a checked box (true) stores noSendInfoData = false.
     */
    private fun updateExplicitAcceptance(sendInfoData: Boolean) {
        fan?.let { fan ->
            ExplicitAcceptanceDialogPresenter.getInstance(requireContext()).canShowDialog = false
            fan.noSendInfoData = !sendInfoData
            // The empty lambda ignores the task's outcome. The local configuration is updated
            // right after, without waiting for the task.
            UpdateFanTask(requireContext()).execute(UpdateFanModel(null, fan)) {}
            FanDataHandler.updateUserConfiguration(requireContext(), fan, false)
            this.dismiss()
        }
    }

    override fun getDataContainer(): Int {
        return R.layout.dialog_explicit_acceptance
    }
}
