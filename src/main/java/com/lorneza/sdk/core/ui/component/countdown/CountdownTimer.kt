package com.lorneza.sdk.core.ui.component.countdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlin.ranges.coerceAtLeast

/**
 * Remember a [MutableLongState] that represents the current countdown timer state in milliseconds.
 *
 * The returned [MutableLongState] contains the remaining time until the [targetTimeMillis],
 * transformed by the optional [transform] function. Updates occur at intervals of [intervalMillis].
 *
 * The update loop runs as long as it is active in the composition.
 *
 * @param targetTimeMillis The absolute epoch time (in milliseconds) when the countdown ends.
 * @param intervalMillis The update frequency (defaults to 1000ms).
 * @param transform A lambda to transform the calculated difference (useful for rounding or formatting).
 * @return A [MutableLongState] containing the current countdown value in milliseconds.
 */
@Composable
fun rememberCountdownTimerState(
    targetTimeMillis: Long,
    intervalMillis: Long = 1000L,
    transform: (Long) -> Long = { it },
): MutableLongState {
    // Keyed only on targetTimeMillis, so a new target resets the value at once. A target already
    // in the past gives 0 before transform runs, never a negative value.
    val state = remember(targetTimeMillis) {
        mutableLongStateOf(transform((targetTimeMillis - Clock.System.now().toEpochMilliseconds()).coerceAtLeast(0)))
    }
    // Restarts when target or interval changes. transform is not a key, so the loop keeps the
    // lambda it started with until one of the keys changes.
    LaunchedEffect(targetTimeMillis, intervalMillis) {
        // Never exits on its own, even after reaching 0. It stops only when the effect is
        // cancelled at a delay.
        while (true) {
            state.longValue =
                transform((targetTimeMillis - Clock.System.now().toEpochMilliseconds()).coerceAtLeast(0L))
            delay(intervalMillis)
        }
    }
    return state
}
