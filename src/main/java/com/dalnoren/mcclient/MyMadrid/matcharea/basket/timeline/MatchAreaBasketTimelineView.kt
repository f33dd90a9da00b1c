/*
 * Shows a basketball match timeline in a list, with a segmented radio group that filters events by
 * quarter or extra time. onLazyInit inflates the layout, wires the filter group and observes two
 * provider LiveData streams. A match change clears the list and shows the loading view, and a
 * timeline arrival stores the events and applies the current filter. The stored events and
 * selectedFilter are the shared state: a filter change re-filters the stored events, and a new
 * timeline is filtered with the stored filter.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.timeline

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsNavigationTransaction
import com.dalnoren.mcclient.MyMadrid.matcharea.MatchAreaDataProvider
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketMatchPeriod
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTimelineEvent
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponent
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentAdapter
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentOwner
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.views.ErrorView

class MatchAreaBasketTimelineView(
        context: Context,
        private val lifecycleOwner: LifecycleOwner,
        private val dataProvider: MatchAreaDataProvider,
): RelativeLayout(context), LazyComponentOwner {

    /**
     * Internal filter positions; ALL is the default and also the fallback for any unrecognised
     * radio id.
     */
    companion object {
        private const val FILTER_POSITION_ALL = 0
        private const val FILTER_POSITION_C1 = 1
        private const val FILTER_POSITION_C2 = 2
        private const val FILTER_POSITION_C3 = 3
        private const val FILTER_POSITION_C4 = 4
        private const val FILTER_POSITION_EXTRA_TIME = 5
    }

    private val sgFilters by findView<RadioGroup>(R.id.sgFilters)
    private val btFilterAll by findView<RadioButton>(R.id.btFilterAll)
    private val btFilterC1 by findView<RadioButton>(R.id.btFilterC1)
    private val btFilterC2 by findView<RadioButton>(R.id.btFilterC2)
    private val btFilterC3 by findView<RadioButton>(R.id.btFilterC3)
    private val btFilterC4 by findView<RadioButton>(R.id.btFilterC4)
    private val btFilterExtraTime by findView<RadioButton>(R.id.btFilterExtraTime)
    private val recyclerViewTimeline by findView<RecyclerView>(R.id.recyclerViewTimeline)
    private val errorView by findView<ErrorView>(R.id.errorTimeline)
    private val loadingView by findView<View>(R.id.viewLoadingTimeline)
    private val adapter by lazy { BasketTimelineAdapter() }
    private var events: List<BasketTimelineEvent> = emptyList()
        private set
    /**
     * Its callback receives the new position as it, scrolls the list to the top and sends the
     * stored events, filtered for that position, to the adapter; e.g. setting 3 shows only
     * THIRD_QUARTER events. Only this class can set it, which happens in the radio group listener.
     */
    internal var selectedFilter: Int by simpleObservable(FILTER_POSITION_ALL) {
        recyclerViewTimeline.smoothScrollToPosition(0)

        adapter.onTimeline(events.filter(getFilterForType(it)))
    }
        private set

    override val lazyComponent: LazyComponent = LazyComponentAdapter(::onLazyInit)

    /**
     * Any type outside 1–5, including FILTER_POSITION_ALL (0), falls to the else branch and gets a
     * predicate that keeps every event.
     */
    private fun getFilterForType(type: Int): (BasketTimelineEvent) -> Boolean {
        return when (type) {
            FILTER_POSITION_C1 ->
                { event -> event.period == BasketMatchPeriod.FIRST_QUARTER }
            FILTER_POSITION_C2 ->
                { event -> event.period == BasketMatchPeriod.SECOND_QUARTER }
            FILTER_POSITION_C3 ->
                { event -> event.period == BasketMatchPeriod.THIRD_QUARTER }
            FILTER_POSITION_C4 ->
                { event -> event.period == BasketMatchPeriod.FOURTH_QUARTER }
            FILTER_POSITION_EXTRA_TIME ->
                { event -> event.period == BasketMatchPeriod.EXTRA_TIME }
            else -> { _ -> true }
        }
    }

    /**
     * Passed to LazyComponentAdapter as its init function, so all view setup and LiveData
     * observation happens here rather than in the constructor.
     */
    internal fun onLazyInit() {
        // The views found below live in this layout, so inflation has to come before anything
        // touches them.
        View.inflate(context, R.layout.view_match_area_basket_timeline, this)

        errorView.setMessageById(R.string.NoMatchData)
        recyclerViewTimeline.layoutManager = LinearLayoutManager(context)
        recyclerViewTimeline.adapter = adapter
        // Maps the checked button id to a filter position; btFilterAll and any other id both
        // become ALL.
        sgFilters.setOnCheckedChangeListener { _, value ->
            selectedFilter = when (value) {
                R.id.btFilterC1 -> FILTER_POSITION_C1
                R.id.btFilterC2 -> FILTER_POSITION_C2
                R.id.btFilterC3 -> FILTER_POSITION_C3
                R.id.btFilterC4 -> FILTER_POSITION_C4
                R.id.btFilterExtraTime -> FILTER_POSITION_EXTRA_TIME
                else -> FILTER_POSITION_ALL
            }
            // Runs after the assignment, so the reported parameter reflects the newly selected
            // filter, e.g. "C2" for position 2.
            BITracker.trackBusinessNavigationAtOnce(insightsNavigationTransaction {
                setTriggeredBy("ChangedTimelineFilter")
                setFromSection("Feeds")
                setToParams(when (selectedFilter) {
                    FILTER_POSITION_ALL -> "ALL"
                    FILTER_POSITION_C1 -> "C1"
                    FILTER_POSITION_C2 -> "C2"
                    FILTER_POSITION_C3 -> "C3"
                    FILTER_POSITION_C4 -> "C4"
                    FILTER_POSITION_EXTRA_TIME -> "EXTRA"
                    else -> null
                })
            })
        }

        // A new match empties the list, hides the error, shows the All and quarter buttons and
        // shows the loading view until the timeline stream delivers. The extra-time button is left
        // as it was.
        dataProvider.onMatchChangedLiveData.observe(lifecycleOwner, object: Observer<Any?> {
            override fun onChanged(value: Any?) {
                adapter.onTimeline(emptyList())

                errorView.gone()
                enableCButtons()
                loadingView.visible()
            }
        })
        // A null timeline, or a timeline whose events are null, is treated as an empty list.
        dataProvider.basketTimelineLiveData.observe(lifecycleOwner, { timeline ->
            events = timeline?.events ?: emptyList()

            loadingView.gone()
            if (events.isEmpty()) {
                errorView.visible()
                // With no events, the error view is shown and the All, C1–C4 and extra-time
                // buttons are hidden.
                disableCButtons()
                toggleExtraTimeFilter(false)
            } else {
                errorView.gone()
                enableCButtons()
                // Reuses selectedFilter, so a chosen quarter stays applied when the timeline
                // updates.
                adapter.onTimeline(events.filter(getFilterForType(selectedFilter)))

                // Replays the list's layout animation
                recyclerViewTimeline.scheduleLayoutAnimation()

                // The extra-time button is shown only when at least one event falls in EXTRA_TIME.
                toggleExtraTimeFilter(events.any { it.period == BasketMatchPeriod.EXTRA_TIME })
            }
        })

        // Button labels come from string resources rather than the layout.
        btFilterAll.text = context.getString(R.string.MatchAreaTimelineAll)
        btFilterC1.text = context.getString(R.string.MatchAreaTimelineQuarter1)
        btFilterC2.text = context.getString(R.string.MatchAreaTimelineQuarter2)
        btFilterC3.text = context.getString(R.string.MatchAreaTimelineQuarter3)
        btFilterC4.text = context.getString(R.string.MatchAreaTimelineQuarter4)
        btFilterExtraTime.text = context.getString(R.string.MatchAreaTimelineExtraTime)
    }

    /**
     * With extra time shown, C4 gets the middle-segment background; hidden, it gets the
     * end-segment background so it visually closes the group.
     */
    private fun toggleExtraTimeFilter(show: Boolean) {
        btFilterExtraTime.toggleVisibility(show)
        btFilterC4.setBackgroundResource(
                if (show) R.drawable.selector_match_area_tablet_basket_segmented_group
                else R.drawable.selector_match_area_tablet_basket_segmented_group_end
        )
    }

    /**
     * Leaves btFilterExtraTime alone; callers hide that one through toggleExtraTimeFilter.
     */
    private fun disableCButtons() {
        btFilterAll.gone()
        btFilterC1.gone()
        btFilterC2.gone()
        btFilterC3.gone()
        btFilterC4.gone()
    }

    /**
     * Like disableCButtons, this does not touch the extra-time button, whose visibility depends on
     * the events.
     */
    private fun enableCButtons() {
        btFilterAll.visible()
        btFilterC1.visible()
        btFilterC2.visible()
        btFilterC3.visible()
        btFilterC4.visible()
    }
}
