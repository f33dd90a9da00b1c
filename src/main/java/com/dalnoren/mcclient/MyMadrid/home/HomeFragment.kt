/*
 * Builds the home screen from a list of Home items that HomeItemsHandler delivers to this
 * fragment, which registers itself as an androidx Observer. Each onChanged call pairs news and ad
 * items into groups and keeps only groups of the current sport. For each kept group it asks
 * HomePlaceholderFactory for a view, adding it to the main list and, when the layout has one, to a
 * right-hand list. Pull-to-refresh runs onRefresh and then update, which cancels and detaches the
 * current placeholders, empties both lists and asks HomeItemsHandler to reload. onResume and
 * refresh forward impression events and refresh calls to the child views that implement those
 * interfaces.
 */
package com.dalnoren.mcclient.MyMadrid.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.base.SportAware
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler
import com.dalnoren.mcclient.MyMadrid.home.model.HomeItemsGroup
import com.dalnoren.mcclient.MyMadrid.home.placeholders.DeepLinkingHomePlaceholder
import com.dalnoren.mcclient.MyMadrid.home.placeholders.HomePlaceholderFactory
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.forEach
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.sportType
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFootball
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isWomenFootball
import com.dalnoren.mcclient.MyMadrid.utils.handlers.HomeItemsHandler
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Refreshable
import com.dalnoren.mcclient.MyMadrid.views.AdPrintableView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.microsoft.mdp.sdk.model.apps.Home

