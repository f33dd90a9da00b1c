/*
 * Feeds a ViewPager three fixed football match pages: highlights, timeline and summary.
 * instantiateItem builds each page as a custom view that shares the context, lifecycle owner and
 * data provider, then attaches it to the container. destroyItem detaches it again. The view itself
 * is the page key, so isViewFromObject only checks equality. The click callbacks given to the
 * adapter are passed to the pages that raise them.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.MatchAreaDataProvider
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.MultiSourceVideo
import com.dalnoren.mcclient.MyMadrid.matcharea.football.highlights.MatchAreaFootballHighlightsView
import com.dalnoren.mcclient.MyMadrid.matcharea.football.summary.MatchAreaFootballSummaryView
import com.dalnoren.mcclient.MyMadrid.matcharea.football.timeline.FootballMatchAreaTimelineView

class MatchAreaFootballContentPagerAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val dataProvider: MatchAreaDataProvider,
    private val rmTeamId: String,
    private val onLineUpEventClicked: () -> Unit,
    private val onMultiSourceVideoClicked: (MultiSourceVideo) -> Unit
) : PagerAdapter() {

    /**
     * Titles use the same position order as instantiateItem, and any other position has no title.
     */
    override fun getPageTitle(position: Int): CharSequence? =
        when (position) {
            0 -> context.getString(R.string.MatchAreaHighlights)
            1 -> context.getString(R.string.MatchAreaTimeline)
            2 -> context.getString(R.string.MatchAreaSummary)
            else -> null
        }

    /**
     * A new view is built on every call, with nothing cached. Position 0 gets the video callback,
     * 1 gets both callbacks, and 2 gets the team id.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = when (position) {
            0 -> MatchAreaFootballHighlightsView(
                context = context,
                lifecycleOwner = lifecycleOwner,
                matchAreaDataProvider = dataProvider,
                onVideoClicked = onMultiSourceVideoClicked
            )
            1 -> FootballMatchAreaTimelineView(
                context = context,
                lifecycleOwner = lifecycleOwner,
                matchAreaDataProvider = dataProvider,
                onLineUpEventClicked = onLineUpEventClicked,
                onVideoClicked = onMultiSourceVideoClicked
            )
            2 -> MatchAreaFootballSummaryView(
                context = context,
                lifecycleOwner = lifecycleOwner,
                matchAreaDataProvider = dataProvider,
                rmTeamId = rmTeamId
            )

            else -> View(context)
        }

        // A PagerAdapter must attach the page itself, so skipping this would leave the page
        // unshown.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, theObject: Any) {
        // The object is the view that instantiateItem returned.
        container.removeView(theObject as View?)
    }

    override fun isViewFromObject(view: View, theObject: Any): Boolean = view == theObject

    /**
     * This must match the positions handled in getPageTitle and instantiateItem.
     */
    override fun getCount(): Int = 3
}
