/*
 * Declares how a screen reports performance and sends analytics objects.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic

import android.view.View

interface Trackable {
    fun sendPerformanceEvent(view: View, section: String, subSection: String?)
    fun AnalyticObject.send()
}
