/*
 * Hosts the in-app pass in a portrait WebView: onCreate reads the deep-link and token extras,
 * configures the WebView and asks InAppPassManager for the pass, and onInAppPassFetched renders
 * the returned HTML or an error message. The page talks back through a JavaScript interface that
 * is attached in onResume and detached in onPause. Screen brightness is saved once in onCreate,
 * raised to maximum on resume when write-settings permission exists and the flag is set, and
 * restored on pause. isInfoPage decides whether back is handed to the page and whether a fetched
 * pass is shown.
 */
package com.melrarex.lavasdk.internal.inapppass

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.view.ContextThemeWrapper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity

import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.R
import com.melrarex.lavasdk.internal.InAppPassListener
import com.melrarex.lavasdk.internal.Wrapper
import com.melrarex.lavasdk.internal.core.ErrorMode
import com.melrarex.lavasdk.internal.core.ExecutionContext

internal class InAppPassActivity : FragmentActivity(), InAppPassListener {
    /**
     * Held so onPause can dismiss the settings dialog; only showOpenSettingDialog assigns it.
     */
    private var mAlert: AlertDialog? = null
    private var customAuthToken: String? = null
    private var passJsHandler: InAppPassJsHandler? = null
    /**
     * Brightness mode saved in onCreate, where 1 means automatic; decreaseBrightness writes it
     * back.
     */
    private var mIsAdaptiveBrightnessEnabled: Int = 0
    private var progressBar: ProgressBar? = null
    private val lavaJsInterface = "LavaJSInterface"
    /**
     * Brightness level saved in onCreate for restoring on pause, on the platform's 0 to 255 scale.
     */
    private var mBrightness = DEFAULT_BRIGHTNESS
    private var webView: WebView? = null
    /**
     * Must be true, along with write permission, for onResume to raise brightness; nothing in this
     * class sets it.
     */
    var isShowMaxBrightnessCallTriggered: Boolean = false
    /**
     * True while the info page is open; it changes how back is handled and keeps a fetched pass
     * from loading.
     */
    var isInfoPage: Boolean = false
    private var deepLinkData: String? = null
    /**
     * Initial client, used until a successful fetch swaps in InAppPassPageClient.
     */
    private val webViewClient: WebViewClient = InAppPassWebViewClient()

    @SuppressLint("SetJavaScriptEnabled", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything here, including setContentView, runs inside the wrapper under the Functional
        // consent flag.
        Wrapper.exec(setOf(LavaPIConsentFlag.Functional), false, { logCtx ->
            setContentView(R.layout.activity_in_app_pass)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            intent?.takeIf {
                it.hasExtra("DATA_KEY")
            }?.run {
                deepLinkData = getStringExtra("DATA_KEY")
            }
            logCtx.addValue("deepLinkData", deepLinkData)

            intent?.takeIf {
                it.hasExtra("TOKEN_KEY")
            }?.run {
                customAuthToken = getStringExtra("TOKEN_KEY")
            }
            // Only record whether a token was passed, never the token itself
            logCtx.addValue("customAuthToken", customAuthToken?.let { "<redacted>" })
            webView = findViewById(R.id.webView)
            progressBar = findViewById(R.id.progressBar)

            // Must run before any increaseBrightness so that the restore in onPause writes the
            // user's own values rather than the defaults.
            fetchDeviceBrightnessValue()
            passJsHandler = InAppPassJsHandlerImpl(this)
            webView?.run {
                settings?.run {
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    displayZoomControls = false
                    cacheMode= WebSettings.LOAD_CACHE_ELSE_NETWORK
                    loadsImagesAutomatically = true
                    builtInZoomControls = false
                }
            }
            webView?.webChromeClient = WebChromeClient()

            webView?.webViewClient = webViewClient
            // Starts the fetch last, once the WebView is configured, because the result is loaded
            // into it.
            reloadPage()
        })
    }

    override fun onInAppPassFetched(isSuccess: Boolean, message: String, html: String?, logCtx: ExecutionContext) {
        // Success needs both the flag and non-empty HTML; anything else shows the fixed error text
        // and logs message.
        if (isSuccess && !html.isNullOrEmpty()) {
            // The pass is not shown while the info page is open
            if(!isInfoPage) {
                 // WebView and view changes must happen on the UI thread, and the caller's thread
                 // is not given.
                 runOnUiThread {
                     progressBar?.visibility = View.GONE
                     webView?.let { webView ->
                         webView.webViewClient = InAppPassPageClient(logCtx, this, webView)
                         webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
                     }
                 }
            } else {
                logCtx.d("isInfoPage=false, not loading the pass")
            }
        } else {
            runOnUiThread {
                webView?.loadDataWithBaseURL(
                    "",
                    "<p style=\"text-align:center; font-size: 2.4rem;\">Oops! We couldn't retrieve your in-app pass right now.<br /> Please try login again.</p>",
                    "text/html", "UTF-8", ""
                )
                progressBar?.visibility = View.GONE
            }
            logCtx.e("Page load failed error: $message")
        }
    }

