/*
 * Groups a pager's target, current and settled page indices into one stable value.
 */
package com.dalnoren.mcclient.MyMadrid.ui.model

import androidx.compose.runtime.Stable

@Stable
data class PagerValues(
    val targetPage: Int,
    val currentPage: Int,
    val settledPage: Int,
)
