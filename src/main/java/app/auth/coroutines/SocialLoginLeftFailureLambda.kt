package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Passes a failure from the social-login chain on unchanged as Either.Left. It never suspends.
 */
class SocialLoginLeftFailureLambda(
    i: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(i, continuation),
    Function2<Any?, Any?, Any?> {

    var failure: Any? = null

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<*> {
        // The copy is always built with arity 2, whatever value of i this instance received.
        val cont = SocialLoginLeftFailureLambda(2, p2 as Continuation<Any?>)
        cont.failure = p1
        return cont
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p1,
            p2 as Continuation<*>
        ) as SocialLoginLeftFailureLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        COROUTINE_SUSPENDED
        ResultKt.throwOnFailure(result)
        // Throws ClassCastException if the argument is not a Failure.
        return Either.Left((failure as Failure))
    }
}
