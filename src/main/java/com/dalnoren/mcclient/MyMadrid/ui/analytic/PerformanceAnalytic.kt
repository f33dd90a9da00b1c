package com.dalnoren.mcclient.MyMadrid.ui.analytic

import android.view.View
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.dalnoren.mcclient.MyMadrid.shared.extension.finish
import com.dalnoren.mcclient.MyMadrid.shared.extension.launch
import com.dalnoren.mcclient.MyMadrid.ui.util.FirstDrawListener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PerformanceAnalytic @Inject constructor() {

    /*
     * Tracks the loading time of a screen until its first draw
     * @param view The view of the screen to track
     * @param section The section the screen belongs to
     * @param subSection An optional sub-section appended to the trace name
     */
    fun track(view: View, section: String, subSection: String? = null) {
        // A null subSection adds no suffix; otherwise it is joined with an underscore.
        val subSectionString = subSection?.let { "_$it" }.orEmpty()
        // For example, section "match" and subSection "live" give "screen_load:match_live"; with
        // no subSection, "screen_load:match".
        val traceName = "screen_load:$section$subSectionString"
        val trace = Firebase.performance.newTrace(traceName)

        // Runs before the listener is registered, so it always comes before the finish call.
        trace.launch()

        FirstDrawListener.registerFirstDrawListener(
            view,
            object : FirstDrawListener.OnFirstDrawCallback {
                override fun onDrawingStart() {}
                override fun onDrawingFinish() {
                    trace.finish()
                }
            },
        )
    }
}
