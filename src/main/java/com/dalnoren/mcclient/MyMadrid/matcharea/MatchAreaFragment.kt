/*
 * Runs the match area screen, where a header carousel of matches sits above a content pager with
 * highlights, timeline and summary pages. initViews registers the data provider as a lifecycle
 * observer and wires the section buttons, page-change analytics and the cameras overlay callbacks.
 * loadData runs the load task, and its callback either shows an error or calls onDataReady.
 * onDataReady styles the screen for the sport, installs the matching pager adapter, selects the
 * target match and observes live updates. The header's current match is stored in
 * dataProvider.currentMatch, which the EVS camera tracking reads later.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea

import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.tabs.TabLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.activities.VideoPlayerActivity
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPager
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPagerDelegateAdapter
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.ChangeMatchAreaSectionEvent
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.MatchAreaSection
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.PlayVideoEvent
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.SwipeCarouselEvent
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.MatchAreaBasketContentPagerAdapter
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaLoadMatchesTask
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaMatch
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.football.MatchAreaCamerasFieldView
import com.dalnoren.mcclient.MyMadrid.matcharea.football.MatchAreaFootballContentPagerAdapter
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionGroup
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentOwner
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.avoidPageRecycling
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findRationalePermissionDisplay
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFinished
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPermissionGroupGranted
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isVisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.views.LazyOnPageChangeListener
import com.microsoft.evs.sdk.network.model.Video

import kotlin.math.abs

/**
 * The tab layout, the radio group and its three buttons are looked up as nullable views, so every
 * use of them goes through safe calls and the screen still works when any of them is absent from
 * the inflated layout.
 */
@Trackable(name = "VirtualTicket")
class MatchAreaFragment : RealMadridFragment() {

    private val matchAreaHeaderView by findView<MatchAreaHeaderView>(R.id.matchAreaHeaderView)
    private val tabLayout by findView<TabLayout?>(R.id.tabLayout)
    private val rgSections by findView<RadioGroup?>(R.id.rgSections)
    private val btHighlights by findView<RadioButton?>(R.id.rbHighlights)
    private val btTimeline by findView<RadioButton?>(R.id.rbTimeline)
    private val btSummary by findView<RadioButton?>(R.id.rbSummary)
    private val contentViewPager by findView<InsightsTrackerViewPager>(R.id.contentViewPager)
    private val loadingView by findView<View>(R.id.matchAreaLoadingView)
    private val errorView by findView<ErrorView>(R.id.errorView)
    private val camerasFieldView by findView<MatchAreaCamerasFieldView>(R.id.camerasFieldView)
    private val camerasFieldContainer by findView<View>(R.id.camerasFieldContainer)

    private val loadMatchesTask by lazy { MatchAreaLoadMatchesTask(context, arguments) }
    /**
     * The provider is shared by the header callback, both pager adapters and the EVS tracking, so
     * they all see the same currentMatch and live data.
     */
    private val dataProvider by lazy { MatchAreaDataProvider(context) }

    /**
     * Read once in initViews and used only to mirror page indexes in the page change listener.
     */
    private var isRTL: Boolean = false

    override fun getLayout(): Int = R.layout.fragment_match_area

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The provider is registered before any adapter or observer uses it, so it follows this
        // fragment's lifecycle.
        lifecycle.addObserver(dataProvider)

