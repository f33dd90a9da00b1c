/*
 * Guards Firebase performance traces so each is started and stopped at most once. Two flags
 * attached through FieldProperty, both defaulting to false, track state, and both functions are
 * @Synchronized.
 */
@file:JvmName("TraceKt")

package com.dalnoren.mcclient.MyMadrid.shared.extension

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.dalnoren.mcclient.MyMadrid.shared.util.FieldProperty

var Trace.isLaunched: Boolean by FieldProperty<Trace, Boolean> { false }
var Trace.isFinished: Boolean by FieldProperty<Trace, Boolean> { false }

/**
 * Stops only a trace that was launched and not yet finished, so repeated or premature calls do
 * nothing.
 */
@Synchronized
fun Trace.finish() {
    if (!isFinished && isLaunched) {
        stop()
        isFinished = true
    }
}

/**
 * On a trace that is already launched, this clears the old trace's isFinished flag and starts a
 * new trace with the same name. Callers must keep the returned trace and later call finish on that
 * one.
 */
@Synchronized
fun Trace.launch(): Trace {
    var currentTrace = this

    if (!currentTrace.isLaunched) {
        currentTrace.isLaunched = true
        currentTrace.start()
    } else {
        currentTrace.isFinished = false
        currentTrace = Firebase.performance.newTrace(currentTrace.name)
        currentTrace.launch()
    }

    return currentTrace
}
