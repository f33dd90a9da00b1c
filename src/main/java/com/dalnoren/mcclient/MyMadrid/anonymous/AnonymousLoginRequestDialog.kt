/*
 * Asks a guest user to log in or continue as a guest. Each button first reports to the optional
 * DialogCallback passed to newInstance, then dismisses the dialog.
 */
package com.dalnoren.mcclient.MyMadrid.anonymous

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView

class AnonymousLoginRequestDialog : RealMadridDialogContainerView() {

    ////////////////////////////////////////////////////////////
    ////////////// Variables
    ////////////////////////////////////////////////////////////

    private var dialogCallback: DialogCallback? = null

    ////////////////////////////////////////////////////////////
    ////////////// Lifecycle
    ////////////////////////////////////////////////////////////

    override fun onDataViewCreated(v: View) {
        // The title is looked up from the fragment's root view, not from v.
        requireView().findViewById<TextView>(R.id.tvTitle)
            .setText(R.string.GuestPopupTitle)


        // The login label pairs with onOk, and continue-as-guest pairs with onCancel.
        setGenericButtons(
            getString(R.string.GuestPopupLogin),
            getString(R.string.GuestContinueAsGuest),
            {
                // The callback runs before dismiss, while the dialog is still attached.
                dialogCallback?.onOk()
                dismiss()
            },
            {
                dialogCallback?.onCancel()
                dismiss()
            }
        )
    }

    /**
     * Left as a no-op, so closing this dialog sends no event.
     */
    override fun sendCloseEvent() {}

    @LayoutRes
    override fun getDataContainer(): Int = R.layout.dialog_anonymous_login_request

    ////////////////////////////////////////////////////////////
    ////////////// Functions
    ////////////////////////////////////////////////////////////

    companion object {

        /**
         * The callback is kept in a plain field; the null-safe calls let the buttons still dismiss
         * without one.
         */
        fun newInstance(dialogCallback: DialogCallback) = AnonymousLoginRequestDialog()
            .apply {
                this.dialogCallback = dialogCallback
            }
    }
}
