/*
 * Shows a home-screen pager of matches, one page per item that the task returns, with a page
 * indicator under it. The placeholder parses its settings from the home parameters once, then each
 * update runs the data task, builds a new adapter and moves to a chosen starting page. Updates run
 * on refresh() and on every MatchUpdateEvent received between onStart and onStop. Match taps
 * either open the match area or open a ticket page in the browser, and the analytics trigger is
 * set before either one.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler
import com.dalnoren.mcclient.MyMadrid.deeplinking.DefaultDeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.home.model.NextGamesParameters
import com.dalnoren.mcclient.MyMadrid.home.model.NextGamesPlaceholderItemData
import com.dalnoren.mcclient.MyMadrid.home.tasks.NextGamesPlaceholderTask
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPager
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPagerDelegateAdapter
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.events.MatchUpdateEvent
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findFragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isAtLeastInPreMatch
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFinished
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPlaying
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPostponed
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.LoadingOverlayOwner
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Refreshable
import com.dalnoren.mcclient.MyMadrid.views.ArrayPagerAdapter
import com.microsoft.mdp.sdk.model.apps.Home
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Next games placeholder: a horizontally scrollable view pager for showing next matches.
 */
class NextGamesPlaceholder(context: Context, home: Home) : HomePlaceholder(context, home), Refreshable {

    private val viewPager by findView<InsightsTrackerViewPager>(R.id.viewPagerNextGames)

    private val indicator by findView<IndefinitePagerIndicator>(R.id.indicator)

    /**
     * If parsing returns null, EMPTY is used instead, so update always passes the task a non-null
     * value.
     */
    private val parameters = JsonMapper.fromJson(
        home.parameters, NextGamesParameters::class.java
    ) ?: NextGamesParameters.EMPTY

    /**
     * One task instance is reused for every update, and the sport type is read only once, at
     * construction.
     */
    private val dataTask = NextGamesPlaceholderTask(
        context, AppConfigurationHandler
            .getInstance().getSportTypeForOpta(context)
    )

    /**
     * Passed to resizeByRatio in init: 2.5 on tablets and 1.5 on phones.
     */
    companion object {
        private const val PHONE_ASPECT_RATIO = 1.5f
        private const val TABLET_ASPECT_RATIO = 2.5f
    }

    private val defaultDeepLinkingDispatcher = DefaultDeepLinkingDispatcher(
        context,
        context.findFragmentNavigationHandler(),
        context as? LoadingOverlayOwner
    )

    /**
     * Matches that are at least in pre-match open the match area, and all other matches open a
     * ticket page. Both branches record the current page index as the section, so the trigger
     * always matches the page on screen.
     */
    private val onMatchClicked: (CompetitionMatch) -> Unit = { match ->
        if (match.isAtLeastInPreMatch()) {
            BITracker.setTrigger(insightsTrigger {
                setTriggeredBy("NEXT_GAMES_MatchArea")
                setFromSection(viewPager.currentItem.toString())
                setFromParams(Utils.getFormattedMatch(match))
                setFromPosition(home.order?.toString())
            })
            context.findNavigationHandler()?.navigate(
                AppDestinations.Destination.MATCH_AREA,
                bundleOf("match" to match)
            )
        } else {
            BITracker.setTrigger(insightsTrigger {
                setTriggeredBy("NEXT_GAMES_BuyTicket")
                setFromSection(viewPager.currentItem.toString())
                setFromParams(Utils.getFormattedMatch(match))
                setFromPosition(home.order?.toString())
            })
            // Takes the locale-specific entry from ticketUrls. If that string is empty, the
            // configured buy-ticket URL is opened instead.
            val barCodeUrl = Utils.getLocaleDescription(this.context, match.ticketUrls)
            BrowserHandler.openBrowser(
                this.context,
                barCodeUrl.ifEmpty { AppConfigurationHandler.getInstance().getBuyTicketUrl(this.context) }
            )
        }
    }

    private val onPlayerMerchClicked: (String) -> Unit = { url ->
        BrowserHandler.openBrowser(context, url)
    }

