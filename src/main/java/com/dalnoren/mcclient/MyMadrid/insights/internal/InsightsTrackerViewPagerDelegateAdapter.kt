/*
 * Defaults trigger, view and position to null; a subclass that keeps the null trigger makes the
 * pager send nothing.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

@Suppress("unused")
abstract class InsightsTrackerViewPagerDelegateAdapter: InsightsTrackerViewPagerDelegate {
    override val trigger: String? = null
    override val view: String? = null
    override val position: String? = null
}
