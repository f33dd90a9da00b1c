/*
 * Wraps a Flow and builds new flows or terminal calls on top of it without changing it; the
 * wrapper keeps no state, so each terminal call collects innerFlow afresh.
 */
package com.lorneza.sdk.core.shared.util.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

class CollectableFlow<T> constructor(
  private val innerFlow: Flow<T>
) {
  /**
   * Runs the flow to completion and discards every value.
   */
  suspend fun collect() =
    innerFlow.collect()

  // Collects through a rendezvous buffer (capacity 0).
  suspend fun collectLatest() =
    innerFlow.buffer(0).collect()

  fun <T1, R> combine(
    flow: Flow<T1>,
    transform: suspend (T, T1) -> R
  ): Flow<R> = innerFlow.combine(flow, transform)

  /**
   * Throws NoSuchElementException if the flow completes without emitting.
   */
  suspend fun first(): T =
    innerFlow.first()

  fun <R> flatMapLatest(
    transform: suspend (T) -> Flow<R>
  ): Flow<R> {
    // transformLatest cancels the running inner flow as soon as a new upstream value arrives.
    return innerFlow
      .transformLatest { emitAll(transform(it)) }
  }

  fun <R> map(transform: suspend (T) -> R): Flow<R> {
    return object : Flow<R> {
      override suspend fun collect(collector: FlowCollector<R>) {
        innerFlow.collect { value ->
          collector.emit(transform(value))
        }
      }
    }
  }
}
