/*
 * Writes the outcome of an ExecutionContext to the local log, with one indented line per stored
 * value. It passes the same status to ServerLogger at INFO for success or ERROR for failure. The
 * header line joins logContext, the intent message and the status, for example Auth Login
 * SUCCEEDED.
 */
package com.melrarex.lavasdk.internal.core

import com.google.gson.Gson
import com.melrarex.lavasdk.LavaLogLevel

internal object ResultLogger {
    fun logSuccess(ctx: ExecutionContext) {
        val intentMessage = getIntentMessage(ctx)
        CLog.i("${ctx.logContext} ${intentMessage}$SUCCEEDED")
        // This runs before sendToServer, so the keys that ServerLogger adds to ctx.values are not
        // printed here.
        logValues(ctx)
        ServerLogger.sendToServer(LavaLogLevel.INFO, ctx, intentMessage, SUCCEEDED, null)
    }

    fun <T> logSuccess(ctx: ExecutionContext, result: T) {
        val stringResult = convertToString(result)
        val intentMessage = getIntentMessage(ctx)
        CLog.i("${ctx.logContext} ${intentMessage}$SUCCEEDED: $stringResult")
        logValues(ctx)
        ServerLogger.sendToServer(LavaLogLevel.INFO, ctx, intentMessage, SUCCEEDED, stringResult)
    }

    private fun getIntentMessage(ctx: ExecutionContext) =
        ctx.intentMessage?.takeIf { it.isNotEmpty() }?.let { "$it " } ?: ""

    private fun logValues(ctx: ExecutionContext) {
        ctx.values.forEach { (key, value) ->
            CLog.i("          $key: $value")
        }
    }

    /**
     * A null result becomes the text Void; any other result becomes Gson JSON.
     */
    internal fun <T> convertToString(result: T) = if (result != null) Gson().toJson(result) else "Void"

    fun logException(ctx: ExecutionContext, exception: Throwable) {
        val intentMessage = getIntentMessage(ctx)
        CLog.e("${ctx.logContext} ${intentMessage}$FAILED ${exception.localizedMessage}", exception)
        logValues(ctx)
        ServerLogger.sendToServer(LavaLogLevel.ERROR, ctx, intentMessage, FAILED, null, exception)
    }

    fun logFailed(ctx: ExecutionContext) {
        val intentMessage = getIntentMessage(ctx)
        val errors = ctx.errors.joinToString { it }
        CLog.e("${ctx.logContext} ${intentMessage}$FAILED $errors")
        logValues(ctx)
        ServerLogger.sendToServer(LavaLogLevel.ERROR, ctx, intentMessage, FAILED, errors)
    }

    private const val FAILED = "ERROR"
    private const val SUCCEEDED = "SUCCEEDED"
    private const val ERROR = "ERROR"
}
