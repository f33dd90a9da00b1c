/*
 * Shows a home block of news rows, each of which may carry an ad view. The constructor inflates
 * the layout, wires the view-all button and the recycler, and builds one AdServerPlaceholder for
 * each extra item of the group. update() picks a content type from the group's sport type and
 * requests highlight contents from DigitalPlatformClient. It then pairs the first results with ads
 * in order and submits the rows to MultipleNewsPlaceholderAdapter. Row taps and shares come back
 * through the two callbacks handed to the adapter.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.home.model.HomeItemsGroup
import com.dalnoren.mcclient.MyMadrid.insights.helper.HomeContentShareHelper
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.social.RealMadridContentShareHandler
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Refreshable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.contents.Content
import com.microsoft.mdp.sdk.model.contents.PagedContent
import com.microsoft.mdp.sdk.service.ServiceResponseListener

class MultipleNewsPlaceholder(context: Context, homeGroup: HomeItemsGroup) :
    HomePlaceholder(context, homeGroup),
    Refreshable {
    /**
     * Built with bound references to this placeholder's handlers, so the adapter reports taps and
     * shares back here and leaves navigation and tracking to this class.
     */
    private val adapter =
        MultipleNewsPlaceholderAdapter(
            onNewClicked = this::onNewClicked,
            onNewShared = this::onNewShared,
        )
    /**
     * Holds ads in extraItems order. update() hands them out front to back from a copy, so every
     * load starts with all ads.
     */
    private var adsItems: MutableList<AdServerPlaceholder> = mutableListOf()

    init {
        inflate(context, R.layout.view_home_ph_multiple_news, this)

        findViewById<TextView>(R.id.tvTitle).setText(R.string.News)
        findViewById<TextView>(R.id.tvTitle).isAllCaps = true
        findViewById<Button>(R.id.btViewAll).setText(R.string.ViewMoreNews)

        findViewById<RecyclerView>(R.id.rvNews).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvNews).adapter = adapter

        // Records the view-all trigger, with the group's order as its position, before navigating;
        // if no navigation handler is found from the context, only the trigger is set.
        findViewById<Button>(R.id.btViewAll).setOnClickListener {
            BITracker.setTrigger(
                insightsTrigger {
                    triggeredBy = "NEWS_MULTIPLE_ViewAll"
                    fromPosition = homeGroup.mainItem.order?.toString()
                },
            )
            context.findNavigationHandler()?.navigate(AppDestinations.Destination.NEWS)
        }
        // Each new ad is inserted at the front, and after each insert every ad built so far gets
        // update(false); extra items A, B, C leave the list as C, B, A.
        homeGroup.extraItems?.forEach { home ->
            adsItems.add(0, AdServerPlaceholder(context, home))
            adsItems.forEach { adServer ->
                adServer.update(false)
            }
        }

        // Reversing restores extraItems order, so C, B, A reads as A, B, C and the first ad goes
        // to the first news row; asReversed() gives a reversed view of the list built above.
        adsItems = adsItems.asReversed()
        findViewById<Button>(R.id.btViewAll).contentDescription = "Button_" + homeGroup.mainItem.idService
    }

    override fun update(forceUpdate: Boolean) {
        // Sport types 1, 2 and 3 each pick their own news type string; any other value, or a
        // missing group or item, falls to the else branch.
        val sportsTypeString =
            when (homeGroupItem?.mainItem?.sportType) {
                1 -> "FootBallNews"
                2 -> "BasketNews"
                3 -> "WomenFootBallNews"
                else -> ""
            }

        // The returned call is kept so that it can be registered as cancelable once the request
        // has started.
        val call =
            DigitalPlatformClient.instance.contentsHandler.getAllHighlightContentItemsByType(
                sportsTypeString,
                context.language,
                1,
                object : ServiceResponseListener<Any> {
                    override fun onResponse(response: Any) {
                        // Rows are capped at homeMultipleNewsLimit, so with a limit of 4 and 10
                        // results only the first 4 show; null results become an empty list, which
                        // clears the rows.
                        val list =
                            (response as PagedContent)
                                .results
                                ?.take(AppConfigurationHandler.getInstance().homeMultipleNewsLimit)
                                .orEmpty()

                        val contentItems = mutableListOf<ContentWithAd>()
                        // This is a copy of adsItems, so removeAt here leaves adsItems whole and
                        // each ad goes to one row per load. With 3 ads and 5 news, rows 1 to 3 get
                        // ads, rows 4 and 5 get none, and a later update starts with all ads again.
                        var adList = adsItems.toMutableList()

                        list.forEach { content ->
                            val ad = adList.firstOrNull()
                            contentItems.add(ContentWithAd(content = content, ad = ad))

                            if (adList.isNotEmpty()) {
                                adList.removeAt(0)
                            }
                        }

                        adapter.submitList(contentItems)
                    }

                    override fun onError(e: DigitalPlatformClientException) {
                        // On failure an empty list is submitted, so the block shows no rows
                        // instead of the previous ones; the loop below never runs, and adsItems is
                        // left as it is.
                        val list = emptyList<Content>()

                        val contentItems = mutableListOf<ContentWithAd>()
                        var adList = adsItems // Mutable list of ad server objects

                        list.forEach { content ->
                            val ad = adList.firstOrNull()

                            contentItems.add(ContentWithAd(content = content, ad = ad))
                            if (adList.isNotEmpty()) {
                                adList.removeAt(0) // Remove the used AdServer object
                            }
                        }

                        adapter.submitList(contentItems)
                    }
                },
            )
        // Wraps the call in MdpCancelable and registers it with the base class through
        // addCancelable.
        addCancelable(MdpCancelable(call))
    }

    override fun refresh() {
        update(false)
    }

    /**
     * Logs the detail trigger with the content id and the group's order, then opens the news
     * detail screen with that id under the IdContent key.
     */
    internal fun onNewClicked(content: Content) {
        BITracker.setTrigger(
            insightsTrigger {
                triggeredBy = "NEWS_MULTIPLE_Detail"
                fromParams = content.idContent
                fromPosition = homeGroupItem?.mainItem?.order?.toString()
            },
        )
        context.findNavigationHandler()?.navigate(
            AppDestinations.Destination.NEWS_DETAIL,
            bundleOf("IdContent" to content.idContent),
        )
    }

    /**
     * Starts the share through RealMadridContentShareHandler, then reports it to
     * HomeContentShareHelper with the group's order as its position; a missing group or order
     * passes a null position.
     */
    internal fun onNewShared(content: Content) {
        RealMadridContentShareHandler(context, content, null).share(8)
        val position = homeGroupItem?.mainItem?.order?.toString()
        HomeContentShareHelper(position, "Home", "News")
            .onContentShared(content)
    }
}
