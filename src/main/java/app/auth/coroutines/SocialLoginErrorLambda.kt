/*
 * Suspend lambda that ignores its argument and always yields Either.Left with a fixed
 * UnknownFailure.Message about account mapping retrieval. It finishes in one call, since it has no
 * suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.UnknownFailure
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class SocialLoginErrorLambda(
    i: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(i, continuation),
    Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Unlike the failure lambdas that keep a failure field, this one discards the value
        // instead of storing it.
        return SocialLoginErrorLambda(2, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as SocialLoginErrorLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // A failed starting Result is rethrown instead of producing the Left.
        result.throwOnFailure()
        return Either.Left(UnknownFailure.Message("Error social login when retrieving account mappings."))
    }
}
