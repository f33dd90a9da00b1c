/*
 * A view pager that reports user swipes between pages as navigation events. Its page change
 * listener keeps the last two positions. When a delegate with a non-null trigger is set and
 * userDidSwipe is true, it sends BITracker the delegate's section, subsection and params for both
 * the old and the new page.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

import android.content.Context
import android.util.AttributeSet
import com.dalnoren.mcclient.MyMadrid.views.OnPageChangeListener
import com.dalnoren.mcclient.MyMadrid.views.UserSwipeObservableViewPager

@Suppress("unused")
open class InsightsTrackerViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : UserSwipeObservableViewPager(context, attrs) {

    private var previousPosition = 0
    private var currentPosition = 0

    private var delegate: InsightsTrackerViewPagerDelegate? = null

    fun setDelegate(delegate: InsightsTrackerViewPagerDelegate?) {
        this.delegate = delegate
    }

    init {

        /* Add listener to detect swipes */
        addOnPageChangeListener(OnPageChangeListener { position ->
            previousPosition = currentPosition
            // Positions update on every page change, even with no delegate, so they are right once
            // one is attached; a swipe from page 2 to 3 leaves previous 2 and current 3.
            currentPosition = position

            delegate?.let {
                if (userDidSwipe) {
                    // The delegate's view is sent as both source and target, and its position
                    // string as the source position.
                    it.trigger?.let { trigger ->
                        BITracker.trackBusinessNavigationAtOnce(
                                trigger,
                                it.view,
                                it.getSectionForPosition(previousPosition),
                                it.getSubSectionForPosition(previousPosition),
                                it.getParamsForPosition(previousPosition),
                                it.position,
                                it.view,
                                it.getSectionForPosition(currentPosition),
                                it.getSubSectionForPosition(currentPosition),
                                it.getParamsForPosition(currentPosition))
                    }
                }
            }
        })
    }

}
