/*
 * Wraps click handlers so repeated calls within a time window are dropped. The wrapper is offered
 * as a remembered lambda and as a clickable Modifier built on it.
 */
@file:JvmName("DebouncerKt")

package com.lorneza.sdk.core.ui.util

import android.os.SystemClock

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun debounced(
    onClick: () -> Unit,
    debounceTime: Long = 1000L
): () -> Unit {
    val lastClickedTime = remember { mutableLongStateOf(0) }
    return {
        val now = SystemClock.uptimeMillis()
        if (now - lastClickedTime.longValue > debounceTime) {
            onClick()
        }
        // The timestamp updates even on ignored calls, so steady tapping keeps suppressing clicks.
        // With a 1000 ms window and taps at t, t+600 and t+1200, only the first tap fires.
        lastClickedTime.longValue = now
    }
}

/**
 * composed gives each use site its own remembered timestamp.
 */
fun Modifier.debouncedClickable(
    debounceTime: Long = 1000,
    onClick: () -> Unit
): Modifier = composed {
    Modifier.clickable(onClick = debounced(onClick, debounceTime))
}
