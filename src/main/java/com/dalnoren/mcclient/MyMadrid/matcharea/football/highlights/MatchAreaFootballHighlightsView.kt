/*
 * Shows a match's videos under four filter buttons (goals, summary, full match, interviews), with
 * a loading view and an error view. Setup waits for onLazyInit, which inflates the layout, wires
 * the buttons and observes two LiveData streams from MatchAreaDataProvider. A match change clears
 * the list and the selection, and the next highlights list picks the first filter that has videos.
 * manageFilterSelection records the chosen button and type, sends a navigation event and feeds the
 * adapter a filtered, sectioned list. The observers and click handlers share selectedView,
 * selectedVideoType, videos and firstSelection.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.highlights

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.matcharea.MatchAreaDataProvider
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideoType
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.HighLightVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponent
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentAdapter
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentOwner
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView

/**
 * onVideoClicked is only passed on to the adapter, so taps on list rows go to it without passing
 * through this view.
 */
class MatchAreaFootballHighlightsView @JvmOverloads constructor(context: Context,
                                                                private val lifecycleOwner: LifecycleOwner,
                                                                private val matchAreaDataProvider: MatchAreaDataProvider,
                                                                onVideoClicked: (MultiSourceVideo) -> Unit): ConstraintLayout(context, null, 0), LazyComponentOwner {

    private val btHighlights: Button by findView(R.id.btHighlights)
    private val btSummary: Button by findView(R.id.btSummary)
    private val btFullMatch: Button by findView(R.id.btFullMatch)
    private val btInterviews: Button by findView(R.id.btInterviews)
    private val recyclerViewHighlights: RecyclerView by findView(R.id.recyclerViewHighlights)
    private val errorView: ErrorView by findView(R.id.errorHighlights)
    private val loadingView: View by findView(R.id.viewLoadingHighlights)

    /**
     * onLazyInit is handed over as a function reference, and all inflation, listeners and
     * observers are set up inside it.
     */
    override val lazyComponent: LazyComponent = LazyComponentAdapter(::onLazyInit)

    private val adapter: MatchAreaFootballHighlightsAdapter = MatchAreaFootballHighlightsAdapter(onVideoClicked)

    /**
     * selectedView and selectedVideoType are set together in manageFilterSelection and cleared
     * together when the match changes.
     */
    private var selectedView: View? = null
    private var selectedVideoType: MatchAreaVideoType? = null
    /**
     * Holds the last non-empty highlights list, or an empty list after an empty emission, so
     * button clicks can filter it again without new data.
     */
    private var videos: List<HighLightVideo> = emptyList()

    /**
     * Stays true until the first filter is picked automatically for the current match, and is set
     * back to true on each match change.
     */
    private var firstSelection = true

    private fun onLazyInit() {
        View.inflate(context, R.layout.view_match_area_football_highlights, this)
        // Animates the filter buttons as they are shown or hidden per data update.
        layoutTransition = LayoutTransition()
        recyclerViewHighlights.layoutManager = LinearLayoutManager(context)
        recyclerViewHighlights.adapter = adapter
        btHighlights.text = context.getString(R.string.MatchAreaVideoFilterGoals)
        btSummary.text = context.getString(R.string.MatchAreaVideoFilterSummary)
        btFullMatch.text = context.getString(R.string.MatchAreaVideoFilterFootballFullMatch)
        btInterviews.text = context.getString(R.string.MatchAreaVideoFilterInterviews)
        errorView.setMessageById(R.string.NoMatchData)

        btHighlights.setOnClickListener {
            manageFilterSelection(btHighlights, MatchAreaVideoType.GOALS)
        }

        btSummary.setOnClickListener {
            manageFilterSelection(btSummary, MatchAreaVideoType.SUMMARY)
        }

        btFullMatch.setOnClickListener {
            manageFilterSelection(btFullMatch, MatchAreaVideoType.FULL_MATCH)
        }

        btInterviews.setOnClickListener {
            manageFilterSelection(btInterviews, MatchAreaVideoType.INTERVIEW)
        }

        // On a new match the old list and selection are dropped and loading is shown until the
        // highlights observer hides it; resetting firstSelection lets the next list pick a default
        // filter again.
        matchAreaDataProvider.onMatchChangedLiveData.observe(lifecycleOwner, Observer {
            adapter.onData(emptyList())
            selectedView?.isSelected = false
            selectedView = null
            selectedVideoType = null
            firstSelection = true
            errorView.gone()
            loadingView.visible()
        })
        matchAreaDataProvider.highlightsLiveData.observe(lifecycleOwner, Observer { videoList ->
            videoList?.let {
                loadingView.gone()
                if (videoList.isNotEmpty()) {
                    errorView.gone()
                    videos = videoList
                    // Each flag scans the whole list once; a button is shown only if at least one
                    // video has its type.
                    val hasGoals = filterByType(videos, MatchAreaVideoType.GOALS).isNotEmpty()
                    val hasSummary = filterByType(videos, MatchAreaVideoType.SUMMARY).isNotEmpty()
                    val hasFullMatch = filterByType(videos, MatchAreaVideoType.FULL_MATCH).isNotEmpty()
                    val hasInterviews = filterByType(videos, MatchAreaVideoType.INTERVIEW).isNotEmpty()
                    btHighlights.toggleVisibility(hasGoals)
                    btSummary.toggleVisibility(hasSummary)
                    btFullMatch.toggleVisibility(hasFullMatch)
                    btInterviews.toggleVisibility(hasInterviews)
                    // Example: a list with only SUMMARY and INTERVIEW videos hides the goals and
                    // full match buttons and selects Summary, since the when takes the first true
                    // flag in button order.
                    if (firstSelection) {
                        // Select the first available filter the first time data arrives
                        if (hasGoals || hasSummary || hasFullMatch || hasInterviews) {
                            firstSelection = false
                            when {
                                hasGoals -> manageFilterSelection(btHighlights, MatchAreaVideoType.GOALS)
                                hasSummary -> manageFilterSelection(btSummary, MatchAreaVideoType.SUMMARY)
                                hasFullMatch -> manageFilterSelection(btFullMatch, MatchAreaVideoType.FULL_MATCH)
                                hasInterviews -> manageFilterSelection(btInterviews, MatchAreaVideoType.INTERVIEW)
                            }
                        }
                    } else {
                        // Later emissions for the same match redraw the list under the current
                        // filter instead of changing the selection.
                        adapter.onData(buildSortedSections(filterByType(videos, selectedVideoType)))
                    }
                } else {
                    // All buttons hide and the error shows, but the selection fields and
                    // firstSelection are left as they are.
                    videos = emptyList()
                    btHighlights.gone()
                    btSummary.gone()
                    btFullMatch.gone()
                    btInterviews.gone()
                    adapter.onData(emptyList())
                    errorView.visible()
                }
            }
        })
    }

    private fun manageFilterSelection(filterView: View, filterAssociated: MatchAreaVideoType) {
        // Tapping the button that is already selected sends no tracking event and does not rebuild
        // the list.
        if (selectedView == filterView) {
            return
        }

        BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
            triggeredBy = when (filterAssociated) {
                MatchAreaVideoType.GOALS -> "HighLights"
                MatchAreaVideoType.SUMMARY -> "Summary"
                MatchAreaVideoType.FULL_MATCH -> "FullMatch"
                MatchAreaVideoType.INTERVIEW -> "Interviews"
            }
            fromSection = "Videos"
            fromView = "VirtualTicket"
        })

        // The new button is marked before the old one is cleared; on the first selection
        // selectedView is null, so only the new one changes.
        filterView.isSelected = true
        selectedView?.isSelected = false
        selectedView = filterView
        // buildSortedSections reads selectedVideoType, so this assignment has to come before the
        // call below.
        selectedVideoType = filterAssociated
        adapter.onData(buildSortedSections(filterByType(videos, filterAssociated)))
    }

    private fun filterByType(originalList: List<HighLightVideo>, filter: MatchAreaVideoType?): List<HighLightVideo> {
        // Returns a new list; a null filter matches only videos whose type is null.
        return originalList.filterTo(ArrayList()) { video ->
            video.type == filter
        }
    }

    // Summary videos are split into a regular and a multi-angle section, each preceded by its header
    private fun buildSortedSections(videos: List<HighLightVideo>): List<Any> {
        // Example: a summary list with two regular videos and one with a multiAngleEvent gives
        // [Summary header, v1, v2, MultiAngle header, v3]. A section with no videos loses its
        // header, and mapOf keeps the order the entries were added in. Other types are returned
        // unchanged, with no headers.
        return when (selectedVideoType) {
            MatchAreaVideoType.SUMMARY -> {
                mapOf(
                        MatchAreaFootballHighlightsAdapter.HeaderItem(context.getString(R.string.Summary)) to videos.filter { it.multiSourceVideo.multiAngleEvent == null },
                        MatchAreaFootballHighlightsAdapter.HeaderItem(context.getString(R.string.MatchAreaMultiAngle)) to videos.filter { it.multiSourceVideo.multiAngleEvent != null },
                )
                        .filter { it.value.isNotEmpty() }
                        .flatMap { listOf<Any>(it.key).plus(it.value) }
            }
            else -> videos
        }
    }


}
