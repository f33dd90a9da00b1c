/*
 * Suspend lambda mapping a failure value to Either.Left. It completes within the single
 * invokeSuspend call that invoke triggers, since no step suspends.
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

internal class ReplaceSessionFailureLambda(
    i: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(i, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Filled by create from the lambda's argument. A value that is not a Failure makes
     * invokeSuspend throw ClassCastException.
     */
    var failure: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = ReplaceSessionFailureLambda(2, completion as Continuation<Any?>)
        cont.failure = value
        return cont as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // invoke runs a new instance from create, not this one, so separate invocations never
        // share the failure field.
        return (create(value, completion as Continuation<*>) as ReplaceSessionFailureLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        return Either.Left((failure as Failure))
    }
}
