/*
 * Suspend lambda that turns a failure value into Either.Left. invoke uses create to build a fresh
 * copy holding the value, then runs that copy once. Nothing in it suspends, so it completes within
 * that single call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class LeftFailureLambda(
    i: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(i, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Set only by create. It must be a Failure by the time invokeSuspend runs, or the cast throws
     * ClassCastException.
     */
    var failure: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = LeftFailureLambda(2, completion as Continuation<Any?>)
        cont.failure = value
        return cont as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as LeftFailureLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        return Either.Left((failure as Failure))
    }
}
