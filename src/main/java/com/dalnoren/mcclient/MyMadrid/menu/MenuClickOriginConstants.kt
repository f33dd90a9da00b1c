/*
 * Integer codes for where a menu tap came from.
 */
package com.dalnoren.mcclient.MyMadrid.menu

object MenuClickOriginConstants {
    const val MAIN_MENU = 0
    const val BOTTOM_BAR = 1
    const val GAMIFICATION = 2
}
