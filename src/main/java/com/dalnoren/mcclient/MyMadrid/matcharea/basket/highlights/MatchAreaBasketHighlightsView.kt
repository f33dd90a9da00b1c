/*
 * Shows a match's basket videos filtered by type, and builds its layout only when its lazy
 * component runs onLazyInit. onLazyInit inflates the layout, wires four filter buttons to
 * manageFilterSelection and observes two LiveData streams from the data provider. A match change
 * resets the list and the selection and shows loading. A video list shows only the buttons whose
 * type has videos. The first non-empty list after a reset selects the first available type in the
 * order highlights, summary, full match, interviews, and later lists reapply the current filter;
 * videos, selectedView, selectedVideoType and firstSelection carry this state between the
 * callbacks.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.highlights

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.MatchAreaDataProvider
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideoType
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponent
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentAdapter
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentOwner
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.ErrorView

class MatchAreaBasketHighlightsView(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val matchAreaDataProvider: MatchAreaDataProvider,
    onVideoClicked: (MatchAreaVideo) -> Unit
) : ConstraintLayout(context, null, 0), LazyComponentOwner {

    /**
     * These views come from the layout inflated in onLazyInit, so they are read only from code
     * that runs after that inflate.
     */
    private val btHighlights by findView<Button>(R.id.btHighlights)
    private val btSummary by findView<Button>(R.id.btSummary)
    private val btFullMatch by findView<Button>(R.id.btFullMatch)
    private val btInterviews by findView<Button>(R.id.btInterviews)
    private val recyclerViewHighlights by findView<RecyclerView>(R.id.recyclerViewHighlights)
    private val errorView by findView<ErrorView>(R.id.errorHighlights)
    private val loadingView by findView<View>(R.id.viewLoadingHighlights)

    /**
     * Wraps onLazyInit as the lazy component's init action; until onLazyInit runs, no layout is
     * inflated and no LiveData is observed.
     */
    private val lazyComponentAdapter = LazyComponentAdapter { onLazyInit() }

    override val lazyComponent: LazyComponent get() = lazyComponentAdapter

    private val adapter = MatchAreaBasketHighlightsAdapter(onVideoClicked)

    /**
     * Type of the active filter, null when nothing is selected; each later video list is filtered
     * by it.
     */
    private var selectedVideoType: MatchAreaVideoType? = null

    /**
     * Last non-empty video list received, or empty after an empty one; manageFilterSelection
     * filters this list, and a match change does not clear it.
     */
    private var videos: List<MatchAreaVideo> = listOf()

    /**
     * Button currently marked selected; manageFilterSelection compares against it to ignore a tap
     * on the button that is already active.
     */
    private var selectedView: View? = null

    /**
     * Stays true until a non-empty list selects a filter automatically; a match change sets it
     * back to true.
     */
    private var firstSelection = true

    private fun onLazyInit() {
        View.inflate(context, R.layout.view_match_area_basket_highlights, this)

        errorView.setMessageById(R.string.NoMatchData)

        recyclerViewHighlights.layoutManager = LinearLayoutManager(context)
        recyclerViewHighlights.adapter = adapter

        btHighlights.text = context.getString(R.string.MatchAreaVideoFilterBasket)
        btSummary.text = context.getString(R.string.MatchAreaVideoFilterSummary)
        btFullMatch.text = context.getString(R.string.MatchAreaVideoFilterBasketFullMatch)
        btInterviews.text = context.getString(R.string.MatchAreaVideoFilterInterviews)

        // Each button maps to one video type, and the highlights button maps to GOALS.
        btHighlights.setOnClickListener { manageFilterSelection(btHighlights, MatchAreaVideoType.GOALS) }
        btSummary.setOnClickListener { manageFilterSelection(btSummary, MatchAreaVideoType.SUMMARY) }
        btFullMatch.setOnClickListener { manageFilterSelection(btFullMatch, MatchAreaVideoType.FULL_MATCH) }
        btInterviews.setOnClickListener { manageFilterSelection(btInterviews, MatchAreaVideoType.INTERVIEW) }

        // A match change clears the list, the filter selection and firstSelection, and shows
        // loading.
        matchAreaDataProvider.onMatchChangedLiveData.observe(lifecycleOwner, Observer {
            adapter.onData(listOf())
            selectedView?.isSelected = false
            selectedView = null
            selectedVideoType = null
            firstSelection = true
            errorView.gone()
            loadingView.visible()
        })

        // A null emission is ignored, so the loading view stays visible.
        matchAreaDataProvider.basketVideosLiveData.observe(lifecycleOwner, Observer { videos ->
            videos?.let {
                loadingView.gone()

                if (videos.isNotEmpty()) {
                    errorView.gone()
                    btSummary.visible()

                    this.videos = videos

                    val videosHighlights = videos.filterByType(MatchAreaVideoType.GOALS)
                    val videosSummary = this.videos.filterByType(MatchAreaVideoType.SUMMARY)
                    val videosFullMatch = this.videos.filterByType(MatchAreaVideoType.FULL_MATCH)
                    val videosInterviews = this.videos.filterByType(MatchAreaVideoType.INTERVIEW)

                    val highlightsAvailable = videosHighlights.isNotEmpty()
                    val summaryAvailable = videosSummary.isNotEmpty()
                    val fullMatchAvailable = videosFullMatch.isNotEmpty()
                    val interviewsAvailable = videosInterviews.isNotEmpty()

                    // Buttons whose type has no videos are hidden, so only filters that would show
                    // something can be tapped.
                    btHighlights.toggleVisibility(highlightsAvailable)
                    btSummary.toggleVisibility(summaryAvailable)
                    btFullMatch.toggleVisibility(fullMatchAvailable)
                    btInterviews.toggleVisibility(interviewsAvailable)

                    // If every video has a type outside these four, nothing is selected,
                    // firstSelection stays true and the list stays empty until a later emission.
                    if (firstSelection) {
                        if (highlightsAvailable || summaryAvailable || fullMatchAvailable || interviewsAvailable) {
                            firstSelection = false

                            // Priority example: a list holding only SUMMARY and INTERVIEW videos
                            // selects the summary button.
                            if (highlightsAvailable) {
                                manageFilterSelection(btHighlights, MatchAreaVideoType.GOALS)
                            } else if (summaryAvailable) {
                                manageFilterSelection(btSummary, MatchAreaVideoType.SUMMARY)
                            } else if (fullMatchAvailable) {
                                manageFilterSelection(btFullMatch, MatchAreaVideoType.FULL_MATCH)
                            } else if (interviewsAvailable) {
                                manageFilterSelection(btInterviews, MatchAreaVideoType.INTERVIEW)
                            }
                        }
                    } else {
                        // Refreshes the list with the new videos under the filter already chosen,
                        // without changing which button is selected.
                        adapter.onData(this.videos.filterByType(selectedVideoType))
                    }
                } else {
                    // An empty list clears the stored videos, hides every filter button and shows
                    // the error message, but keeps the selection state.
                    this.videos = listOf()
                    adapter.onData(listOf())
                    errorView.visible()
                    btHighlights.gone()
                    btSummary.gone()
                    btFullMatch.gone()
                    btInterviews.gone()
                }
            }
        })
    }

    private fun manageFilterSelection(filterView: View, filterAssociated: MatchAreaVideoType) {
        // A tap on the already selected button returns early, so the adapter does not get the same
        // list again.
        if (selectedView == filterView) return

        // The new button is marked before the old one is cleared; after a reset selectedView is
        // null, so only the new button changes.
        filterView.isSelected = true

        selectedView?.isSelected = false

        selectedView = filterView
        selectedVideoType = filterAssociated

        // Filters the stored videos, so the list matches the latest non-empty list from the basket
        // observer.
        adapter.onData(videos.filterByType(filterAssociated))
    }

    /**
     * Keeps the videos whose videoType equals filter, in their input order; an empty receiver
     * gives an empty result.
     */
    private fun List<MatchAreaVideo>.filterByType(filter: MatchAreaVideoType?): List<MatchAreaVideo> {
        val result = mutableListOf<MatchAreaVideo>()

        forEach {
            if (it?.videoType == filter) {
                result.add(it)
            }
        }

        return result
    }
}
