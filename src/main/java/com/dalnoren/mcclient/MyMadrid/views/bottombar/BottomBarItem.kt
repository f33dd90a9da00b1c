/*
 * Contract each bar slot view implements so BottomBar can configure, tint, select and observe it.
 */
package com.dalnoren.mcclient.MyMadrid.views.bottombar

interface BottomBarItem {
    fun setOnClickListener(listener: (BottomBarItem) -> Unit)
    var isItemSelected: Boolean
    var bottomBarItemConfig: BottomBarItemConfig?
    var itemTintColor: Int
}
