@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kotlin.support

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.internal.HidesMembers
import kotlin.internal.IMPLEMENTATIONS

/**
 * Appends the specified exception to the exceptions that were suppressed
 * in order to deliver this exception.
 */
@SinceKotlin("1.1")
@HidesMembers
fun Throwable.addSuppressed(exception: Throwable) {
    // Java rejects self-suppression with IllegalArgumentException, so adding a throwable to itself
    // is silently skipped.
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}

/**
 * The stack trace of the current throwable as an array of [StackTraceElement].
 */
public val Throwable.stackTrace: Array<StackTraceElement>
    get() = getStackTrace()!!

/**
 * Returns the list of all exceptions that were suppressed in order to deliver this exception.
 */
@SinceKotlin("1.4")
public val Throwable.suppressedExceptions: List<Throwable>
    get() = IMPLEMENTATIONS.getSuppressed(this)

/**
 * Returns the detailed description of this throwable with its stack trace.
 *
 * The detailed description includes:
 *  - the short description (see [Throwable.toString]) of this throwable;
 *  - the complete stack trace;
 *  - detailed descriptions of the exceptions that were suppressed in order
 *    to deliver this exception;
 *  - the detailed description of each throwable in the [cause] chain recursively.
 */
@SinceKotlin("1.4")
public fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    // Flushing ensures everything written by printStackTrace reaches sw before it is read.
    pw.flush()
    return sw.toString()
}
