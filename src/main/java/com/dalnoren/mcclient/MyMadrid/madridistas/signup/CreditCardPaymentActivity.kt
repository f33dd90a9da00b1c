/*
 * Renders payment HTML passed in through startForResult inside a JavaScript-enabled WebView and
 * reports the outcome to the calling activity. The page calls paymentResult on the object
 * registered as "Android". That method parses the JSON argument and hands a boolean to
 * sendResultToCaller, which sets RESULT_OK or RESULT_CANCELED and finishes. The caller tells this
 * result apart from others by REQUEST_CODE.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.BaseActivity
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.utils.findView
import org.json.JSONObject

@Trackable(name = "NewMadridistaCreditCardPaymentView")
class CreditCardPaymentActivity : BaseActivity() {

    private val webView: WebView by findView(R.id.webView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_madridistas_credit_card_payment)

        with(webView) {
            settings.apply {
                javaScriptEnabled = true
            }
            // Scripts in the loaded page reach WebAppInterface under the global name Android,
            // which exposes only the annotated paymentResult.
            addJavascriptInterface(WebAppInterface(), "Android")
            webViewClient = WebViewClient()
        }

        // Without the extra, nothing is loaded.
        intent.getStringExtra(EXTRA_HTML)?.let { html ->
            webView.loadDataWithBaseURL(null, html, "text/html", Charsets.UTF_8.name(), null)
        }
    }

    /**
     * Receives the payment result reported by the page's JavaScript.
     */
    inner class WebAppInterface {

        @JavascriptInterface
        fun paymentResult(param: String) {
            try {
                val json = JSONObject(param)
                val result = json.optString("result")

                // Only the string "true" counts as success. For example, {"result":"true"} or
                // {"result":true} gives RESULT_OK, while a missing key yields an empty string and
                // so a cancel.
                val isPaymentSuccessful = result == "true"
                sendResultToCaller(isPaymentSuccessful)
            } catch (e: Exception) {
                // Malformed JSON ends as a cancel rather than leaving the screen open.
                sendResultToCaller(false)
            }
        }
    }

    private fun sendResultToCaller(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        setFinishingFromUserInteraction(true)
        finish()
    }

    companion object {

        private const val EXTRA_HTML = "extra:html"

        const val REQUEST_CODE = 49812

        fun startForResult(activity: Activity, html: String) {
            activity.startActivityForResult(
                    Intent(activity, CreditCardPaymentActivity::class.java)
                            .putExtra(EXTRA_HTML, html),
                    REQUEST_CODE)
        }
    }
}
