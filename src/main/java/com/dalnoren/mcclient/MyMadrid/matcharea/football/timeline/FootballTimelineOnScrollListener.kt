/*
 * Reports which timeline event is in view as the list scrolls, for the progress bar. On each
 * scroll it picks a representative position from the visible range. It reports that position only
 * when the view holder there is a HasMinute holder.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.timeline

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FootballTimelineOnScrollListener(private val onEventShown: (pos: Int) -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
        // Returning here when the adapter is null keeps the non-null assertions below from
        // failing.
        recyclerView.adapter ?: return

        // Example: with items 3 to 8 visible and neither end reached, the midpoint is (3 + 8) / 2
        // = 5.
        val pos = when {
            manager.findFirstVisibleItemPosition() == 0 -> 0
            manager.findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1 -> recyclerView.adapter!!.itemCount - 1
            else -> (manager.findFirstVisibleItemPosition() + manager.findLastVisibleItemPosition()) / 2
        }

        // Null when nothing is bound at that position, and then no callback is made.
        val vh = recyclerView.findViewHolderForAdapterPosition(pos)
        if (vh is FootballTimelineAdapter.HasMinute) {
            onEventShown(pos)
        }
    }
}
