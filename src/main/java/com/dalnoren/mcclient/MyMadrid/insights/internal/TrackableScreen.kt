package com.dalnoren.mcclient.MyMadrid.insights.internal

interface TrackableScreen {
    val name: String?
    val section: String?
    val subSection: String?
    val parameters: String?
    val isFinishing: Boolean
    /**
     * Defaults to true, so implementers are tracked unless they override it.
     */
    val isTrackingEnabled: Boolean get() = true
    var isFinishingFromUserInteraction: Boolean
}
