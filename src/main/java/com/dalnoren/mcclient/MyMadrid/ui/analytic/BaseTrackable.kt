/*
 * Trackable base that sends through an injected AnalyticsTrackerHandler, resolved lazily on first
 * use. analyticsTracker must be injected before send or sendPerformanceEvent runs, or the lateinit
 * access throws.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic

import android.view.View
import dagger.Lazy
import javax.inject.Inject

abstract class BaseTrackable: Trackable {

    @Inject lateinit var analyticsTracker: Lazy<AnalyticsTrackerHandler>

    companion object {
        // A single value shared by every BaseTrackable instance, since it lives in the companion
        // object.
        var prevScreen: String? = null
    }

    override fun AnalyticObject.send() {
        analyticsTracker.get().track(this)
    }

    override fun sendPerformanceEvent(view: View, section: String, subSection: String?) {
        analyticsTracker.get().trackPerformance(view, section, subSection)
    }
}
