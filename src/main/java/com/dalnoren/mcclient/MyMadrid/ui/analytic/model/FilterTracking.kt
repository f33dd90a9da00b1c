/*
 * Filter event data as plain strings; only filterAction is required, the others default to null.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class FilterTracking(
    val filterAction: String,
    val filterCategory: String? = null,
    val filterSection: String? = null,
    val filterKeyword: String? = null
)
