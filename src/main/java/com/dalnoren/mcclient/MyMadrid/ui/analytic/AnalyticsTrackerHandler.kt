/*
 * Singleton AnalyticsTracker that passes analytic objects to AdobeAnalytic and performance
 * measurements to PerformanceAnalytic unchanged, with no logic of its own.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic

import android.view.View
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsTrackerHandler @Inject constructor(
    private val adobeAnalytic: AdobeAnalytic,
    private val performanceAnalytic: PerformanceAnalytic
    ) : AnalyticsTracker {

    override fun track(analyticObj: AnalyticObject) {
        adobeAnalytic.track(analyticObj)
    }

    override fun trackPerformance(view: View, section: String, subSection: String?) {
        performanceAnalytic.track(view, section, subSection)
    }
}
