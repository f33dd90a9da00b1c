/*
 * Item config whose picture comes from an optional URL string.
 */
package com.dalnoren.mcclient.MyMadrid.views.bottombar

class BottomBarItemConfigNetwork(
    id: String,
    text: String?,
    val pictureUrl: String?
) : BottomBarItemConfig(id, text)
