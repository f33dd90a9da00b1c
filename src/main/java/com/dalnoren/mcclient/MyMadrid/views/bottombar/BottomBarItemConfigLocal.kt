/*
 * Item config whose icons are resource ids for the on and off states.
 */
package com.dalnoren.mcclient.MyMadrid.views.bottombar

class BottomBarItemConfigLocal(
    id: String,
    text: String?,
    val iconOn: Int,
    val iconOff: Int
) : BottomBarItemConfig(id, text)
