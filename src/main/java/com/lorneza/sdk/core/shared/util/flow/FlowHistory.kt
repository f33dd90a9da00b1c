/*
 * Pairs a current value with the one before it, which may be null.
 */
package com.lorneza.sdk.core.shared.util.flow

data class FlowHistory<T>(
  val previous: T?,
  val current: T
)
