/*
 * Runnable that shows the guest login dialog, but only when its activity is a FragmentActivity;
 * any other activity makes run do nothing. Confirming logs the guest out and passes a deep-link
 * URI built from the forbidden destination, plus the redirect flag. Cancel keeps DialogCallback's
 * empty default, so that button only dismisses. The dialog is shown through
 * DialogFragmentStateHandler rather than directly.
 */
package com.dalnoren.mcclient.MyMadrid.anonymous

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.deeplinking.ForbiddenDestinationMapper
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler

class AnonymousLoginRequestTask(
    private val activity: Activity,
    val forbiddenDestination: ForbiddenDestination,
    val redirect: Boolean = true
) : Runnable {

    ////////////////////////////////////////////////////////////
    ////////////// Functions
    ////////////////////////////////////////////////////////////

    override fun run(): Unit = (activity as? FragmentActivity)
        ?.let { activity: FragmentActivity ->
            AnonymousLoginRequestDialog
                .newInstance(
                    dialogCallback = object : DialogCallback {
                        override fun onOk() {
                            // The destination is mapped to a deep-link target, then to a URI;
                            // redirect defaults to true.
                            Utils.anonymousLogout(
                                activity,
                                DeepLinkingFactory.toUri(
                                    ForbiddenDestinationMapper.map(forbiddenDestination)
                                ),
                                redirect
                            )
                        }
                    }
                )
                .let { dialog: DialogFragment ->
                    DialogFragmentStateHandler.getInstance().showDialog(activity, dialog)
                }
        } ?: Unit

}
