/*
 * Uploads an operation's outcome as a track event when logging consent is given. Before posting,
 * it copies the status, result, device id, exception details and the serialized context log into
 * the context's values map.
 */
package com.melrarex.lavasdk.internal.core

import com.melrarex.lavasdk.LavaLogLevel
import com.melrarex.lavasdk.internal.ApiModels
import com.melrarex.lavasdk.internal.ApiV2
import com.melrarex.lavasdk.internal.AuthManager
import java.util.UUID

internal object ServerLogger {
    internal var configLogLevel: LavaLogLevel = LavaLogLevel.ERROR

    internal fun sendToServer(
        eventLogLevel: LavaLogLevel,
        ctx: ExecutionContext,
        intentMessage: String,
        status: String,
        result: String?,
        exception: Throwable? = null
    ) {
        if (!ctx.hasPerformanceAndLoggingConsent()) {
            return
        }
        if (eventLogLevel >= configLogLevel) {
            return
        }

        val phase = "debug"
        val type = "log"
        // These keys overwrite any values of the same name added earlier through addValue.
        ctx.values["logLevel"] = eventLogLevel.toString()
        ctx.values["logContext"] = ctx.logContext
        if (intentMessage.trim().isNotEmpty()) {
            // Trimming drops the trailing space that ResultLogger appends to the intent message.
            ctx.values["intentMessage"] = intentMessage.trim()
        }
        ctx.values["status"] = status
        if (!result.isNullOrEmpty()) {
            ctx.values["result"] = result
        }
        ctx.values["device_id"] = AuthManager.appInstallID
        exception?.let {
            ctx.values["exception"] = it.localizedMessage ?: it.toString()
            ctx.values["exceptionStackTrace"] = it.stackTraceToString()
        }
        if (ctx.log.isNotEmpty()) {
            // Each entry becomes "LEVEL message errorMessage", for example "INFO start null" when
            // no error is attached, and the list is stored as JSON.
            ctx.values["log"] = ResultLogger.convertToString(ctx.log.map {
                "${it.level} ${it.message} ${it.error?.localizedMessage}"
            })
        }

        // Separate context for posting the log event itself
        val logContext = ExecutionContext(UUID.randomUUID().toString(), "")
        // The keys written above stay in ctx.values after this call, since they were added to the
        // caller's own map.
        ApiV2.postTrackEvent(
            ApiModels.TrackEvent(
                ctx.logContext,
                phase,
                tracker_type = type,
                meta_data = ctx.values
            ),
            logContext
        )
    }
}
