/*
 * Fills a debug dialog from several sources once its data view exists. The Oblazo device lookup
 * and the topic subscription are asynchronous: each posts its text to the UI thread and looks the
 * view up again at that point. The stored user id and the shared preferences timestamps are read
 * synchronously. The Close button notifies the callback given to newInstance and then dismisses
 * the dialog.
 */
package com.dalnoren.mcclient.MyMadrid.utils.dialogs

import android.content.Context
import android.view.View
import android.widget.TextView
import com.oblazo.android.Oblazo
import com.oblazo.android.push.callbacks.DeviceCallback
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.push.models.Device
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.anonymous.DialogCallback
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.logger.Logger
import com.dalnoren.mcclient.MyMadrid.presentation.providers.DiContainer
import com.dalnoren.mcclient.MyMadrid.utils.extensions.currentLocale
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Debug dialog showing the Oblazo device data, subscribed topics, user id and the stored last
 * login and logout times.
 */
class DeviceInfoDialog : RealMadridDialogContainerView() {

    companion object {
        /**
         * Stores the callback on the new instance. A dialog built any other way leaves
         * dialogCallback null, so Close then only dismisses.
         */
        fun newInstance(dialogCallback: DialogCallback): DeviceInfoDialog {
            val dialog = DeviceInfoDialog()
            dialog.dialogCallback = dialogCallback
            return dialog
        }
    }

    private var dialogCallback: DialogCallback? = null

    override fun sendCloseEvent() {

    }

    override fun onDataViewCreated(v: View?) {
        // Uses context!!, so this must run while the dialog is attached. The result comes back
        // through onSuccess or onFail below.
        Oblazo.deviceGet(context!!, object : DeviceCallback(context!!) {

            override fun onSuccess(device: Device) {
                device?.let {
                    // Builds one "label: value" line per field with string templates, so a null
                    // field is shown as the text null.
                    var indDeviceInfoText = "deviceID: ${it.deviceId}"
                    indDeviceInfoText += "\npushToken: ${it.pushToken}"
                    indDeviceInfoText += "\nplatform: ${it.platform}"
                    indDeviceInfoText += "\nosName: ${it.osName}"
                    indDeviceInfoText += "\nproductName: ${it.productName}"
                    indDeviceInfoText += "\nproductVersion: ${it.productVersion}"
                    indDeviceInfoText += "\nosVersion: ${it.osVersion}"
                    indDeviceInfoText += "\ndeviceBrand: ${it.deviceBrand}"
                    indDeviceInfoText += "\ndeviceModel: ${it.deviceModel}"
                    indDeviceInfoText += "\ndeviceType: ${it.deviceType}"
                    indDeviceInfoText += "\noperator: ${it.`operator`}"
                    indDeviceInfoText += "\nappVersion: ${it.appVersion}"
                    indDeviceInfoText += "\nlocale: ${it.locale}"
                    indDeviceInfoText += "\ntimeZone: ${it.timeZone}"
                    indDeviceInfoText += "\ntimeOffset: ${it.timeOffset}"
                    indDeviceInfoText += "\nexternalCode: ${it.externalCode}"
                    indDeviceInfoText += "\nenabled: ${it.enabled}"

                    // The TextView is written on the UI thread. If the activity or view is already
                    // gone, the safe calls drop the update.
                    activity?.runOnUiThread { view?.findViewById<TextView>(R.id.indDeviceInfo)?.text = indDeviceInfoText }
                }
            }

            override fun onFail(error: ErrorModel) {
                // Failures are only logged, and the device TextView keeps whatever text the layout
                // gave it.
                error?.let { Logger.getInstance().e(it.errorMessage.errorMessage) }
            }
        })
        DiContainer.oblazoTopicsManager.subscribeTopics {
            // Topic codes are joined with ", ". A null code adds an empty entry, so codes A, null,
            // B give "A, , B".
            activity?.runOnUiThread { view?.findViewById<TextView>(R.id.indDeviceTopics)?.text = it.joinToString(", ") { topic -> topic.code ?: "" } }
        }

        view!!.findViewById<TextView>(R.id.userId).text = AuthDataStore.getUserId(context!!)

        // The date keys are checked with contains first, so the Date().time fallback is not shown
        // for a missing key. A label is set only when its key exists; otherwise the layout's text
        // stays.
        val prefs = context!!.getSharedPreferences("preferences:app_RM", Context.MODE_PRIVATE)
        // 24-hour pattern with the year first, formatted with the context's current locale.
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", context!!.currentLocale)
        if (prefs.contains("prefs_key:user_last_login_date")) {
            val dateLong = prefs.getLong("prefs_key:user_last_login_date", Date().time)
            view!!.findViewById<TextView>(R.id.startLoginDate).text = format.format(Date(dateLong))
        }

        if (prefs.contains("prefs_key:user_last_logout_date")) {
            val dateLong = prefs.getLong("prefs_key:user_last_logout_date", Date().time)
            view!!.findViewById<TextView>(R.id.endLoginDate).text = format.format(Date(dateLong))
        }
        // Only the first button is configured; the second label and its action are null.
        setGenericButtons(getString(R.string.Close), null,
                {
                    dialogCallback?.onOk()
                    dismiss()
                },
                null)
    }

    override fun getDataContainer(): Int {
        return R.layout.dialog_device_info
    }
}
