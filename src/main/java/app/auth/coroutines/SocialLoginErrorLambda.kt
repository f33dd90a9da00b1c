package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.UnknownFailure
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Ignores its argument and always returns a Left with a fixed message. SocialLoginTokenLambda uses
 * it for the failure side of the account-mappings check.
 */
class SocialLoginErrorLambda(
    i: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(i, continuation),
    Function2<Any?, Any?, Any?> {

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<*> {
        // No argument is stored, because the result never depends on it.
        return SocialLoginErrorLambda(2, p2 as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p1,
            p2 as Continuation<*>
        ) as SocialLoginErrorLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        COROUTINE_SUSPENDED
        ResultKt.throwOnFailure(result)
        return Either.Left(UnknownFailure.Message("Error social login when retrieving account mappings."))
    }
}
