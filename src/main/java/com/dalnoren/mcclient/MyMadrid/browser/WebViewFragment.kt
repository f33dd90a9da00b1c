/*
 * Shows a web page inside a fragment, loading the URL and optional request headers passed in its
 * arguments. onCreate reads the arguments, initViews finds the views and configures the WebView's
 * clients, settings and cookies, and loadData starts the load. Link navigation stays inside the
 * WebView, and the Back key is handed to the host activity. A PopupBridgeClient is attached to the
 * WebView; its errors close the activity, and its results are passed on in each onResume.
 */
package com.dalnoren.mcclient.MyMadrid.browser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.activities.WebViewActivity
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.matcharea.sheet.MatchAreaSheetView
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.popup.PopupBridgeClient

@Trackable(name = "WebView")
class WebViewFragment : RealMadridFragment(), WebViewActivity.IOnBackPressed{
    private var mWebView: WebView? = null
    /**
     * Holds the "URL" argument; getParameters returns it and loadData loads it.
     */
    private var parameters: String? = null
    private var matchAreaSheetView: MatchAreaSheetView? = null
    private var headers: Map<String, String>? = null
    private var loading: View? = null
    private var fakeViewBottomSheet: View? = null
    override fun getParameters(): String? {
        return parameters
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            parameters = arguments?.getString("URL")
            // When the "headers" argument is absent, this stays null and loadData loads the URL
            // without extra headers.
            headers = arguments?.getSerializable("headers") as Map<String, String>?
        }
    }

    private var mPopupBridgeClient: PopupBridgeClient? = null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // This is a static switch, so it turns off contents debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        mWebView = view.findViewById<View>(R.id.web_view) as WebView?
        matchAreaSheetView = activity?.findViewById(R.id.matchAreaSheet)
        loading = view.findViewById(R.id.loading)
        fakeViewBottomSheet = view.findViewById(R.id.fakeViewWebViewBottomSheet)
        // The placeholder view is visible only while the match area sheet exists and is showing;
        // otherwise it is GONE and takes no space.
        if (matchAreaSheetView != null && matchAreaSheetView!!.isShowing) {
            fakeViewBottomSheet?.setVisibility(View.VISIBLE)
        } else {
            fakeViewBottomSheet?.visibility = View.GONE
        }
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The loading view is hidden after the first page finishes and is never shown
                // again here.
                loading?.visibility = View.GONE
            }

            // Loading the URL in this view and returning true keeps every navigation inside this
            // WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        // Only a Back key-down is consumed and sent to the activity, so the WebView never steps
        // back through its own history; other keys return false.
        mWebView?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Go to the activity's default onBackPressed()
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity?.onBackPressed()
                    return@setOnKeyListener true
                }
            }
            false
        }
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                return try {
                    // Any exception while decoding the logo falls back to the default poster.
                    BitmapFactory.decodeResource(context?.resources, R.drawable.real_madrid_cutted_logo_light)
                } catch (e: Exception) {
                    super.getDefaultVideoPoster()
                }
            }

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                return super.onJsAlert(view, url, message, result)
            }
        }

        // Enable Javascript
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        mWebView?.settings?.builtInZoomControls = true
        mWebView?.settings?.displayZoomControls = false
        mWebView?.settings?.domStorageEnabled = true
        // Wide viewport with overview mode zooms the page out to fit its width on screen.
        mWebView?.settings?.useWideViewPort = true
        mWebView?.settings?.loadWithOverviewMode = true
        mWebView?.settings?.setSupportMultipleWindows(false)
        mWebView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        mWebView?.settings?.saveFormData = true
        val cookieManager = CookieManager.getInstance()
        // Accepting cookies is app-wide through the shared CookieManager, while the third-party
        // setting applies only to this WebView.
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(mWebView, true)
        mPopupBridgeClient = PopupBridgeClient(activity, mWebView, "com.dalnoren.mcclient.mymadrid.paypal")
        // Any bridge error shows a dialog that cannot be dismissed except by OK, which finishes
        // the host activity if the fragment is still attached.
        mPopupBridgeClient!!.setErrorListener { error ->
            Utils.showNonCancelableDialog(
                context,
                getString(R.string.ErrorTitle),
                error.message,
                getString(R.string.OK)
            ) { _ ->
                val activity = activity ?: return@showNonCancelableDialog
                activity.finish()
            }
        }
    }

    override fun loadData() {
        // If the WebView exists but the "URL" argument was missing, parameters!! throws
        // NullPointerException; if mWebView is null, nothing loads.
        if (headers != null) mWebView?.loadUrl(parameters!!, headers!!) else mWebView?.loadUrl(parameters!!)
    }

    override fun setViewTitle(viewTitle: String?) {
        super.setViewTitle(viewTitle)
    }

    override fun onResume() {
        super.onResume()
        // The bridge is asked for a pending result on each resume.
        mPopupBridgeClient?.deliverPopupBridgeResult(activity)
    }

    override fun getLayout(): Int = R.layout.activity_browser

    override fun getViewTitle(): String? {
        return null
    }

    override fun onBackPressed(): Boolean {
        // Always reports the back press as not handled by this fragment.
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): Fragment {
            val fragment = WebViewFragment()
            // With null args, no arguments are set, so onCreate reads nothing and parameters stays
            // null.
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }
}
