/*
 * Immutable value pairing a required section with an optional, nullable subsection.
 */
package com.lorneza.sdk.core.ui.analytic

data class PerformanceTrackableData(val section: String, val subSection: String?)
