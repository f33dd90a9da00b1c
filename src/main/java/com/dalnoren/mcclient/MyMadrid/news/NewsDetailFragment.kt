/*
 * Shows one news item fetched by its content id. loadData asks the platform client's contents
 * handler for the item, and onResponse fills the header, the HTML body in a WebView, a horizontal
 * image strip, a full-screen carousel and a related-news list that RelatedNewsTask fills through a
 * callback. initViews sets up the views before any data arrives: it ties the ad views to the
 * lifecycle, sends WebView link taps to the browser handler and recolours the share icon as the
 * app bar collapses. Taps on videos and related items first record a BI trigger, then open the
 * video player or another detail screen. onError only swaps the loading view for the error view.
 */
package com.dalnoren.mcclient.MyMadrid.news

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.material.appbar.AppBarLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.activities.VideoPlayerActivity
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler
import com.dalnoren.mcclient.MyMadrid.insights.helper.ContentLikeHelper
import com.dalnoren.mcclient.MyMadrid.insights.helper.ContentShareHelper
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.OpenNewEvent
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.social.RealMadridContentShareHandler
import com.dalnoren.mcclient.MyMadrid.utils.AppBarLayoutCollapseListener
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getHasVideo
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getImageUrl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.RipplePaletteImageTarget
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.views.NewsImageCarouselView
import com.dalnoren.mcclient.MyMadrid.views.ShareView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.contents.Content
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * The fragment is its own content listener, so getContentItem reports back through onResponse or
 * onError on this instance.
 */
@Trackable(name = "NewsDetail")
class NewsDetailFragment : RealMadridFragment(), ServiceResponseListener<Content> {

    private var viewTitle: String? = null

    override fun getViewTitle(): String? = getString(R.string.News)

    override fun setViewTitle(title: String?) {
        viewTitle = title
    }

    /**
     * The content id read from the arguments is also used as the tracking parameters. It is null
     * when the argument is missing.
     */
    override fun getParameters() = idContent

    /**
     * These delegated views are read in initViews and later callbacks, once the layout returned by
     * getLayout exists.
     */
    private val ivContent: ImageView by findView(R.id.ivContent)
    private val tvContentTitle: TextView by findView(R.id.tvContentTitle)
    private val tvContentDescription: TextView by findView(R.id.tvContentDescription)
    private val ivShare: ShareView by findView(R.id.ivShare)
    private val ivPlay: View by findView(R.id.ivPlay)
    private val contentWebView: WebView by findView(R.id.contentWebView)
    private val adViewCenter: AdvertisementView by findView(R.id.adViewCenter)
    private val adViewBottom: AdvertisementView by findView(R.id.adViewBottom)
    private val tvRelatedNewsLabel: TextView by findView(R.id.tvRelatedNewsLabel)
    private val rvRelatedNews: RecyclerView by findView(R.id.rvRelatedNews)
    private val viewLoading: View by findView(R.id.loadingView)
    private val viewError: ErrorView by findView(R.id.errorView)
    private val rvImages: RecyclerView by findView(R.id.rvImages)
    private val newsImageCarouselView: NewsImageCarouselView by findView(R.id.newsImageCarouselView)
    private val appBarLayout: AppBarLayout by findView(R.id.appBarLayout)