    /**
     * Kept in the same order as the adapter's items so that swipe tracking can look matches up by
     * page position. Each update replaces it.
     */
    private var currentMatches: List<CompetitionMatch> = emptyList()

    init {
        inflate(context, R.layout.view_home_ph_next_games, this)
        resizeByRatio(if (context.isTablet) TABLET_ASPECT_RATIO else PHONE_ASPECT_RATIO)
        contentDescription = javaClass.simpleName

        // getParamsForPosition indexes currentMatches directly, so it relies on positions staying
        // inside the list from the latest update.
        viewPager.setDelegate(object : InsightsTrackerViewPagerDelegateAdapter() {
            override val trigger: String = "NEXT_GAMES_Swipe"

            override fun getParamsForPosition(position: Int): String {
                return with(currentMatches[position]) {"${idSeason}, ${idCompetition}, ${idMatch}"}
            }
        })
    }

    override fun update(forceUpdate: Boolean) {
        // The task is registered with addCancelable before every run.
        addCancelable(dataTask)
        dataTask.execute(parameters) { items ->
            currentMatches = items.map { it.match }
            // A new adapter is built on each run, and the indicator is attached again after it so
            // it follows the new page count.
            viewPager.adapter = NextGamesPagerAdapter(
                context,
                onMatchClicked,
                onPlayerMerchClicked,
                items
            )
            indicator.attachToViewPager(viewPager)

            // Prefer the live match, then the highlighted one, then today's finished match, then the next upcoming one
            val skipLiveMatches = parameters.skipTodayMatch ?: false
            // Each step runs only if the one before found nothing (-1). For example, with no live
            // match, no highlighted item and skipTodayMatch false, a match at index 0 that
            // finished today wins. With skipTodayMatch true, that step is skipped and the first
            // item dated after now wins. If no step matches, previousMatch stays -1.
            val previousMatch = items
                .indexOfFirst { it.match.isPlaying() }
                .takeIf { it >= 0 } ?: items
                .indexOfFirst { it.isHighlighted }
                .takeIf { it >= 0 } ?: items
                .indexOfFirst { it.match.isFinished && Utils.isToday(it.match.date) && !skipLiveMatches }
                .takeIf { it >= 0 } ?: items
                .indexOfFirst { it.match.date?.after(Date()) == true }

            // Posted so the page change runs after the new adapter and indicator have been set up
            // on the view.
            viewPager.post { viewPager.currentItem = previousMatch }
        }
    }

    /**
     * Runs the same load as a match event does, only with forceUpdate set to false.
     */
    override fun refresh() {
        update(false)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Registers after the superclass start and unregisters before the superclass stop, so
        // events arrive only while the placeholder is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
        super.onStop(owner)
    }

    /**
     * MAIN thread mode makes update, and with it the adapter and page changes, run on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchUpdateEvent(event: MatchUpdateEvent) {
        update(true)
    }

    /**
     * Next games pager adapter.
     */
    class NextGamesPagerAdapter(
        private val context: Context,
        private val onMatchClicked: (CompetitionMatch) -> Unit,
        private val onPlayerMerchClicked: (String) -> Unit,
        matches: List<NextGamesPlaceholderItemData>
    ) : ArrayPagerAdapter<NextGamesPlaceholderItemData>(matches) {

        /**
         * Postponed is checked first, so a postponed match gets the postponed view even if it
         * would also count as pre-match. That view is given only the merch listener, not the match
         * listener.
         */
        override fun getViewForItem(item: NextGamesPlaceholderItemData): View {
            return if (item.match.isPostponed()) {
                NextGamesPlaceholderPostponedMatchView(context, item).apply {
                    onPlayerMerchClickListener = onPlayerMerchClicked
                }
            } else if (item.match.isAtLeastInPreMatch()) {
                NextGamesPlaceholderPreviousMatchView(context, item).apply {
                    onMatchClickListener = onMatchClicked
                    onPlayerMerchClickListener = onPlayerMerchClicked
                }
            } else {
                NextGamesPlaceholderFutureMatchView(context, item).apply {
                    onMatchClickListener = onMatchClicked
                    onPlayerMerchClickListener = onPlayerMerchClicked
                }
            }
        }
    }
}
