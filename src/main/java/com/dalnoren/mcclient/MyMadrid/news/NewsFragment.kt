/*
 * Shows a paged feed of news Content of one type, mixing two banner ads into the first page.
 * loadData fetches the first page, inserts the ads and hands the mixed list to the adapter. The
 * infinite scroll listener then fetches later pages through the same loadNewsPage while the last
 * response reports more results. currentPage is the state shared by these paths: it picks the next
 * page number and gates load-more. Tapping an item logs an insights trigger and opens the detail
 * screen; sharing hands the content to the share handler.
 */
package com.dalnoren.mcclient.MyMadrid.news

import android.os.Bundle
import android.view.View

import com.google.android.gms.ads.AdSize
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdConfig
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler
import com.dalnoren.mcclient.MyMadrid.insights.helper.ContentShareHelper
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.social.RealMadridContentShareHandler
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isBasket
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFootball
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isWomenFootball
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.GridRecyclerView
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.contents.Content
import com.microsoft.mdp.sdk.model.contents.PagedContent
import com.microsoft.mdp.sdk.service.ServiceResponseListener

@Trackable(name = "News")
class NewsFragment : RealMadridFragment() {
    companion object {
        private const val TOP_ADVERTISEMENT_INDEX = 0
        private const val CENTER_ADVERTISEMENT_INDEX_PHONE = 2
        private const val CENTER_ADVERTISEMENT_INDEX_TABLET = 4
    }

    private val rvNews: GridRecyclerView by findView(R.id.rvNews)
    private val loadingView: View by findView(R.id.loadingView)
    private val errorView: View by findView(R.id.errorView)
    /**
     * Taken from the "ContentType" argument when it is present and a String; it overrides the
     * sport-based default below.
     */
    private val externalContentType: String? by lazy { arguments?.get("ContentType") as? String }

    private var viewTitle: String? = null
    /**
     * Last page response, or null before the first response and after any error.
     */
    private var currentPage: PagedContent? = null

    /**
     * Recomputed on every access, and the flags are tested in order, so the first true one wins.
     */
    private val contentType: String get() = externalContentType ?: with(context) {
        when {
            isFootball -> "FootBallNews"
            isBasket -> "BasketNews"
            isWomenFootball -> "WomenFootBallNews"
            else -> ""
        }
    }
    private val adapter: NewsAdapter by lazy {
        NewsAdapter(lifecycle, { onNewClicked(it) }, { onNewShared(it) })
    }

    /**
     * Set to -1 so it matches no index until loadData places the center banner; before that only
     * the top banner satisfies the tablet section predicate.
     */
    private var centerAdvertisementIndex = -1

    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle
    }

    override fun getViewTitle(): String? = getString(R.string.News)

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        if (context.isTablet) {
            // On tablets the two banner positions are flagged as sections, so the ads are treated
            // apart from the news cells.
            rvNews.sectionDelegate = GridRecyclerView.sectionDelegate { index ->
                index == TOP_ADVERTISEMENT_INDEX || index == centerAdvertisementIndex
            }
            rvNews.addItemDecoration(EmptySpaceDividerItemDecoration(dip(2), 0))
        }
        rvNews.addOnScrollListener(object : InfiniteRecyclerViewListener(rvNews.layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                val currentPageTmp = currentPage
                // A null page or a null hasMoreResults both fail the == true check, so no request
                // is sent after an error or on the last page.
                if (currentPageTmp?.hasMoreResults == true) {
                    loadingView.visible()
                    loadNewsPage { onPageLoaded(it) }
                }
            }
        })
        rvNews.adapter = adapter
    }

    override fun loadData() {
        loadNewsPage { page ->
            loadingView.gone()
            val newsList = page?.results ?: listOf()
            if (newsList.isEmpty()) {
                errorView.visible()
            } else {
                val items = mutableListOf<Any>()
                items.addAll(newsList)
                // The top banner goes in first, so the center index below counts it. For example,
                // on a phone with one news item the list is [ad, news], size 2, and index 2
                // appends the center banner at the end.
                items.add(TOP_ADVERTISEMENT_INDEX,
                        AdvertisementItem(DfpAdsHandler.createDfpAdConfig(context, "news", "banner_top",
                                if (context.isTablet) listOf(AdSize.LEADERBOARD) else listOf(AdSize.BANNER))))
                // The center banner is placed at the end when there are too few items
                centerAdvertisementIndex = (if (context.isTablet) CENTER_ADVERTISEMENT_INDEX_TABLET else CENTER_ADVERTISEMENT_INDEX_PHONE)
                        .let { index -> if (index > items.size) items.size else index }
                // On a tablet with two news items the list has size 3, so index 4 is clamped to 3
                // and the banner is appended.
                items.add(centerAdvertisementIndex,
                        AdvertisementItem(DfpAdsHandler.createDfpAdConfig(context, "news", "banner_center",
                                if (context.isTablet) listOf(AdSize.LEADERBOARD) else listOf(AdSize.BANNER))))
                adapter.onItems(items)
                rvNews.scheduleLayoutAnimation()
            }
        }
    }

    private fun loadNewsPage(callback: (PagedContent?) -> Unit) {
        // Requests page currentPage + 1, which is page 1 when currentPage is null. The call is
        // wrapped and passed to addCancelable so the fragment can cancel it.
        addCancelable(MdpCancelable(DigitalPlatformClient.getInstance().contentsHandler.getAllContentItemsByType(
                contentType, context.language, (currentPage?.currentPage ?: 0) + 1,
                object : ServiceResponseListener<PagedContent> {
                    override fun onResponse(response: PagedContent) {
                        currentPage = response
                        callback(currentPage)
                    }

                    // The callback receives null, which both callers treat as an empty page and
                    // show the error view. The next request restarts at page 1.
                    override fun onError(error: DigitalPlatformClientException) {
                        currentPage = null
                        callback(currentPage)
                    }
                })))
    }

    /**
     * Unlike loadData, this path inserts no ads and passes only the page's Content items to the
     * adapter.
     */
    fun onPageLoaded(page: PagedContent?) {
        loadingView.gone()
        val newsList = page?.results ?: listOf()
        if (newsList.isEmpty()) {
            errorView.visible()
        } else {
            adapter.onItems(newsList)
        }
    }

    fun onNewClicked(content: Content) {
        // The trigger is recorded before navigating, tagged with the content id.
        BITracker.setTrigger(insightsTrigger {
            setTriggeredBy("News_Detail")
            setFromParams(content.idContent)
        })
        navigationHandler?.navigate(AppDestinations.Destination.NEWS_DETAIL,
                bundleOf("IdContent" to content.idContent))
    }

    fun onNewShared(content: Content) {
        RealMadridContentShareHandler(context, content, null).share(8)
        ContentShareHelper("News").onContentShared(content)
    }

    override fun getLayout(): Int = R.layout.fragment_news

    /**
     * Wraps an ad config so the adapter's list of Any can tell banner rows apart from Content
     * rows.
     */
    class AdvertisementItem(val dfpAdConfig: DfpAdConfig)
}