    override fun getLayout(): Int = R.layout.fragment_news_detail
    /**
     * The safe cast gives null for a missing or non-String IdContent, and loadData then requests
     * an empty id.
     */
    private val idContent: String? by lazy { arguments?.get("IdContent") as? String }
    /**
     * Created on first use. Because onDestroy calls cancel on it, the task is also created there
     * if no response ever arrived.
     */
    private val relatedNewsTask by lazy { RelatedNewsTask() }
    /**
     * map(response) is called twice per response: once for the strip adapter and once for the
     * carousel.
     */
    private val newAssetMapper = NewAssetMapper()

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Both ad views observe the fragment lifecycle, so they get its lifecycle events without
        // explicit calls here.
        lifecycle.addObserver(adViewCenter)
        lifecycle.addObserver(adViewBottom)
        tvRelatedNewsLabel.text = getString(R.string.RelatedNewsTitle)
        rvImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Related items are separated by a dip(2) spacing decoration.
        rvRelatedNews.addItemDecoration(EmptySpaceDividerItemDecoration(dip(2), 0))
        // Transparent so the layout behind the HTML body shows through.
        contentWebView.setBackgroundColor(Color.TRANSPARENT)
        // Links inside the article body are handed to the browser handler
        contentWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?): Boolean {
                BrowserHandler.openBrowser(context, request?.url?.toString())
                // Returning true stops the WebView from loading the URL itself, so tapped links
                // never replace the article body.
                return true
            }
        }
        // Both slots use the same newsdetail section and differ only by slot name. Tablets request
        // a leaderboard and phones a standard banner.
        adViewCenter.setConfig(DfpAdsHandler.createDfpAdConfig(context, "newsdetail", "banner_center",
                listOf(if (context.isTablet) AdSize.LEADERBOARD else AdSize.BANNER)))
        adViewBottom.setConfig(DfpAdsHandler.createDfpAdConfig(context, "newsdetail", "banner_bottom",
                listOf(if (context.isTablet) AdSize.LEADERBOARD else AdSize.BANNER)))
        // Only schedules the tablet offset; the actual change happens in a posted runnable after
        // layout.
        setAppBarLayoutOffset()
        // When the bar is fully collapsed the icon is tinted black. In every other status it is
        // tinted white.
        appBarLayout.addOnOffsetChangedListener(AppBarLayoutCollapseListener { status ->
            when (status) {
                AppBarLayoutCollapseListener.Status.COLLAPSED -> ivShare.setColorFilter(context.color(R.color.black))
                else -> ivShare.setColorFilter(context.color(R.color.white))
            }
        })
    }

    override fun loadData() {
        // The request is wrapped and registered through addCancelable so it can be cancelled with
        // the fragment. Its result comes back through onResponse or onError.
        addCancelable(DigitalPlatformClient.getInstance().contentsHandler.getContentItem(idContent ?: "", this).toCancelable())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any related-news work started in onResponse.
        relatedNewsTask.cancel()
    }

    override fun onResponse(response: Content) {
        // Records the open with title, type, locale and publish date. A null type is passed as
        // null, not as a string.
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(OpenNewEvent(response.title, response.type?.toString(), response.localeId, response.publishedDate))
        viewLoading.gone()
        // Title and description may contain HTML markup. A null value shows as an empty string.
        tvContentTitle.text = response.title?.let { Html.fromHtml(it) } ?: emptyString()
        tvContentDescription.text = response.description?.let { Html.fromHtml(it) } ?: emptyString()
        // Only items with video get the play overlay, the palette target and the click listener.
        // Other items just load the image, with no click listener set here.
        ivPlay.toggleVisibility(response.getHasVideo())
        if (response.getHasVideo()) {
            ImagesHandler.loadImage(ivContent, response.getImageUrl(), RipplePaletteImageTarget(ivContent))
            ivContent.setOnClickListener { onVideoClicked(response) }
        } else {
            ivContent.loadImage(response.getImageUrl())
        }
        // Only the first body block is rendered. A null or empty body list leaves the WebView
        // empty. The HTML loads as UTF-8 with an empty base URL and history URL.
        response.body?.firstOrNull()?.body?.let {
            contentWebView.loadDataWithBaseURL(
                emptyString(), it, "text/html", Charsets.UTF_8.name(), emptyString()
            )
        }
        // Sharing is wired only when the content has a link id. Without one, the share icon gets
        // no click listener here.
        response.linkId?.let {
            ivShare.setOnClickListener { shareContent(response) }
        }

        // The label and list become visible only for a non-empty result, but the adapter is set in
        // both cases, with an empty list otherwise.
        relatedNewsTask.execute(response) { relatedNews ->

            if (relatedNews.isNotEmpty()) {
                tvRelatedNewsLabel.visible()
                rvRelatedNews.visible()
            }

            // Related items reuse this fragment's click, like and share methods. Sharing a related
            // item therefore goes through shareContent with that item.
            val helper = ContentLikeHelper("NewsDetail")
            val adapter = RelatedNewsAdapter(::onRelatedNewClicked, helper::onContentLiked,
                    ::shareContent)
            rvRelatedNews.adapter = adapter
            adapter.onItems(relatedNews)
        }

        // The strip and the carousel are both fed from the mapping of the same response, so the
        // index i passed to setCurrentItem points at the matching carousel asset.
        val newsDetailImagesAdapter = getNewsDetailImagesAdapter(response)
        newsDetailImagesAdapter.onAssets(newAssetMapper.map(response))
        rvImages.adapter = newsDetailImagesAdapter
        rvImages.scheduleLayoutAnimation()

        newsImageCarouselView.setAssets(newAssetMapper.map(response))
        newsImageCarouselView.onVideoClicked = { onVideoClicked(response) }
        // Closing fades the carousel to transparent and hides it when the fade ends. The image
        // click in getNewsDetailImagesAdapter reverses this.
        newsImageCarouselView.onCloseClicked = {
            newsImageCarouselView
                    .animate()
                    .alpha(0f)
                    .withEndAction { newsImageCarouselView.gone() }
        }
    }

    override fun onError(e: DigitalPlatformClientException) {
        viewLoading.gone()
        // The error view replaces the spinner, and nothing here retries the request.
        viewError.visible()
    }

    fun shareContent(content: Content) {
        RealMadridContentShareHandler(context, content, null)
                .share(8)
        // The share is recorded under the NewsDetail screen right after the share flow is started.
        ContentShareHelper("NewsDetail").onContentShared(content)
    }

    private fun getNewsDetailImagesAdapter(content: Content) =
            NewsDetailImagesAdapter { i, newsAsset ->
                if (newsAsset?.videoUrl != null) {
                    onVideoClicked(content)
                } else {
                    BITracker.trackBusinessNavigationAtOnce(
                            "News_Image",
                            "NewsDetail",
                            null,
                            null,
                            content.idContent,
                            null,
                            "Image",
                            null,
                            null,
                            newsAsset?.imageUrl
                    )
                    // The carousel is made visible when the fade-in starts and animates up from
                    // its current alpha, which is 0 after a close.
                    newsImageCarouselView
                            .animate()
                            .alpha(1f)
                            .withStartAction { newsImageCarouselView.visible() }
                    newsImageCarouselView.setCurrentItem(i)
                }
            }

    private fun onVideoClicked(content: Content) {
        // The trigger is recorded first. The player activity then starts with the whole Content
        // under the VideoUrl key.
        BITracker.setTrigger(insightsTrigger {
            triggeredBy = "News_Video"
            fromParams = content.idContent
        })
        VideoPlayerActivity.start(context, bundleOf(
                "VideoUrl" to content,
                "videoFromView" to "noticias"
        ))
    }

    /**
     * Opens another detail screen whose IdContent argument is the related item's id. If
     * navigationHandler is null, nothing happens.
     */
    fun onRelatedNewClicked(content: Content) {
        BITracker.setTrigger(insightsTrigger {
            triggeredBy = "News_Detail"
            fromParams = content.idContent
        })
        navigationHandler?.navigate(
                AppDestinations.Destination.NEWS_DETAIL,
                bundleOf("IdContent" to content.idContent)
        )
    }

    // On tablets the app bar starts half collapsed
    private fun setAppBarLayoutOffset() {
        if (context.isTablet) {
            // Posted so that the offset is set after layout, when totalScrollRange is known. For
            // example, a range of 400 px gives an offset of -200, which is half collapsed.
            appBarLayout.post {
                val layoutParams = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
                // If the layout params or the behavior are not of the expected types, the safe
                // casts give null and the offset is left unchanged.
                val behavior = layoutParams?.behavior as? AppBarLayout.Behavior
                behavior?.setTopAndBottomOffset(-appBarLayout.totalScrollRange / 2)
            }
        }
    }
}
