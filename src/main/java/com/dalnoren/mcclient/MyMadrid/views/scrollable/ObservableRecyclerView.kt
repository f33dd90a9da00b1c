package com.dalnoren.mcclient.MyMadrid.views.scrollable

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView] implementation that also implements [ScrollableView].
 * Allows you to specify a scroll listener that will be notified
 * on user DOWN or UP scrolls.
 */
open class ObservableRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ScrollableView {

    final override var scrollListener: ScrollListener? = null

    private val onScrollListener = object : OnScrollListener() {

        // The running sum of every vertical delta seen. It is never reset.
        internal var currentScrollY = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            currentScrollY += dy
            // A positive dy is reported as DIRECTION_UP. A zero or negative dy, including
            // onScrolled(0, 0) after a layout, is reported as DIRECTION_DOWN.
            scrollListener?.onScrolled(if (dy > 0) DIRECTION_UP else DIRECTION_DOWN)
        }
    }

    init {
        addOnScrollListener(onScrollListener)
    }

    final override fun addOnScrollListener(listener: OnScrollListener) {
        super.addOnScrollListener(listener)
    }

}
