/*
 * Contract for sending analytics events and view performance measurements; subSection defaults to
 * null.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic

import android.view.View

interface AnalyticsTracker {
    fun track(analyticObj: AnalyticObject)
    fun trackPerformance(view: View, section: String, subSection: String? = null)
}
