/*
 * Contract that NavigationTracker reads on resume and pause, where tracking is on unless an
 * implementer overrides isTrackingEnabled, and a null name skips the screen report.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

interface TrackableScreen {
    fun getName(): String?
    fun getSection(): String?
    fun getSubSection(): String?
    fun getParameters(): String?
    fun isFinishing(): Boolean
    fun isTrackingEnabled(): Boolean = true
    fun isFinishingFromUserInteraction(): Boolean
    fun setFinishingFromUserInteraction(finishingFromUserInteraction: Boolean)
}
