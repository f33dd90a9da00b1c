/*
 * Bundles the performance-tracking data for the terms and conditions and auth sign items into one
 * Compose-stable value.
 */
package com.lorneza.sdk.auth.ui.model

import androidx.compose.runtime.Stable
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData

@Stable
data class AuthTrackableData(
  val termsAndConditions: PerformanceTrackableData,
  val authSign: PerformanceTrackableData,
)
