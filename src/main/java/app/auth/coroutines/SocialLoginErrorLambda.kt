@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.UnknownFailure
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Ignores its argument and always returns a Left with a fixed message. SocialLoginTokenLambda uses
 * it for the failure side of the account-mappings check.
 */
internal class SocialLoginErrorLambda(
    i: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(i, continuation),
    Function2<Any?, Any?, Any?> {

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        // No argument is stored, because the result never depends on it.
        return SocialLoginErrorLambda(2, p2 as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p1,
            p2 as Continuation<*>
        ) as SocialLoginErrorLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        return Either.Left(UnknownFailure.Message("Error social login when retrieving account mappings."))
    }
}
