/*
 * Names of ad slot positions within a screen, used in ad configurations.
 */
package com.dalnoren.mcclient.MyMadrid.dfp

object DfpPositions {

    const val TOP = "banner_top"
    const val BOTTOM = "banner_bottom"
    const val CENTER = "banner_center"
}
