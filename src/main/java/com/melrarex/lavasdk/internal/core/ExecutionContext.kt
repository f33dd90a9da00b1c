/*
 * Collects the state of one SDK operation: log entries, named values serialized to JSON, and
 * errors that mark it failed. Calling complete reports the outcome through ResultLogger, which may
 * forward the values and log to the server, and then unregisters the context from Wrapper.
 */
package com.melrarex.lavasdk.internal.core

import com.google.gson.Gson
import com.melrarex.lavasdk.LavaLogLevel
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.ResultListener
import com.melrarex.lavasdk.internal.Wrapper

internal class ExecutionContext(
    val contextId: String,
    val logContext: String,
    val intentMessage: String? = null,
    val requiredConsentFlags: Set<LavaPIConsentFlag> = emptySet()
) {
    /**
     * Entries written by d, i and e; ServerLogger turns them into the uploaded log value.
     */
    val log = ArrayList<LogEntry>()
    var completionCallback: ResultListener? = null
    val values = mutableMapOf<String, String>()
    val errors = ArrayList<String>()
    /**
     * Becomes true on the first setError call and is never reset.
     */
    var failed = false
        private set

    fun hasPerformanceAndLoggingConsent(): Boolean =
        ConsentUtils.hasConsentFlags(setOf(LavaPIConsentFlag.PerformanceAndLogging))

    fun hasRequiredConsentFlags(): Boolean = ConsentUtils.hasConsentFlags(requiredConsentFlags)

    fun consentErrorMessage(): String = ConsentUtils.consentErrorMessage(requiredConsentFlags)

    fun setError(message: String) {
        failed = true
        errors.add(message)
    }

    fun d(msg: String, e: Throwable? = null) {
        CLog.d(msg, e)
        log.add(LogEntry(message = msg, level = LavaLogLevel.DEBUG, error = e))
    }

    fun i(msg: String) {
        CLog.i(msg)
        log.add(LogEntry(message = msg, level = LavaLogLevel.INFO))
    }

    fun e(msg: String, e: Throwable? = null) {
        CLog.e(msg, e)
        log.add(LogEntry(message = msg, level = LavaLogLevel.ERROR, error = e))
    }

    fun <T> addValue(name: String, value: T) {
        // Values are stored as Gson JSON, so the string abc is kept as "abc" with quotes, and a
        // repeated name overwrites the earlier value.
        values[name] = Gson().toJson(value)
    }

    fun complete() {
        if (!failed) {
            ResultLogger.logSuccess(this)
        } else {
            ResultLogger.logFailed(this)
        }
        completionCallback?.let {
            if (failed) {
                // joinToString uses its default ", " separator, so errors a and b are reported as
                // false with "a, b".
                it.onResult(false, errors.joinToString { e -> e })
            } else {
                it.onResult(true, "")
            }
        }
        // Unregistering comes after logging and the callback, so it is the last step.
        Wrapper.unregisterContext(this)
    }

    fun <T> complete(result: T) {
        if (!failed) {
            ResultLogger.logSuccess(this, result)
        } else {
            ResultLogger.logFailed(this)
        }
        Wrapper.unregisterContext(this)
    }
}
