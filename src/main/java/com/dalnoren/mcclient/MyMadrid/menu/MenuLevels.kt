/*
 * Holds two integer level constants, 99 and 4, as compile-time values.
 */
package com.dalnoren.mcclient.MyMadrid.menu

object MenuLevels {
    const val LEVEL_99 = 99
    const val LEVEL_4 = 4
}
