/*
 * Shows a stadium Wi-Fi notice inside the shared dialog container. The container inflates the
 * layout returned by getDataContainer, then calls onDataViewCreated, which fills three text views
 * and wires a single Settings button that opens the system Wi-Fi screen.
 */
package com.dalnoren.mcclient.MyMadrid.geofencing

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView

class StadiumWifiDialog : RealMadridDialogContainerView() {

    private val tvTitle by findView<TextView>(R.id.tvTitle)
    private val tvDescription1 by findView<TextView>(R.id.tvDescription1)
    private val tvDescription2 by findView<TextView>(R.id.tvDescription2)

    @LayoutRes
    override fun getDataContainer(): Int {
        return R.layout.dialog_stadium_wifi
    }

    override fun sendCloseEvent() {
    }

    override fun onDataViewCreated(v: View) {
        with(tvTitle) {
            text = getString(R.string.StadiumWifiDialogTitle)
        }
        with(tvDescription1) {
            // The configured SSID is appended directly after the first description; a null SSID
            // falls back to emptyString() rather than letting StringBuilder append the text
            // "null".
            text = StringBuilder().append(getString(R.string.StadiumWifiDialogDescription1))
                .append(
                    AppConfigurationHandler.getInstance().getSSID() ?: emptyString()
                ).toString()
        }
        with(tvDescription2) {
            text = getString(R.string.StadiumWifiDialogDescription2)
        }

        // Only the first button is set up: it starts Settings.ACTION_WIFI_SETTINGS from the
        // hosting activity, then dismisses the dialog.
        setGenericButtons(getString(R.string.Settings), null, {
            requireActivity().startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))

            dismiss()
        }, null)
    }

}
