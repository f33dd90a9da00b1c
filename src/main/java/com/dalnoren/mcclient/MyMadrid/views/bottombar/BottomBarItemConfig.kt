package com.dalnoren.mcclient.MyMadrid.views.bottombar

/**
 * Base config of a bottom bar item: the id it is selected by and the text shown under its icon.
 */
abstract class BottomBarItemConfig(
    val id: String,
    val text: String?
)
