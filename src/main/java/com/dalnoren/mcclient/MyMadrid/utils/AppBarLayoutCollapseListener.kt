/*
 * Maps an app bar's scroll offset to one of three statuses and calls the callback only when that
 * status changes.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Tells that an AppBarLayout is collapsing or expanding
 */
class AppBarLayoutCollapseListener(
    private val onStatusChanged: (status: Status) -> Unit
) : AppBarLayout.OnOffsetChangedListener {

    enum class Status {
        TRANSIENT,
        EXPANDED,
        COLLAPSED
    }

    /**
     * Starts null so the very first offset always produces a callback.
     */
    private var lastStatus: Status? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is negative while collapsing, so its magnitude over the scroll range gives 0
        // when expanded and 1 when fully collapsed; for example, -150 over 300 gives 0.5, which is
        // TRANSIENT.
        val progressCollapsed = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        if (progressCollapsed == 0F) {
            if (lastStatus != Status.EXPANDED) {
                lastStatus = Status.EXPANDED
                onStatusChanged(Status.EXPANDED)
            }
        }
        if (progressCollapsed == 1F) {
            if (lastStatus != Status.COLLAPSED) {
                lastStatus = Status.COLLAPSED
                onStatusChanged(Status.COLLAPSED)
            }
        }
        if (progressCollapsed > 0F && progressCollapsed < 1F) {
            if (lastStatus != Status.TRANSIENT) {
                lastStatus = Status.TRANSIENT
                onStatusChanged(Status.TRANSIENT)
            }
        }
    }

}
