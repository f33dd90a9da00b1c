/*
 * Handles the actions raised by a profile's "more info" view: opening hyperlinks in a custom tab,
 * composing an email, and opening the member office site. If no partner PIN is held, a PIN dialog
 * is shown first, and the site opens only when the dialog reports access; otherwise the site opens
 * at once. Opening the site posts the PIN to acquire a token, then opens the configured member
 * office URL with the result as the OASAuthentication parameter. Each pending token request is
 * kept so that cancel() can stop them together.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.dalnoren.mcclient.MyMadrid.authorization.CustomTabsManager
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.partners.MembersAccessDialog
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.mailTo
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLink
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.model.members.MemberCardInfo
import com.microsoft.mdp.sdk.model.members.MemberPin
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class MoreInfoProfileViewActionsListenerImpl(
    private val activity: FragmentActivity,
    private val customTabsManager: CustomTabsManager
) :
        MoreInfoProfileViewActionsListener,
        Cancelable {

    /**
     * Holds the cancelables of in-flight token requests, one added per openOasWeb call, until
     * cancel() is called.
     */
    private val compositeCancelable: CompositeCancelable = CompositeCancelable()

    override fun onAccessToOasRequested(fan: Fan) {
        // openOasWeb reads the PIN from FanDataHandler, not from the dialog's MemberCardInfo, so
        // it uses whatever value that holder has when it runs.
        if (FanDataHandler.fanPartnerPIN == null) {
            val enterPinDialog = MembersAccessDialog()
            enterPinDialog.setListener(object : MembersAccessDialog.EnterPinListener {
                override fun onAccessed(memberCardInfo: MemberCardInfo?) {
                    // Navigation is tracked only on the dialog path, with the fan's member number
                    // as its parameter.
                    BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction { setTriggeredBy("RequestPin")
                    setFromParams(fan.getMemberNumber()) })
                    openOasWeb(fan)
                }

                // Cancelling the dialog leaves the member office site unopened.
                override fun onCancel() {
                    // Nothing todo
                }
            })
            DialogFragmentStateHandler.getInstance().showDialog(activity, enterPinDialog)
        } else {
            openOasWeb(fan)
        }
    }

    override fun onHyperLinkClicked(hyperLink: HyperLink) {
        val uri = Uri.parse(hyperLink.url)
        customTabsManager.launchCustomTab(activity, uri)
    }

    override fun onSendMailRequested(mailTo: String) {
        activity.mailTo(mailTo)
    }

    private fun openOasWeb(fan: Fan) {
        val enterPin = MemberPin()
        enterPin.setPIN(FanDataHandler.fanPartnerPIN)
        // Wrapping the request in MdpCancelable and adding it to the composite lets cancel() stop
        // it before a callback opens the browser.
        compositeCancelable.addCancelable(
                MdpCancelable(DigitalPlatformClient.instance.membersHandler.postAcquireToken(
                        enterPin, object : ServiceResponseListener<Any> {

                    // On failure the site is still opened, but with an empty OASAuthentication
                    // value instead of a challenge.
                    override fun onError(exception: DigitalPlatformClientException) {
                        BITracker.setTrigger(insightsTrigger { setTriggeredBy("VirtualOffice")
                        setFromParams(fan.getMemberNumber()) })
                        BrowserHandler.openBrowser(activity,
                                AppConfigurationHandler.getInstance().getUrlMemberOffice(),
                                mapOf("OASAuthentication" to ""))
                    }

                    override fun onResponse(randomChallenge: Any) {
                        // The listener is typed Any, so the response is cast here; a non-String
                        // result would throw ClassCastException.
                        val randomChallengeSt = randomChallenge as String
                        BITracker.setTrigger(insightsTrigger { setTriggeredBy("VirtualOffice")
                        setFromParams(fan.getMemberNumber()) })
                        BrowserHandler.openBrowser(activity,
                                AppConfigurationHandler.getInstance().getUrlMemberOffice(),
                                mapOf("OASAuthentication" to randomChallengeSt))
                    }
                })))
    }

    /**
     * Cancels every token request added by openOasWeb that is still held.
     */
    override fun cancel() {
        compositeCancelable.cancel()
    }

}
