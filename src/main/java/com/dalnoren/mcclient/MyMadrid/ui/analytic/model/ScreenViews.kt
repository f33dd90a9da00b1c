/*
 * Wraps an optional screen-view count; null means no count is set.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class ScreenViews(
    val value: Int? = null
)
