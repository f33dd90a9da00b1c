/*
 * Opens the member office in the in-app browser for users stored as MEMBER. handle shows the
 * overlay and runs GetFanTask. This object acts as the listener for that task, for the PIN dialog
 * and for the OAS token task, so control moves through its callbacks. A loaded member either has a
 * stored partner PIN or passes the access dialog, and either way a token is then requested. On
 * success the office URL opens with the token in a header. Non-members are logged out. Fetch
 * errors lead to relogin or a retry dialog, and guests are logged out anonymously.
 */
package com.dalnoren.mcclient.MyMadrid.navigation.handler

import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.authorization.UserType
import com.dalnoren.mcclient.MyMadrid.base.ActionHandler
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinking
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.partners.MemberGetOASTokenTask
import com.dalnoren.mcclient.MyMadrid.partners.MembersAccessDialog
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isMember
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.dalnoren.mcclient.MyMadrid.utils.tasks.GetFanTask
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan

import java.util.HashMap
import java.util.Locale

class MembersDestinationHandler(
    private val context: Context,
    private val navigationHandler: FragmentNavigationHandler,
    private val loadingOverlayOwner: LoadingOverlayOwner? = context as? LoadingOverlayOwner
) :
    ActionHandler<DestinationIntent>, GetFanTask.Listener,
    MembersAccessDialog.EnterPinListener,
    MemberGetOASTokenTask.Listener {

    /**
     * This is set from the fan record in onLoggedUser and read in onTokenSuccess. It stays null
     * until the fan loads, or when the fan has no number.
     */
    var memberNumber: String? = null

    /**
     * This matches both PROFILE and MEMBER, but only for stored MEMBER users.
     */
    override fun shouldHandle(action: DestinationIntent): Boolean {
        return (action.destination == AppDestinations.Destination.PROFILE ||
                action.destination == AppDestinations.Destination.MEMBER) &&
                AuthDataStore.getUserType(context) == UserType.MEMBER
    }

    /**
     * This returns false at once; the fetch result comes back through onLoggedUser, onError or
     * onGuestUser.
     */
    override fun handle(action: DestinationIntent): Boolean {
        this.loadingOverlayOwner?.showOverlay(true)
        GetFanTask(context, this).execute()
        return false
    }

    override fun onLoggedUser(fan: Fan) {
        memberNumber = fan.number?.toString()
        loadingOverlayOwner?.showOverlay(false)
        if (fan.isMember) {
            // A stored partner PIN skips the dialog and requests the token directly. Otherwise the
            // dialog collects access and onAccessed continues. Without a FragmentActivity no
            // dialog is shown and the flow stops here.
            if (FanDataHandler.fanPartnerPIN != null) {
                MemberGetOASTokenTask(this).execute()
            } else if (context is FragmentActivity) {
                val membersAccessDialog = MembersAccessDialog()
                membersAccessDialog.setListener(this)
                membersAccessDialog.setMemberId(fan.id)
                DialogFragmentStateHandler.getInstance()
                    .showDialog(context, membersAccessDialog as DialogFragment)
            }
        } else {
            // A stored MEMBER whose fan record is not a member is logged out, but only when the
            // context is a FragmentActivity.
            if (context is FragmentActivity) {
                Utils.logout(context)
            }
        }
    }

    override fun onError(error: DigitalPlatformClientException) {
        loadingOverlayOwner?.showOverlay(false)

        // A 401 or 403 sends the user to relogin with a deep link back to MEMBER as the retry
        // action. Any other code shows a dialog offering retry or logout.
        if (error.code == 401 || error.code == 403) {
            val retryAction = DeepLinkingFactory.toUri(
                DeepLinking(AppDestinations.Destination.MEMBER.destinationId, null)
            )
            if (context is FragmentActivity) {
                Utils.relogin(context, retryAction, true)
            }
        } else {
            val message = context.resources.getString(R.string.GetFanKO)
            val retryLabel =
                context.resources.getString(R.string.RetryUpperCase)
            val logoutLabel = context.resources.getString(R.string.Logout)
                .uppercase(Locale.getDefault())
            Utils.showDialog(context, message, retryLabel, { dialog, which ->
                loadingOverlayOwner?.showOverlay(true)
                // Retry shows the overlay again and reruns the same fetch with this object as the
                // listener.
                GetFanTask(context, this).execute()
            }, logoutLabel, { dialog, which ->
                if (context is FragmentActivity) {
                    Utils.logout(context)
                }
            }, false)
        }
    }

    /**
     * Passing the dialog leads to the same token request as a stored PIN; the card info is not
     * used.
     */
    override fun onAccessed(memberCardInfo: com.microsoft.mdp.sdk.model.members.MemberCardInfo?) {
        MemberGetOASTokenTask(this).execute()
    }

    override fun onCancel() {
        // do nothing
    }

    /**
     * memberNumber was set in onLoggedUser before any token request, so the tracking call receives
     * it unless the fan had no number.
     */
    override fun onTokenSuccess(token: String) {
        BITracker.setTriggeredBy(
            "VirtualOffice",
            null,
            null,
            null,
            memberNumber,
            null
        )

        // The token is sent as an OASAuthentication header to the member office URL taken from the
        // app configuration.
        val headers: MutableMap<String, String> = HashMap()
        headers["OASAuthentication"] = token
        BrowserHandler.openBrowser(
            context,
            AppConfigurationHandler.getInstance().urlMemberOffice,
            headers
        )
    }

    /**
     * Retry reruns only the token task; the cancel button has no listener.
     */
    override fun onTokenError() {
        Utils.showDialog(
            context,
            context.getString(R.string.ErrorGeneric),
            context.getString(R.string.RetryUpperCase),
            { dialog, which ->
                MemberGetOASTokenTask(this).execute()
            },
            context.getString(R.string.Cancel).uppercase(), null, true
        )
    }

    /**
     * Guests are logged out anonymously with PROFILE as the retry target, while auth errors in
     * onError retry MEMBER.
     */
    override fun onGuestUser() {
        loadingOverlayOwner?.showOverlay(false)
        if (context is FragmentActivity) {
            val retryAction = DeepLinkingFactory.toUri(
                DeepLinking(AppDestinations.Destination.PROFILE.destinationId, null)
            )
            Utils.anonymousLogout(context, retryAction, true)
        }
    }
}
