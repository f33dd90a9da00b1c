/*
 * Carries one required swipe type string, with no default value.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class SwipeTracking(
    val swipeType: String,
)
