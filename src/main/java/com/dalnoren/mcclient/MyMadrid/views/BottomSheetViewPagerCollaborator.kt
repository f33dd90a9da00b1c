/*
 * Gives nested scrolling only to the RecyclerView that is the current primary page, then requests
 * a new layout.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.mcclient.MyMadrid.utils.extensions.children

object BottomSheetViewPagerCollaborator {
    fun setPrimaryItem(container: ViewGroup, position: Int, theObject: Any) {
        container.children.filterIsInstance<RecyclerView>().forEach { it.isNestedScrollingEnabled = it == theObject }
        container.requestLayout()
    }
}
