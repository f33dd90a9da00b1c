/*
 * Runs caller-supplied blocks inside an ExecutionContext, but only when the required consent flags
 * are granted. Each call builds a context with a fresh random UUID and a log label naming the
 * calling method, and keeps it in a shared concurrent map while the block runs. In SYNC mode the
 * context is completed after the block and removed from the map in finally. In other modes it
 * stays registered, so it can be found later by id and removed through unregisterContext.
 * Exceptions are logged against the context, then rethrown or returned depending on the method and
 * ErrorMode.
 */
package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.internal.core.ConsentUtils
import com.melrarex.lavasdk.internal.core.ErrorMode
import com.melrarex.lavasdk.internal.core.ExecutionContext
import com.melrarex.lavasdk.internal.core.ExecutionMode
import com.melrarex.lavasdk.internal.core.ResultLogger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

@Suppress("WRONG_MULTIPLE_MODIFIERS_ORDER")
internal object Wrapper {
    /**
     * Shared registry of live contexts keyed by contextId; a ConcurrentHashMap, so lookups and
     * removals from different threads need no extra locking.
     */
    private val _contexts: MutableMap<String, ExecutionContext> = ConcurrentHashMap()

    fun exec(
        requiredConsentFlags: Set<LavaPIConsentFlag>,
        ignoreConsent: Boolean = false,
        code: (exec: ExecutionContext) -> Unit,
        contextName: String? = null,
        executionMode: ExecutionMode = ExecutionMode.SYNC
    ) {
        // Missing consent makes the call a silent no-op: no context is created and code never
        // runs.
        if (!ignoreConsent && !ConsentUtils.hasConsentFlags(requiredConsentFlags)) return

        val logContext = getLogContext()
        val contextId = UUID.randomUUID().toString()
        val ctx = ExecutionContext(contextId, logContext, contextName, requiredConsentFlags)
        registerContext(ctx)

        try {
            code(ctx)
            // Outside SYNC mode the context is neither completed here nor unregistered in finally,
            // so it stays in _contexts after this returns.
            if (executionMode == ExecutionMode.SYNC) ctx.complete()
        } catch (x: Throwable) {
            ResultLogger.logException(ctx, x)
            throw x
        } finally {
            if (executionMode == ExecutionMode.SYNC) unregisterContext(ctx)
        }
    }

    fun execWithCatch(
        requiredConsentFlags: Set<LavaPIConsentFlag>,
        ignoreConsent: Boolean = false,
        code: (exec: ExecutionContext) -> Unit,
        errorMode: ErrorMode = ErrorMode.RETHROW_EXCEPTIONS,
        contextName: String? = null,
        executionMode: ExecutionMode = ExecutionMode.SYNC,
        existingContext: ExecutionContext? = null
    ): Throwable? {
        // Unlike exec, missing consent is reported by returning a Throwable; it is never thrown,
        // whatever errorMode says.
        if (!ignoreConsent && !ConsentUtils.hasConsentFlags(requiredConsentFlags)) return Throwable("Require consent flags: $requiredConsentFlags")

        // A supplied context is reused as is and not registered again, yet in SYNC mode finally
        // still removes it from the registry.
        val ctx = existingContext
            ?: ExecutionContext(
                UUID.randomUUID().toString(),
                getLogContext(),
                contextName,
                requiredConsentFlags
            ).also(::registerContext)

        try {
            code(ctx)
            if (executionMode == ExecutionMode.SYNC) ctx.complete()
        } catch (x: Throwable) {
            ResultLogger.logException(ctx, x)
            if (errorMode == ErrorMode.RETHROW_EXCEPTIONS) {
                throw x
            } else {
                return x
            }
        } finally {
            if (executionMode == ExecutionMode.SYNC) unregisterContext(ctx)
        }
        return null
    }

    fun <T> retVal(
        requiredConsentFlags: Set<LavaPIConsentFlag>,
        ignoreConsent: Boolean = false,
        code: (exec: ExecutionContext) -> T?,
        errorMode: ErrorMode = ErrorMode.RETHROW_EXCEPTIONS,
        contextName: String? = null,
        defaultValue: T? = null,
        executionMode: ExecutionMode = ExecutionMode.SYNC
    ): T? {
        // Missing consent yields null, not defaultValue.
        if (!ignoreConsent && !ConsentUtils.hasConsentFlags(requiredConsentFlags)) return null

        val logContext = getLogContext()
        val contextId = UUID.randomUUID().toString()
        val ctx = ExecutionContext(contextId, logContext, contextName, requiredConsentFlags)
        registerContext(ctx)

        try {
            val result = code(ctx)
            if (executionMode == ExecutionMode.SYNC) ctx.complete(result)
            return result
        } catch (x: Throwable) {
            ResultLogger.logException(ctx, x)
            if (errorMode == ErrorMode.RETHROW_EXCEPTIONS) {
                throw x
            } else {
                // Swallowed failures return defaultValue, which is null unless the caller passed
                // one.
                return if (defaultValue != null) defaultValue else null
            }
        } finally {
            if (executionMode == ExecutionMode.SYNC) unregisterContext(ctx)
        }
    }


    /**
     * True only for events whose tracker_type equals WRAPPER_TRACKER_TYPE.
     */
    fun ServerTrack(t: ApiModels.TrackEvent) = t.tracker_type == WRAPPER_TRACKER_TYPE

    const val WRAPPER_TRACKER_TYPE = "log"
    const val WRAPPER_TRACKER_CATEGORY = "debug"

    internal fun findContext(contextId: String) = _contexts[contextId]
    internal fun unregisterContext(ctx: ExecutionContext) {
        _contexts.remove(ctx.contextId)
    }

    private fun registerContext(ctx: ExecutionContext) {
        _contexts[ctx.contextId] = ctx
    }

    // Finds the first stack frame outside Wrapper that follows the Wrapper frames, i.e. the caller.
    private fun getLogContext(): String {
        val stackTrace = Thread.currentThread().stackTrace
        var firstIndex = -1
        var lastIndex = -1

        for ((index, element) in stackTrace.withIndex()) {
            val isLavaClass = element.className == Wrapper::class.qualifiedName

            // Example trace [Thread.getStackTrace, Wrapper.getLogContext, Wrapper.exec,
            // Caller.run]: index 0 is skipped, firstIndex becomes 1 at the first Wrapper frame,
            // index 2 keeps it, and index 3 sets lastIndex = 3 and breaks, giving "Caller.run".
            firstIndex = when {
                firstIndex == -1 && isLavaClass -> index
                firstIndex == -1 -> firstIndex
                isLavaClass -> firstIndex
                else -> {
                    lastIndex = index
                    break
                }
            }
        }

        // With no Wrapper frame, or nothing after the Wrapper frames, lastIndex stays -1 and the
        // placeholder label is returned.
        return if (lastIndex < 0) "Context???"
        else {
            stackTrace[lastIndex].let { "${it.className}.${it.methodName}" }
        }
    }
}
