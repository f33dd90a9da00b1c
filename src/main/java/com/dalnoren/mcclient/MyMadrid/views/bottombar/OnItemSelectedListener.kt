/*
 * Callback for bar taps; returning false from onItemSelected keeps the current selection.
 */
package com.dalnoren.mcclient.MyMadrid.views.bottombar

interface OnItemSelectedListener {
    fun onItemSelected(bottomBarItemConfig: BottomBarItemConfig): Boolean
    fun onItemReselected(bottomBarItemConfig: BottomBarItemConfig)
}
