/*
 * Backs a pager with exactly three basketball match pages: highlights, timeline and summary. Each
 * page view is built when the pager instantiates it, added to the container, and removed again in
 * destroyItem. The view itself serves as the page key, which is why isViewFromObject compares by
 * equality.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.MatchAreaDataProvider
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.highlights.MatchAreaBasketHighlightsView
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary.MatchAreaBasketSummaryView
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.timeline.MatchAreaBasketTimelineView
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaVideo

class MatchAreaBasketContentPagerAdapter(private val context: Context,
                                          private val lifecycleOwner: LifecycleOwner,
                                          private val dataProvider: MatchAreaDataProvider,
                                          private val onVideoClicked: (MatchAreaVideo) -> Unit) : PagerAdapter() {

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            // Positions outside 0 to 2 get a null title.
            0 -> context.getString(R.string.MatchAreaHighlights)
            1 -> context.getString(R.string.MatchAreaTimeline)
            2 -> context.getString(R.string.MatchAreaSummary)
            else -> null
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = when (position) {
            // Only the highlights page receives the video click callback. Every page shares the
            // same lifecycle owner and data provider.
            0 -> MatchAreaBasketHighlightsView(context, lifecycleOwner, dataProvider, onVideoClicked)
            1 -> MatchAreaBasketTimelineView(context, lifecycleOwner, dataProvider)
            2 -> MatchAreaBasketSummaryView(context, lifecycleOwner, dataProvider)
            else -> View(context)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, theObject: Any) {
        // The cast holds because instantiateItem always returns a View.
        container.removeView(theObject as View)
    }

    override fun isViewFromObject(view: View, theObject: Any): Boolean {
        return (view == theObject)
    }

    override fun getCount(): Int {
        // Must match the three positions handled in getPageTitle and instantiateItem.
        return 3
    }
}
