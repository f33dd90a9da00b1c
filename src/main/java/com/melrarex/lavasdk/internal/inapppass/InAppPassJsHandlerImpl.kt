package com.melrarex.lavasdk.internal.inapppass

import android.webkit.JavascriptInterface
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.internal.Wrapper

/**
 * The page bridge of InAppPassActivity: each page event is logged by the base handler, then acted
 * on in the activity on its UI thread (close, back from the info page, open the info page, open a
 * link, reload the pass, raise or restore the screen brightness).
 */
internal class InAppPassJsHandlerImpl(private val activity: InAppPassActivity) : InAppPassJsHandler() {

    private fun onUi(action: (com.melrarex.lavasdk.internal.core.ExecutionContext) -> Unit) {
        activity.runOnUiThread {
            Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, action)
        }
    }

    fun accessOnInAppPassCloseButtonClick() = super.onInAppPassCloseButtonClick()
    fun accessOnInAppGoBackButtonClick() = super.onInAppGoBackButtonClick()
    fun accessOnInAppInfoButtonClick() = super.onInAppInfoButtonClick()
    fun accessOnInAppPassLoadUrl(url: String) = super.onInAppPassLoadUrl(url)

    @JavascriptInterface
    override fun onInAppPassCloseButtonClick() = onUi(InAppPassCloseClick(this, activity))

    @JavascriptInterface
    override fun onInAppGoBackButtonClick() = onUi(InAppPassGoBackClick(this, activity))

    @JavascriptInterface
    override fun onInAppInfoButtonClick() = onUi(InAppPassInfoClick(this, activity))

    @JavascriptInterface
    override fun onInAppPassLoadUrl(url: String) = onUi(InAppPassLoadUrlAction(this, url, activity))

    @JavascriptInterface
    override fun onInAppPassReload() {
        super.onInAppPassReload()
        InAppPassManager.instance.loadPass(activity)
    }

    @JavascriptInterface
    override fun onShowMaxBrightness() {
        super.onShowMaxBrightness()
        onUi {
            activity.isShowMaxBrightnessCallTriggered = true
            if (activity.hasSettingPermission()) activity.increaseBrightness() else activity.showOpenSettingDialog()
        }
    }

    @JavascriptInterface
    override fun onShowOriginalBrightness() {
        super.onShowOriginalBrightness()
        onUi {
            activity.isShowMaxBrightnessCallTriggered = false
            if (activity.hasSettingPermission()) activity.decreaseBrightness()
        }
    }
}
