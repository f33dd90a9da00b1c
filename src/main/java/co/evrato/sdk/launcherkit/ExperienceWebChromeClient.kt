package co.evrato.sdk.launcherkit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/** Told when the chrome client could not do what the page asked. */
interface ExperienceWebChromeClientListener {
    fun onError(experienceViewException: ExperienceViewException)
}

/**
 * Opens the links an experience opens in a new window (target _blank) in the browser, when the
 * configuration asks for it.
 */
open class ExperienceWebChromeClient(
    private val launchesURLsWithBlankTargetToChrome: Boolean,
    private val listener: ExperienceWebChromeClientListener? = null
) : WebChromeClient() {

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        if (!launchesURLsWithBlankTargetToChrome) return false
        // A throwaway WebView receives the new window's first URL, which goes to the browser.
        val target = WebView(view.context)
        target.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(v: WebView, url: String): Boolean {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    listener?.onError(ExperienceViewException("Can't open $url", e))
                }
                view.post { v.destroy() }
                return true
            }
        }
        (resultMsg.obj as WebView.WebViewTransport).webView = target
        resultMsg.sendToTarget()
        return true
    }
}

/** Tells the experience view's listener when a video enters or leaves full screen. */
class FullScreenCallback(private val experienceView: ExperienceView) {
    fun onFullScreenChanged(displayed: Boolean) {
        experienceView.listener?.onDisplayedFullScreenChanged(experienceView, displayed)
    }
}

/** The chrome client that also shows the page's full-screen videos over the activity. */
class ExperienceWebChromeClientFullScreen(
    private val activity: Activity,
    private val callback: FullScreenCallback,
    launchesURLsWithBlankTargetToChrome: Boolean
) : ExperienceWebChromeClient(launchesURLsWithBlankTargetToChrome) {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        (activity.window.decorView as ViewGroup).addView(
            view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        this.callback.onFullScreenChanged(true)
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        (activity.window.decorView as ViewGroup).removeView(view)
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        callback.onFullScreenChanged(false)
    }
}
