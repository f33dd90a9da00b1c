package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Passes a set-session failure on unchanged as Either.Left. It never suspends.
 */
class SetSessionFailureLambda(
    i: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(i, continuation), Function2<Any?, Any?, Any?> {

    var failure: Any? = null

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<*> {
        // Each invocation gets a fresh instance holding its own failure.
        val cont = SetSessionFailureLambda(2, p2 as Continuation<Any?>)
        cont.failure = p1
        return cont
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SetSessionFailureLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        COROUTINE_SUSPENDED
        ResultKt.throwOnFailure(result)
        // Throws ClassCastException if the argument is not a Failure.
        return Either.Left((failure as Failure))
    }
}
