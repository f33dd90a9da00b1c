/*
 * Implementers accept performance data records through one send method.
 */
package com.lorneza.sdk.core.ui.analytic

interface PerformanceTrackable {
    fun send(data: PerformanceTrackableData)
}
