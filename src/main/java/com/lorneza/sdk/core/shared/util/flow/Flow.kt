/*
 * Helpers for periodic ticks, value history and retries on flows. tickerFlow emits an
 * already-completed CompletableDeferred on a drift-free schedule. everyMinute and everyTenSeconds
 * await each one, sample the local time and pass it on only when the minute or ten-second slot
 * changes; upstream runs on Dispatchers.IO and the job is launched in the given scope.
 * retryDataResponseError turns non-connection failures into exceptions so that retryInCase
 * re-collects the upstream with a growing delay.
 */
package com.lorneza.sdk.core.shared.util.flow

import com.lorneza.sdk.core.shared.extension.isConnectionError
import com.lorneza.sdk.core.shared.extension.now
import com.lorneza.sdk.core.shared.model.DataResponse
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.datetime.LocalDateTime

/**
 * The action runs only for values that differ from the one before, so repeated equal values
 * trigger it once.
 */
fun <T> Flow<T>.distinctUntilOnEach(action: suspend (value: T) -> Unit): Flow<T> =
    distinctUntilChanged().onEach(action)

fun everyMinute(scope: CoroutineScope, onEach: (value: LocalDateTime) -> Unit): Job =
    tickerFlow(5.seconds)
        .onEach { it.await() }
        .map {
            LocalDateTime.now()
        }
        // Only pass a value on when the minute changes
        .distinctUntilChanged { old, new ->
            old.date == new.date && old.hour == new.hour && old.minute == new.minute
        }
        .onEach { onEach(it) }
        .flowOn(Dispatchers.IO)
        .launchIn(scope)

fun everyTenSeconds(scope: CoroutineScope, onEach: suspend (value: LocalDateTime) -> Unit): Job =
    tickerFlow(1.seconds)
        .onEach { it.await() }
        .map {
            LocalDateTime.now()
        }
        // Only pass a value on when the ten-second slot changes
        .distinctUntilChanged { old, new ->
            old.date == new.date && old.hour == new.hour && old.minute == new.minute &&
                old.second / 10 == new.second / 10
        }
        .onEach { onEach(it) }
        .flowOn(Dispatchers.IO)
        .launchIn(scope)

/**
 * The first tick has no initial delay, so onEach runs at once and then every amount minutes.
 */
fun everyMinutes(amount: Int, scope: CoroutineScope, onEach: suspend () -> Unit): Job =
    tickerFlow(amount.minutes)
        .onEach {
            onEach.invoke()
        }
        .flowOn(Dispatchers.IO)
        .launchIn(scope)

fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<CompletableDeferred<Unit>> =
    tickerFlow(period = { period }, initialDelay = initialDelay)

fun tickerFlow(period: () -> Duration, initialDelay: Duration = Duration.ZERO): Flow<CompletableDeferred<Unit>> = flow {
    // Emission times are counted from a fixed start so that delays don't drift
    val start = TimeSource.Monotonic.markNow()
    var emitTime = initialDelay

    while (true) {
        // Targets are fixed offsets from start, so a late collector does not push later ticks
        // back. With a 5s period, a tick handled 7s late gives a negative delta and emits at once.
        val delta = emitTime - start.elapsedNow()
        if (delta.isPositive()) {
            delay(delta)
        }
        emit(CompletableDeferred(value = Unit))
        // The period lambda is read again for each tick, so the spacing can change between ticks.
        emitTime += period.invoke()
    }
}

/**
 * Each output pairs the previous current value with the new one. For values 1, 2 with initialValue
 * 0 it emits (null,0), (0,1), (1,2); without it the null seed is filtered out, giving (null,1),
 * (1,2).
 */
fun <T> Flow<T>.withHistory(initialValue: T? = null): Flow<FlowHistory<T>> =
    runningFold(
        if (initialValue != null) FlowHistory(null, initialValue) else null
    ) { last: FlowHistory<T>?, new: T ->
        FlowHistory(last?.current, new)
    }.filterNotNull()

fun <T> Flow<DataResponse<T>>.retryDataResponseError(
    times: Int = 5,
    initialDelay: Long = 100,
    maxDelay: Long = 1_000,
    factor: Double = 2.0
): Flow<DataResponse<T>> = flow {
    // These counters sit outside the retried flow, so they keep their values across
    // re-collections.
    var remainingAttempts = times
    var currentDelay = initialDelay

    map { value ->
        val failure = value.failureOrNull()
        // Connection errors, and any failure once attempts run out, pass downstream as ordinary
        // values.
        if (failure != null && !failure.isConnectionError() && remainingAttempts > 0) {
            throw Exception("Retry")
        }
        value
    }.retryInCase { _, _ ->
        if (remainingAttempts <= 0) {
            return@retryInCase false
        }
        remainingAttempts--
        delay(currentDelay)
        // With the defaults, the delays go 100, 200, 400, 800, then stay capped at 1000.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        return@retryInCase true
    }.collect(this)
}

fun <T> Flow<T>.retryInCase(
    predicate: suspend FlowCollector<T>.(cause: Throwable, attempt: Long) -> Boolean
): Flow<T> {
    val upstream = this
    return flow {
        var attempt = 0L

        while (true) {
            var fromDownstream = false
            try {
                upstream.collect {
                    try {
                        emit(it)
                    } catch (e: Throwable) {
                        // Exceptions thrown by the downstream collector are rethrown without a
                        // retry, so no value is emitted after downstream has failed.
                        fromDownstream = true
                        throw e
                    }
                }
                return@flow
            } catch (e: Throwable) {
                // attempt starts at 0 and increases only after the predicate allows a retry.
                if (fromDownstream || !predicate(e, attempt)) {
                    throw e
                }
                attempt++
            }
        }
    }
}
