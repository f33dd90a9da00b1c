/*
 * Shows the match carousel, a fixed-height pager with one header item per match and a page
 * indicator. onMatches must run first, because page callbacks, analytics parameters and the
 * current-item lookup all read the adapter it builds. Collapse progress from the attached behavior
 * arrives through onScrollRangeChanged, which locks paging, fades the indicator and passes the
 * progress to the visible item. The chosen match is reported through onCurrentMatchChanged.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPagerDelegateAdapter
import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.MatchAreaMatch
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.ArrayPagerAdapter
import com.dalnoren.mcclient.MyMadrid.views.LazyOnPageChangeListener
import com.dalnoren.mcclient.MyMadrid.views.NotSwipeableViewPager
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

class MatchAreaHeaderView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), CoordinatorLayout.AttachedBehavior {

    companion object {
        /**
         * The indicator's alpha reaches 0 at half collapse: progress 0.5 gives 1 - 0.5 × 2 = 0.
         */
        private const val PAGER_INDICATOR_ALPHA_ACCELERATION = 2f

        /**
         * This value is in dp and is converted with dip in onMeasure.
         */
        private const val VIEW_HEIGHT = 130
        const val COLLAPSED_HEIGHT_DP = 50
    }

    /**
     * The lookup is lazy, so it runs on first use in init after inflate has added the layout, not
     * during property initialisation.
     */
    private val viewPagerLazy = findView<NotSwipeableViewPager>(R.id.viewPager)
    private val viewPager get() = viewPagerLazy.value

    private val viewPagerIndicatorLazy = findView<IndefinitePagerIndicator>(R.id.viewPagerIndicator)
    private val viewPagerIndicator get() = viewPagerIndicatorLazy.value

    private var headerPagerAdapter: ArrayPagerAdapter<MatchAreaMatch>? = null

    var onCurrentMatchChanged: ((MatchAreaMatch) -> Unit)? = null

    init {
        inflate(context, R.layout.view_match_area_header, this)

        viewPager.setPagingEnabled(true)
        // Before onMatches the adapter is null, so page changes report nothing.
        viewPager.addOnPageChangeListener(LazyOnPageChangeListener { position ->
            headerPagerAdapter?.getItem(position)?.let { onCurrentMatchChanged?.invoke(it) }
        })
        viewPager.setDelegate(object : InsightsTrackerViewPagerDelegateAdapter() {

            override val trigger = "MatchCarousel"

            override val view = "VirtualTicket"

            // Sends the shown match's idMatch as the analytics parameter, or null when there is no
            // adapter yet.
            override fun getParamsForPosition(position: Int) = headerPagerAdapter?.getItem(position)?.match?.idMatch
        })

    }

    /**
     * Finds the page view through the tag that the adapter sets to its match. It is null before
     * onMatches or when that page has no view.
     */
    val currentHeaderItemView: MatchAreaHeaderViewItem?
        get() = viewPager.findViewWithTag<MatchAreaHeaderViewItem>(
                headerPagerAdapter?.getItem(viewPager.currentItem))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Forces the height to exactly 130 dp whatever the parent asks for, while the width spec
        // passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dip(VIEW_HEIGHT), MeasureSpec.EXACTLY))
    }


    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        return MatchAreaHeaderBehavior(context)
    }


    fun onMatches(matches: List<MatchAreaMatch>) {
        // Each call replaces the whole adapter and reattaches the indicator, which is shown only
        // when there are two or more matches.
        headerPagerAdapter = MatchAreaHeaderPagerAdapter(context, matches)
        viewPager.adapter = headerPagerAdapter
        viewPagerIndicator.attachToViewPager(viewPager)
        viewPagerIndicator.toggleVisibility(matches.size > 1)
    }


    fun setCurrentItem(index: Int, animated: Boolean = true) {
        viewPager.setCurrentItem(index, animated)
    }


    fun onScrollRangeChanged(progress: Float) {
        // Swiping works only when the header is fully expanded, with progress exactly 0.
        viewPager.setPagingEnabled(progress == 0f)
        viewPagerIndicator.setAlpha(1f - (progress * PAGER_INDICATOR_ALPHA_ACCELERATION))
        currentHeaderItemView?.onScrollProgressChanged(progress)
    }


    class MatchAreaHeaderPagerAdapter(
            private val context: Context,
            matches: List<MatchAreaMatch>
    ) : ArrayPagerAdapter<MatchAreaMatch>(matches) {
        override fun getViewForItem(item: MatchAreaMatch): View {
            return MatchAreaHeaderViewItem(context).apply {
                match = item.match
                // Tagging the view with its match lets currentHeaderItemView find it.
                tag = item
            }
        }
    }
}
