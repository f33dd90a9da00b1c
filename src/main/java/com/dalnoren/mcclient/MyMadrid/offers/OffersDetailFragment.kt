/*
 * Shows one offer's content. loadData asks the DigitalPlatformClient contents handler for the item
 * whose id came in the fragment arguments, with this fragment as the listener. A successful reply
 * reaches onResponse, which logs an OpenNewEvent and fills the title, header image and web view. A
 * failure reaches onError, which swaps the loading view for the error view. initViews makes tapped
 * links open in the external browser and, on tablets, shifts the app bar to half collapsed once it
 * is laid out.
 */
package com.dalnoren.mcclient.MyMadrid.offers

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.OpenNewEvent
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getImageUrl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.contents.Content
import com.microsoft.mdp.sdk.service.ServiceResponseListener

@Trackable(name = "OffersDetail")
class OffersDetailFragment : RealMadridFragment(), ServiceResponseListener<Content> {

    private val ivContent by findView<ImageView>(R.id.ivContent)
    private val tvContentTitle by findView<TextView>(R.id.tvContentTitle)
    private val contentWebView by findView<WebView>(R.id.contentWebView)
    private val viewLoading by findView<View>(R.id.loadingView)
    private val viewError by findView<ErrorView>(R.id.errorView)
    private val appBarLayout by findView<AppBarLayout>(R.id.appBarLayout)

    /**
     * Read once on first access; null when the arguments are missing, lack the key or hold a
     * non-String value.
     */
    private val idContent: String? by lazy {
        arguments?.get("IdContent") as? String
    }

    private var viewTitle: String? = null
    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle
    }

    override fun getViewTitle(): String? = getString(R.string.OffersHeaderUpper)
    /**
     * Hands the content id out as this screen's parameters; null when no id was passed.
     */
    override fun getParameters(): String? {
        return idContent
    }
    
    override fun getLayout(): Int = R.layout.fragment_offers_detail

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // A transparent web view lets the layout behind it show around the HTML.
        contentWebView.setBackgroundColor(Color.TRANSPARENT)
        // Links inside the content open in the browser instead of the web view
        contentWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                BrowserHandler.openBrowser(requireContext(), request?.url?.toString())
                // Returning true tells the WebView not to navigate itself, so it keeps showing the
                // offer.
                return true
            }
        }
        setAppBarLayoutOffset()
    }
    
    override fun loadData() {
        // A missing id is still sent, as an empty string, rather than skipping the request; the
        // returned call is wrapped with toCancelable and registered through addCancelable.
        addCancelable(
            DigitalPlatformClient.getInstance().contentsHandler.getContentItem(
                idContent ?: "",
                this
            ).toCancelable()
        )
    }

    override fun onResponse(response: Content) {
        // The analytics event is sent before any view changes, using the raw title, type, locale
        // and published date.
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(
            OpenNewEvent(
                response.title,
                response.type?.toString(),
                response.localeId,
                response.publishedDate
            )
        )
        viewLoading.gone()
        // The title may hold HTML markup or entities, so it is parsed; a null title leaves the
        // text empty.
        tvContentTitle.text = response.title?.let {
            Html.fromHtml(it)
        } ?: emptyString()
        ivContent.loadImage(response.getImageUrl())
        // The description is HTML rendered as inline data in UTF-8, with empty base and history
        // URLs.
        contentWebView.loadDataWithBaseURL(
            emptyString(),
            response.description,
            "text/html",
            Charsets.UTF_8.name(),
            emptyString()
        )
    }

    override fun onError(e: DigitalPlatformClientException) {
        // Only the loading and error views change; the title, image and web view keep whatever
        // they showed before.
        viewLoading.gone()
        viewError.visible()
    }

    // On tablets the app bar starts half collapsed
    private fun setAppBarLayoutOffset() {
        if (requireContext().isTablet) {
            // post defers the work until the bar is laid out so totalScrollRange is known; with a
            // range of 400 px the offset becomes -200. The as? casts make this do nothing when the
            // layout params carry no AppBarLayout.Behavior.
            appBarLayout.post {
                ((appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)
                    ?.behavior as? AppBarLayout.Behavior)
                    ?.setTopAndBottomOffset(-appBarLayout.totalScrollRange / 2)
            }
        }
    }
}
