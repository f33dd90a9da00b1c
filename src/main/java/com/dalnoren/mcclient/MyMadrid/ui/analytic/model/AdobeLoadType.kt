/*
 * Load-kind strings; swipe and tabTap equal AdobeEventValue strings, but modal differs.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class AdobeLoadType(val type: String) {
    SWIPE("swipe"),
    TAB_TAP("tabTap"),
    MODAL("modal")
}