    override fun onBackPressed() {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            // On the info page, back runs the page's goBackButtonClicked script instead of
            // closing; isInfoPage stays true until something such as InAppPassGoBackClick clears
            // it.
            if (isInfoPage){
                webView?.loadUrl("javascript:goBackButtonClicked()")
            } else {
                super.onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            // Disables JavaScript and drops the reference before super.onDestroy, so no further
            // script runs through this field.
            if (webView != null) {
                webView?.settings?.apply {
                    javaScriptEnabled = false
                }
                webView = null
            }
        })
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            // Added on every resume and removed on every pause, so the page reaches the handler as
            // LavaJSInterface only while in the foreground.
            passJsHandler?.let {
                webView?.addJavascriptInterface(it, lavaJsInterface)
            }
            // Example: returning from the write-settings screen with permission granted and the
            // flag set raises brightness to 255.
            if (hasSettingPermission() && isShowMaxBrightnessCallTriggered) {
                increaseBrightness()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            // Dismisses only the settings dialog; the retry dialog is not tracked.
            mAlert?.dismiss()
            // Restores the values saved in onCreate, whether or not increaseBrightness ran.
            if (hasSettingPermission()) {
                decreaseBrightness()
            }
            webView?.removeJavascriptInterface(lavaJsInterface)
        })
    }

    internal fun loadUrl(url: String, logContext: ExecutionContext) {
        // Empty URLs are logged and dropped; other URLs open in a Custom Tab outside the WebView.
        if (TextUtils.isEmpty(url)) {
            logContext.e("url is null")
            return
        }
        CustomTabsIntent.Builder().build().run {
            launchUrl(this@InAppPassActivity, Uri.parse(url))
        }
    }

    private fun reloadPage() {
        // Passes this activity as the InAppPassListener whose onInAppPassFetched takes the result;
        // the retry button also comes here.
        InAppPassManager.instance.loadPass(this@InAppPassActivity)
    }

    fun requestSettingPermission() {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            // Opens the system write-settings screen for this package; hasSettingPermission checks
            // the new grant on the next onResume.
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).setData(
                Uri.parse(
                    "package:$packageName"
                )
            ).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).apply {
                startActivity(this)
            }
        })
    }

    fun showOpenSettingDialog() {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            // Kept in mAlert and not cancelable, so it closes only through its buttons or in
            // onPause.
            mAlert = run {
                // Listener code 0 marks this settings dialog, while 1 marks the retry dialog.
                val builder = AlertDialog.Builder(ContextThemeWrapper(this@InAppPassActivity, R.style.alertDialog))
                    .setTitle("Oops!")
                    .setMessage("We're unable to adjust the brightness automatically because the necessary permissions are not enabled. Please provide the permission to modify the system settings.")
                    .setPositiveButton("Open Settings", InAppPassOpenSettingClickListener(this@InAppPassActivity, 0))
                    .setNegativeButton("Cancel", InAppPassDialogClickHandler(0))
                builder.setCancelable(false)
                builder.show()
            }
        })

    }

    /**
     * Retry reaches reloadPage through listener code 1; the dialog is not cancelable and not
     * stored, so onPause leaves it open.
     */
    fun showRetryAlert() {
        val dialogBuilder =
            androidx.appcompat.app.AlertDialog.Builder(ContextThemeWrapper(this, R.style.alertDialog))
                .setTitle("Connection Error")
                .setMessage("Cannot establish network connection")
                .setPositiveButton(R.string.retry, InAppPassOpenSettingClickListener(this, 1))
                .setNegativeButton(android.R.string.cancel, InAppPassDialogClickHandler(1))

        dialogBuilder.setCancelable(false)
        dialogBuilder.show()
    }

    private fun fetchDeviceBrightnessValue() {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            // Falls back to DEFAULT_BRIGHTNESS if the setting is absent.
            mBrightness =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, DEFAULT_BRIGHTNESS)
            // This call has no default, so a missing mode setting throws; mBrightness has already
            // been assigned by then.
            mIsAdaptiveBrightnessEnabled =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
        })
    }

    fun decreaseBrightness() {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            Settings.System.putInt(
                contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                mIsAdaptiveBrightnessEnabled
            )
            Settings.System.putInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, mBrightness
            )
        })

    }

    fun increaseBrightness() {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            // Automatic mode is switched to manual (0) first so the fixed level applies; the saved
            // mode is written back on pause.
            if (mIsAdaptiveBrightnessEnabled == 1) {
                Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
            }
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS)
        })
    }

    fun hasSettingPermission(): Boolean {
        // Settings.System.canWrite reports the write permission; a null result from retVal becomes
        // false.
        return Wrapper.retVal(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            Settings.System.canWrite(applicationContext)
        }, ErrorMode.CATCH_EXCEPTIONS, defaultValue = true) ?: false
    }

    companion object {
        private const val DEFAULT_BRIGHTNESS = 127
        private const val MAX_BRIGHTNESS = 255

        /**
         * Static dialog callbacks: the settings and retry buttons delegate to the activity, and
         * both cancel buttons only cancel the dialog.
         */
        @JvmStatic
        fun onOpenSettingClicked(activity: InAppPassActivity, dialog: DialogInterface, which: Int) = activity.requestSettingPermission()

        @JvmStatic
        fun onOpenSettingCancelled(dialog: DialogInterface, which: Int) = dialog.cancel()

        @JvmStatic
        fun onRetryClicked(activity: InAppPassActivity, dialog: DialogInterface, which: Int) = activity.reloadPage()

        @JvmStatic
        fun onRetryCancelled(dialog: DialogInterface, which: Int) = dialog.cancel()
    }

}
