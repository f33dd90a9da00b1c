package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightsTrackerViewPager

/**
 * Tracked view pager whose swiping can be switched off; pages then change only from code.
 */
class NotSwipeableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : InsightsTrackerViewPager(context, attrs) {

    private var pagingEnabled = true

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        pagingEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        pagingEnabled && super.onTouchEvent(ev)
}
