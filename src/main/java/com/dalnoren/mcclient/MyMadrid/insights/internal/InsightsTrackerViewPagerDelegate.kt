/*
 * Tells the tracking pager what to report for a swipe; the per-page lookups default to null, so
 * implementers override only those they need.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

@Suppress("unused")
interface InsightsTrackerViewPagerDelegate {
    val trigger: String?
    fun getSectionForPosition(position: Int): String? = null
    fun getSubSectionForPosition(position: Int): String? = null
    fun getParamsForPosition(position: Int): String? = null
    val position: String?
    val view: String?
}