        camerasFieldView.onCameraClicked = { onEvsCameraClicked(it) }
        camerasFieldView.onMainVideoClicked = { playDpVideo(it) }
        // Closing the overlay logs a navigation event and then hides the overlay container.
        camerasFieldView.onCloseClickListener = {
            BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
                triggeredBy = "HideCamerasMap"
            })
            camerasFieldContainer.gone()
        }

        // Any section change first hides an open cameras overlay. An unexpected checked id falls
        // back to the highlights page.
        rgSections?.setOnCheckedChangeListener { _, checkedId ->
            if (camerasFieldContainer.isVisible) {
                camerasFieldContainer.gone()
            }
            val position = when (checkedId) {
                R.id.rbHighlights -> POSITION_HIGHLIGHTS
                R.id.rbTimeline -> POSITION_TIMELINE
                R.id.rbSummary -> POSITION_SUMMARY
                else -> POSITION_HIGHLIGHTS
            }
            contentViewPager.currentItem = position
        }

        btHighlights?.text = getString(R.string.Highligths)
        btTimeline?.text = getString(R.string.MatchAreaTimeline)
        btSummary?.text = getString(R.string.Summary)

        isRTL = Utils.isCurrentLanguageRTL(context)

        // Fires a section analytics event and initialises the lazily built component of the page
        // that was reached.
        contentViewPager.addOnPageChangeListener(LazyOnPageChangeListener { position ->
            val section = when (position) {
                0 -> MatchAreaSection.Highlights
                1 -> MatchAreaSection.Timeline
                2 -> MatchAreaSection.Summary
                else -> null
            }

            // In right-to-left layouts the child order is mirrored
            var post = position
            // Turns the page position into a mirrored child index, abs(position - 2): page 0 maps
            // to child 2, page 1 stays 1 and page 2 maps to child 0.
            if (isRTL) {
                post -= 2
                post = abs(post)
            }

            section?.let {
                // The match may be null before the header has a current item. In that case the
                // event carries null season, competition and match ids.
                val match = matchAreaHeaderView.currentHeaderItemView?.match

                AnalyticsTrackerHandler.getInstance()
                    .trackCustomEvent(ChangeMatchAreaSectionEvent(it, match?.idSeason, match?.idCompetition, match?.idMatch))
            }

            // Children that are not LazyComponentOwner, or that are missing at that index, are
            // skipped without error.
            val lazyOwner = contentViewPager.getChildAt(post) as? LazyComponentOwner
            lazyOwner?.lazyComponent?.init()
        })

        // A swipe in the header logs a carousel event, makes that match current for the provider
        // and closes any cameras overlay left open for the previous match.
        matchAreaHeaderView.onCurrentMatchChanged = { match ->
            AnalyticsTrackerHandler.getInstance().trackCustomEvent(
                SwipeCarouselEvent(match.match.idSeason, match.match.idCompetition, match.match.idMatch))
            dataProvider.currentMatch = match

            if (camerasFieldContainer.isVisible) {
                camerasFieldContainer.gone()
            }
        }

        contentViewPager.setDelegate(object : InsightsTrackerViewPagerDelegateAdapter() {
            override val trigger = "VirtualTicket_Tab"

            override val view = "VirtualTicket"

            // Maps pages 0, 1 and 2 to the "Videos", "Feeds" and "Stats" section labels; any other
            // value gives null.
            override fun getSectionForPosition(position: Int): String? {
                return when (contentViewPager.currentItem) {
                    0 -> "Videos"
                    1 -> "Feeds"
                    2 -> "Stats"
                    else -> null
                }
            }
        })
    }

    override fun loadData() {
        loadMatchesTask.execute {
            // The loading view is hidden in both branches, before either the error or the content
            // appears.
            loadingView.gone()

            if (it.matches.isEmpty()) {
                errorView.setMessageById(R.string.ResultsNotFound)
                errorView.visible()
            } else {
                // The sport is taken from the first match only, and it decides the colors, the
                // adapter and the live data source for the whole list.
                val sport = it.matches.first().match.sport

                // A location rationale may be shown only on API 27 and later, when at least one
                // home match is still unfinished and the sport is not 2. A null sport also
                // qualifies. Nothing is shown if permission is already granted or no rationale
                // display is found.
                val hasHomeMatchToPlay = it.matches.any { match ->
                    !match.match.isFinished() && match.match.isHomeMatch == true
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                    && hasHomeMatchToPlay
                    && (sport == null || sport != 2)) {
                    if (!context.isPermissionGroupGranted(PermissionGroup.LOCATION)) {
                        context.findRationalePermissionDisplay()?.displayRationaleForPermissionGroup(PermissionGroup.LOCATION)
                    }
                }

                val match = it.matches.firstOrNull()
                val instance = AppConfigurationHandler.getInstance()
                // The basket team id is checked first, then the women's football id, both on home
                // and away sides of the first match. Any other match falls back to the football
                // team id. For example, a first match whose away team is the women's team gives
                // the women's id.
                val realMadridTeamId = when {
                    match?.match?.idHomeTeam == instance.realMadridBasketTeamId -> instance.realMadridBasketTeamId
                    match?.match?.idAwayTeam == instance.realMadridBasketTeamId -> instance.realMadridBasketTeamId
                    match?.match?.idHomeTeam == instance.realMadridWomensFootbalTeamId -> instance.realMadridWomensFootbalTeamId
                    match?.match?.idAwayTeam == instance.realMadridWomensFootbalTeamId -> instance.realMadridWomensFootbalTeamId
                    else -> instance.realMadridFootbalTeamId
                }
                onDataReady(it.matches, it.targetMatchId, it.targetMatchCompetition, it.targetMatchSeason, sport, realMadridTeamId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pending match load when the fragment is destroyed.
        loadMatchesTask.cancel()
    }

    /**
     * Called only with a non-empty list, so the fallback selection of the last match always has a
     * valid index.
     */
    private fun onDataReady(matches: List<MatchAreaMatch>, targetMatchId: String?, targetMatchCompentition: String?, targetMatchSeason: String?,
                            sport: Int, rmTeamId: String?) {
        // Set correct color
        val mainColor = context.color(if (sport == 2) R.color.basketMainColor else R.color.footballMainColor)
        tabLayout?.setSelectedTabIndicatorColor(mainColor)
        // Unselected tab text uses grey, and the selected tab uses the sport color, as does the
        // indicator.
        tabLayout?.setTabTextColors(context.color(R.color.greyMid), mainColor)

        // Set sections button color and background
        val sportSectionsColor = context.resources.getColorStateList(if (sport == 2)
            R.color.match_area_tablet_basket_sections_text_color else R.color.match_area_tablet_football_sections_text_color)
        val backgroundResource = if (sport == 2)
            R.drawable.selector_match_area_tablet_basket_sections else R.drawable.selector_match_area_tablet_football_sections
        btHighlights?.setTextColor(sportSectionsColor)
        btTimeline?.setTextColor(sportSectionsColor)
        btSummary?.setTextColor(sportSectionsColor)
        btHighlights?.setBackgroundResource(backgroundResource)
        btTimeline?.setBackgroundResource(backgroundResource)
        btSummary?.setBackgroundResource(backgroundResource)

        // The adapter is installed before setupWithViewPager, because the tab layout builds its
        // tabs from the pager's adapter.
        contentViewPager.adapter = getContentPagerAdapterBySport(sport, rmTeamId)
        contentViewPager.avoidPageRecycling()
        tabLayout?.setupWithViewPager(contentViewPager)

        // The header receives the matches before any index is selected, so setCurrentItem refers
        // to the items just supplied.
        matchAreaHeaderView.onMatches(matches)

        // A match is the target only when its id, competition and season all equal the requested
        // ones. If none does, the last match is selected, for example index 4 of 5 matches.
        val position = matches.indexOfFirst {
            it.match.idMatch == targetMatchId
                    && it.match.idCompetition == targetMatchCompentition
                    && it.match.idSeason == targetMatchSeason
        }
        if (position != -1) matchAreaHeaderView.setCurrentItem(position, false)
        else matchAreaHeaderView.setCurrentItem(matches.size - 1)

        // Live updates are observed with this fragment as lifecycle owner. Null values are
        // ignored, and each update goes only to the header item currently shown.
        if (sport == 2) {
            dataProvider.basketLiveMatchLiveData.observe(this, Observer { liveMatch ->
                liveMatch?.let {
                    matchAreaHeaderView.currentHeaderItemView?.onBasketballLiveMatch(it)
                }
            })
        } else {
            dataProvider.footballLiveMatchLiveData.observe(this, Observer { liveMatch ->
                liveMatch?.let {
                    matchAreaHeaderView.currentHeaderItemView?.onFootballLiveMatch(it)
                }
            })
        }
    }

    private fun getContentPagerAdapterBySport(sport: Int, rmTeamId: String?): PagerAdapter {
        return if (sport == 2) {
            // The basket adapter receives only a video click callback.
            MatchAreaBasketContentPagerAdapter(context, this, dataProvider) { playDpVideo(it) }
        } else {
            // The football adapter takes the team id as an empty string when it is null, plus the
            // callbacks for line-up clicks and multi-source video clicks.
            MatchAreaFootballContentPagerAdapter(context, this, dataProvider, rmTeamId.orEmpty(),
                                                 { onLineUpEventClicked() }, { onMultiSourceVideoClicked(it) })
        }
    }

    private fun onLineUpEventClicked() {
        BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
            triggeredBy = "ShowLineup"
            fromSection = "Feeds"
        })
        contentViewPager.currentItem = POSITION_SUMMARY
        // Checking the summary button keeps the radio group in step with the page. Its listener
        // also sets the summary page again and closes any cameras overlay.
        rgSections?.check(R.id.rbSummary)
    }

    private fun onMultiSourceVideoClicked(multiSourceVideo: MultiSourceVideo) {
        val hasMainVideo = multiSourceVideo.mainVideo != null

        // A multi-angle event takes priority and opens the cameras overlay for that video.
        // Otherwise the main video plays directly. With neither, nothing happens.
        when {
            multiSourceVideo.multiAngleEvent != null -> {
                BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
                    triggeredBy = "ShowCamerasMap"
                })

                camerasFieldContainer.visible()
                camerasFieldView.multiSourceVideo = multiSourceVideo
            }
            hasMainVideo -> multiSourceVideo.mainVideo?.let { playDpVideo(it) }
        }
    }

    private fun playDpVideo(matchAreaVideo: MatchAreaVideo) {
        // Starts the player with the video URL and the "area_de_partido" source tag.
        VideoPlayerActivity.start(context, bundleOf(
                "VideoUrl" to matchAreaVideo.video,
                "videoFromView" to "area_de_partido"))
    }

    private fun onEvsCameraClicked(video: Video) {
        AnalyticsTrackerHandler.getInstance().trackCustomEvent(
                PlayVideoEvent(video.camera, "VirtualTicket", video.videoUrl))

        // The match id comes from the provider's current match and is null if the header has not
        // reported a match yet.
        BITracker.trackBusinessVideoEVSEvent(context, dataProvider.evsEndpointUrl, video.videoUrl, video.id, video.camera,
                                             dataProvider.currentMatch?.match?.idMatch)

        // Camera clips are played with ads disabled through the "extra:video_ignore_ads" flag.
        VideoPlayerActivity.start(context, bundleOf(
                "VideoUrl" to video.videoUrl,
                "videoFromView" to "area_de_partido",
                "extra:video_ignore_ads" to true
        ))
    }

    /**
     * Page indexes used by the section buttons and the line-up jump. The page listener and the
     * tracker delegate use the same values 0 to 2 as literals.
     */
    companion object {
        const val POSITION_HIGHLIGHTS = 0
        const val POSITION_TIMELINE = 1
        const val POSITION_SUMMARY = 2
    }
}