@SportAware
@Trackable(name = "Home")
class HomeFragment : RealMadridFragment(), SwipeRefreshLayout.OnRefreshListener, Refreshable,
    Observer<List<Home>?> {

    /**
     * Starts false and is only ever set to true, in update, so after the first pull-to-refresh
     * every later placeholder update call receives true.
     */
    private var cleanCache = false
    private val refreshLayout by findView<SwipeRefreshLayout>(R.id.refresh_layout)
    private val list by findView<LinearLayout>(R.id.list)
    /**
     * Nullable because the layout may not contain R.id.listRight; every use goes through ?. so a
     * single-column layout skips the right list.
     */
    private val listRight by findView<LinearLayout?>(R.id.listRight)
    private val loading by findView<View>(R.id.loading)
    private val error by findView<ErrorView>(R.id.error)
    private val animatedBannerView by findView<HomeAnimatedBannerView>(R.id.animatedBannerView)
    /**
     * One-shot flag: the first onChanged that finds a qualifying deep-linking item clears it, so
     * the animated banner is configured at most once per fragment instance.
     */
    private var showAnimatedBanner = true

    override fun getLayout(): Int = R.layout.activity_home

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        refreshLayout.setOnRefreshListener(this)
    }

    override fun loadData() {
        // The fragment passes itself as both lifecycle owner and observer, so the loaded lists
        // arrive in onChanged.
        HomeItemsHandler.observe(this, this)
    }

    override fun onResume() {
        super.onResume()
        // Children that are not AdPrintableView are skipped by the as? cast and send nothing.
        list.forEach() { v ->
            val homePlaceholder = v as? AdPrintableView
            homePlaceholder?.sendImpressionEvent()
        }
        listRight?.let {
            it.forEach() { v ->
                val homePlaceholder = v as? AdPrintableView
                homePlaceholder?.sendImpressionEvent()
            }
        }

    }

    override fun onChanged(homes: List<Home>?) {
        loading.gone()
        refreshLayout.isRefreshing = false
        // A null list shows the error view. An empty list hides it, but the takeIf below then
        // builds no views at all.
        if (homes == null) {
            error.visible()
        } else {
            error.gone()
        }

        // NEWS_MULTIPLE items take the ADSERVER items sharing their order and sport; a standalone
        // ADSERVER item is only kept when no NEWS_MULTIPLE item shares its order and sport
        val groups = mutableListOf<HomeItemsGroup>()
        // Example: items [NEWS_MULTIPLE order 3 football, ADSERVER order 3 football, ADSERVER
        // order 5 football] give two groups. The first is the news item with the order-3 ad
        // attached, and the second is the order-5 ad alone. The order-3 ad gets no group of its
        // own. Two NEWS_MULTIPLE items with the same order and sport would each receive the same
        // ad list.
        homes?.forEach { itemHome ->
            if (itemHome.idService == "NEWS_MULTIPLE") {
                val listAdserver = mutableListOf<Home>()
                homes.forEach { item ->
                    if (item.idService == "ADSERVER" && (itemHome.order == item.order) && (item.sportType == itemHome.sportType)) {
                        listAdserver.add(item)
                    }
                }
                groups.add(HomeItemsGroup(itemHome, listAdserver))
            } else if (itemHome.idService == "ADSERVER") {
                val lisNewsMultiple = mutableListOf<Home>()
                homes.forEach { item ->
                    if (item.idService == "NEWS_MULTIPLE" && itemHome.order == item.order && item.sportType == itemHome.sportType) {
                        lisNewsMultiple.add(item)
                    }
                }
                if (lisNewsMultiple.isEmpty()) {
                    groups.add(HomeItemsGroup(itemHome, null))
                }
            } else {
                groups.add(HomeItemsGroup(itemHome, null))
            }
        }

        // Grouping runs before the sport filter, so pairs are matched only on their own sportType.
        // If no group matches context.sportType, nothing is added.
        groups
            .takeIf(List<HomeItemsGroup>::isNotEmpty)
            ?.filter { it.mainItem.sportType == context.sportType }
            ?.let { sportHomes ->
                // Items without a column or in column 0 go to the main list, column 1 goes to the right list
                val mainHomes = sportHomes.filter { it.mainItem.column == null || it.mainItem.column == 0 }
                // Runs once for each non-empty result, before any placeholder of this pass is
                // built.
                DfpAdsHandler.clearAdServers()
                mainHomes
                    .mapNotNull {
                        // Groups for which the factory returns null leave no view behind.
                        HomePlaceholderFactory.buildPlaceholder(context, it, AuthDataStore.isGuestUser(context))
                    }
                    .forEach { placeholder ->
                        lifecycle.addObserver(placeholder)
                        list.addView(placeholder)
                        placeholder.update(cleanCache)
                    }
                listRight?.run {
                    sportHomes
                        .filter { it.mainItem.column == 1 }
                        .mapNotNull {
                            HomePlaceholderFactory.buildPlaceholder(
                                this@HomeFragment.context,
                                it,
                                AuthDataStore.isGuestUser(this@HomeFragment.context)
                            )
                        }
                        .map { placeholder ->
                            lifecycle.addObserver(placeholder)
                            this.addView(placeholder)
                            placeholder.update(cleanCache)
                        }
                }

                // Only the main column is searched, and only the first DEEP_LINKING item for which
                // needsToDisplayBannerWithHome is true counts.
                mainHomes
                    .firstOrNull {
                        it.mainItem.idService.startsWith("DEEP_LINKING") && DeepLinkingHomePlaceholder.needsToDisplayBannerWithHome(
                            it.mainItem,
                            context
                        )
                    }?.let { homeItemWithBanner ->
                        if (showAnimatedBanner.also { showAnimatedBanner = false }) {
                            // This placeholder is a separate instance just for the banner, apart
                            // from any view the factory built for the same item in the list.
                            val homePlaceholder =
                                DeepLinkingHomePlaceholder(context, homeItemWithBanner.mainItem)
                            val bannerAnimationDuration = DeepLinkingHomePlaceholder.bannerAnimationDuration(homeItemWithBanner.mainItem)
                            animatedBannerView.configure(homePlaceholder, bannerAnimationDuration)
                        }
                    }
            }

    }

    /**
     * Only forwards refresh to children that implement Refreshable. Unlike onRefresh, it neither
     * clears the lists nor reloads the items.
     */
    override fun refresh() {
        list.forEach() {v ->
            val homePlaceholder = v as? Refreshable
            homePlaceholder?.refresh()
        }

        listRight?.let {
            it.forEach() {v ->
                val homePlaceholder = v as? Refreshable
                homePlaceholder?.refresh()
            }
        }
    }

    override fun onRefresh() {
        BITracker.trackBusinessNavigationAtOnceSimple(
            "PullToRefresh",
            "Home",
            "Home"
        )
        // The tracking event is sent before the reload starts.
        update()
    }

    private fun update() {
        error.gone()
        loading.visible()
        // Set before HomeItemsHandler.update, so the placeholders built in the resulting onChanged
        // call receive true.
        cleanCache = true
        // Both football sports use rm_blue and rm_pink; every other sport uses rm_basket and
        // black.
        refreshLayout.setColorSchemeResources(
            when {
                context.isFootball -> {
                    R.color.rm_blue
                }
                context.isWomenFootball -> {
                    R.color.rm_blue
                }
                else -> {
                    R.color.rm_basket
                }
            },
            when {
                context.isFootball -> {
                    R.color.rm_pink
                }
                context.isWomenFootball -> {
                    R.color.rm_pink
                }
                else -> {
                    R.color.black
                }
            }
        )
        // Cancelling and removing observers before removeAllViews means detached placeholders stop
        // getting lifecycle callbacks.
        list.forEach() {
            (it as? Cancelable)?.cancel()
            (it as? LifecycleObserver)?.run(lifecycle::removeObserver)
        }
        listRight?.let {
            it.forEach() {
                (it as? Cancelable)?.cancel()
                (it as? LifecycleObserver)?.run(lifecycle::removeObserver)
            }
        }
        list.removeAllViews()
        listRight?.removeAllViews()
        // The reloaded list comes back through onChanged, which hides the loading view and stops
        // the refresh spinner.
        HomeItemsHandler.update(context)
    }
}
