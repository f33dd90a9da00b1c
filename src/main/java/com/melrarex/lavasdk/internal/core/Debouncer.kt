/*
 * Runs function only if at least intervalMillis have passed since the last accepted run; other
 * calls are dropped.
 */
package com.melrarex.lavasdk.internal.core

internal class Debouncer {
    private var lastExecute: Long = 0

    fun debounce(intervalMillis: Long = 500L, function: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastExecute < intervalMillis) return
        lastExecute = now

        function()
    }
}
