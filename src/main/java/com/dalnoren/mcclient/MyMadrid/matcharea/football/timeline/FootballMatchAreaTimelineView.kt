/*
 * Builds the match-area timeline screen: a scrolling list of football events plus a summary
 * progress bar that follows the scroll. Nothing is inflated at construction; the layout, adapter
 * and observers are set up only when the lazy component runs onLazyInit. From then on, four
 * LiveData streams from the data provider drive the view: a match change clears everything and
 * shows loading, timeline data fills the list and the bar, and live match data and videos add team
 * ids and clips. The scroll listener links the two by moving the bar's current minute to the event
 * in view.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.timeline

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.MatchAreaDataProvider
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballMatchPeriod
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimelineEvent
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponent
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentAdapter
import com.dalnoren.mcclient.MyMadrid.utils.LazyComponentOwner
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.dalnoren.mcclient.MyMadrid.views.ErrorView

class FootballMatchAreaTimelineView(
        context: Context,
        private val lifecycleOwner: LifecycleOwner,
        private val matchAreaDataProvider: MatchAreaDataProvider,
        onLineUpEventClicked: () -> Unit,
        onVideoClicked: (MultiSourceVideo) -> Unit
) : ConstraintLayout(context, null, 0), LazyComponentOwner {

    /**
     * Runs onLazyInit, which inflates the layout, so the child views looked up below exist only
     * after it has run.
     */
    override val lazyComponent: LazyComponent = LazyComponentAdapter { onLazyInit() }

    companion object {
        /**
         * Upper minute limits per period, used to clamp events shown on the progress bar.
         */
        private const val FIRST_HALF_UPPER_BOUND = 45
        private const val SECOND_HALF_UPPER_BOUND = 90
        private const val FIRST_HALF_EXTRA_UPPER_BOUND = 105
        private const val SECOND_HALF_EXTRA_UPPER_BOUND = 120
    }

    private val recyclerViewTimeline: RecyclerView by findView(R.id.recyclerViewTimeline)
    private val timelineProgressView: FootballTimelineProgressView by findView(R.id.timelineSummaryView)
    private val errorView: ErrorView by findView(R.id.errorTimeline)
    private val loadingView: View by findView(R.id.viewLoadingTimeline)

    /**
     * Created on first access, which happens in onLazyInit when it is attached to the list.
     */
    private val timelineAdapter: FootballTimelineAdapter by lazy {
        FootballTimelineAdapter(
                realMadridTeamId = context.teamId,
                onLineUpEventClicked = onLineUpEventClicked,
                onVideoClicked = onVideoClicked
        )
    }

    /**
     * The list position is used directly as an index into the progress bar's events; a null minute
     * sets the bar to 0.
     */
    private val timelineSummaryOnScrollListener = FootballTimelineOnScrollListener { position ->
        timelineProgressView.currentMatchMinute = timelineProgressView.events[position].minute ?: 0
    }

    // Clamps each event's minute to the upper bound of the period it belongs to
    private val eventsMinuteMutator = object : Mapper<List<FootballTimelineEvent>, List<FootballTimelineEvent>> {
        // The extra-time check runs once over the whole list, because it decides how FINISHED
        // events are clamped.
        override fun map(input: List<FootballTimelineEvent>) = input.run {
            val hasExtraTime = any { it.period == FootballMatchPeriod.FIRST_HALF_EXTRA }
            map {
                when (it.period) {
                    FootballMatchPeriod.FIRST_HALF -> it.mapConstraint(FIRST_HALF_UPPER_BOUND)
                    FootballMatchPeriod.SECOND_HALF -> it.mapConstraint(SECOND_HALF_UPPER_BOUND)
                    FootballMatchPeriod.FIRST_HALF_EXTRA -> it.mapConstraint(FIRST_HALF_EXTRA_UPPER_BOUND)
                    FootballMatchPeriod.SECOND_HALF_EXTRA, FootballMatchPeriod.SHOOT_OUTS -> it.mapConstraint(SECOND_HALF_EXTRA_UPPER_BOUND)
                    // Example: a FINISHED event at minute 123 becomes 120 if any event is in the
                    // first extra half, and 90 otherwise.
                    FootballMatchPeriod.FINISHED ->
                        if (hasExtraTime) it.mapConstraint(SECOND_HALF_EXTRA_UPPER_BOUND)
                        else it.mapConstraint(SECOND_HALF_UPPER_BOUND)
                    else -> it
                }
            }
        }

        private fun FootballTimelineEvent.mapConstraint(maxMinute: Int) = when {
            // Elvis binds tighter than the comparison, so a null minute counts as 0 and never
            // exceeds the limit; the event is then returned as is, still null. Example: 93 with
            // limit 90 gives a copy at minute 90.
            minute ?: 0 > maxMinute -> copy(minute = maxMinute)
            else -> this
        }
    }

    internal fun onLazyInit() {
        inflate(context, R.layout.view_match_area_football_timeline, this)

        errorView.setMessageById(R.string.NoMatchData)

        recyclerViewTimeline.layoutManager = LinearLayoutManager(context)
        recyclerViewTimeline.adapter = timelineAdapter
        recyclerViewTimeline.addOnScrollListener(timelineSummaryOnScrollListener)

        timelineProgressView.realMadridTeamId = context.teamId

        // On a match change, clears the list and the bar and shows the loading view until new
        // timeline data arrives.
        matchAreaDataProvider.onMatchChangedLiveData.observe(lifecycleOwner) {
            timelineAdapter.onTimeline(listOf())
            timelineProgressView.events = listOf()
            errorView.gone()
            loadingView.visible()
        }

        matchAreaDataProvider.footballTimelineLiveData.observe(lifecycleOwner) {
            loadingView.gone()
            // Only an empty event list shows the error; a null timeline falls to the else branch
            // and is treated as an empty list.
            if (it?.events?.isEmpty() == true) {
                errorView.visible()
            } else {
                errorView.gone()
                val eventsMapped = eventsMinuteMutator.map(it?.events ?: listOf())

                // The list gets the events as received; only the progress bar gets the clamped
                // minutes.
                timelineAdapter.onTimeline(it?.events ?: listOf())
                recyclerViewTimeline.scheduleLayoutAnimation()
                // The item count check means this scroll to the top only happens when the list has
                // items.
                if (matchAreaDataProvider.isLive() && timelineAdapter.itemCount - 1 >= 0) {
                    recyclerViewTimeline.scrollToPosition(0)
                }

                timelineProgressView.events = eventsMapped
                // Shows the bar for a live match, or when at least one event has a first player.
                timelineProgressView.toggleVisibility(
                        matchAreaDataProvider.isLive() || eventsMapped.any { it.firstPlayer != null }
                )
            }
        }

        // Null updates are ignored, so the bar keeps its previous team ids.
        matchAreaDataProvider.footballLiveMatchLiveData.observe(lifecycleOwner) {
            it?.let { match ->
                timelineProgressView.matchData = FootballTimelineProgressView.MatchData(
                        homeTeamId = match.homeTeam?.idTeam,
                        awayTeamId = match.awayTeam?.idTeam
                )
            }
        }

        matchAreaDataProvider.multiSourceVideosLiveData.observe(lifecycleOwner) {
            it?.let { videos -> timelineAdapter.onMultiSourceVideos(videos) }
        }
    }
}
