package com.dalnoren.mcclient.MyMadrid.views.scrollable

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener

/**
 * [NestedScrollView] implementation that also implements [ScrollableView], like
 * [ObservableRecyclerView]: every vertical scroll step is reported to the scroll listener.
 */
open class ObservableNestedScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), ScrollableView {

    final override var scrollListener: ScrollListener? = null

    private var verticalScrollChangedListener: ObservableScrollListener? = null

    /**
     * Also told of every vertical scroll step, with true when the offset grew, as the views'
     * ObservableRecyclerView does.
     */
    fun setOnVerticalScrollChangedListener(listener: ObservableScrollListener?) {
        verticalScrollChangedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // A growing offset (content moving up) is DIRECTION_UP, anything else DIRECTION_DOWN, as
        // in ObservableRecyclerView.
        scrollListener?.onScrolled(if (t - oldt > 0) DIRECTION_UP else DIRECTION_DOWN)
        verticalScrollChangedListener?.onContentScrolled(t - oldt > 0)
    }
}
