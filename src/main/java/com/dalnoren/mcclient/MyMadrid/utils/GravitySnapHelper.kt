package com.dalnoren.mcclient.MyMadrid.utils

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snap helper that settles the list with an item aligned to one edge instead of the centre:
 * [Gravity.START]/[Gravity.TOP] align the item's left/top edge to the list's, [Gravity.END]/[Gravity.BOTTOM]
 * its right/bottom edge. Unless [snapLastItem] is set, nothing snaps once the far end of the list is reached.
 */
class GravitySnapHelper(private val gravity: Int, private val snapLastItem: Boolean = false) : LinearSnapHelper() {

    private val alignToStart get() = gravity == Gravity.START || gravity == Gravity.TOP

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance(targetView, OrientationHelper.createHorizontalHelper(layoutManager))
        } else {
            out[1] = distance(targetView, OrientationHelper.createVerticalHelper(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        val helper = if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)
        if (!snapLastItem) {
            val lastComplete = layoutManager.findLastCompletelyVisibleItemPosition()
            val firstComplete = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (lastComplete == layoutManager.itemCount - 1 && firstComplete != 0) return null
        }
        var closest: View? = null
        var best = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val d = Math.abs(distance(child, helper))
            if (d < best) {
                best = d
                closest = child
            }
        }
        return closest
    }

    private fun distance(view: View, helper: OrientationHelper): Int =
        if (alignToStart) helper.getDecoratedStart(view) - helper.startAfterPadding
        else helper.getDecoratedEnd(view) - helper.endAfterPadding
}
