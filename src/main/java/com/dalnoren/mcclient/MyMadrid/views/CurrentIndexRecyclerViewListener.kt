/*
 * Tracks which item of a linearly laid out RecyclerView is current while scrolling and reports its
 * position to the callback only when it changes.
 */
package com.dalnoren.mcclient.MyMadrid.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CurrentIndexRecyclerViewListener(private val layoutManager: LinearLayoutManager, private val callback: (Int) -> Unit) : RecyclerView.OnScrollListener() {

    private var currentIndex: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()

        // If no item is fully visible, for example one taller than the viewport, the first partly
        // visible item is used; negative positions are skipped.
        if (lastVisibleItem < 0) {
            lastVisibleItem = layoutManager.findFirstVisibleItemPosition()
        }

        if (lastVisibleItem >= 0 && currentIndex != lastVisibleItem) {
            currentIndex = lastVisibleItem
            callback(currentIndex)
        }
    }
}
