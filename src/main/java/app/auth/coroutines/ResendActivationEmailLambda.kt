/*
 * Suspend lambda that, given an AccountMapping, resends the activation email through the
 * AuthManager's SendActivationEmailAgainUseCase. It passes execute the account id, the user type
 * and a redirect URL read from the app's metadata. The Either that comes back is folded through
 * two ResultMapper instances. label 0 runs up to the execute call and label 1 resumes after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import android.content.Context
import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.usecase.account.SendActivationEmailAgainUseCase
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.ui.extension.getMetadataParamString
import kotlin.coroutines.Continuation
import kotlin.throwOnFailure
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class ResendActivationEmailLambda(
    val authManager: AuthManager,
    val appContext: Context,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    /**
     * The AccountMapping given to invoke, stored by create.
     */
    var account: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResendActivationEmailLambda(
            authManager,
            appContext,
            completion as Continuation<Any?>
        ).also { it.account = value } as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as ResendActivationEmailLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        var currentResult: Any? = result.getOrNull()
        when (label) {
            0 -> {
                result.throwOnFailure()
                val account = account as AccountMapping
                val useCase = authManager.sendActivationEmailAgainUseCase
                val accountId = account.accountId
                val userType = account.userType
                // Read from the app context's metadata under the key redirectUrl and handed to
                // execute, whose matching parameter accepts null.
                val redirectUrl = appContext.getMetadataParamString("redirectUrl")
                // The label is advanced before the call so that, if execute suspends, resumption
                // enters branch 1.
                label = 1
                currentResult = (SendActivationEmailAgainUseCase::execute as (SendActivationEmailAgainUseCase, String, String, String?, Continuation<Any>) -> Any?)(
                    useCase,
                    accountId,
                    userType,
                    redirectUrl,
                    this as Continuation<Any>
                )
                if (currentResult === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            // Resumed after execute: currentResult already holds its value, taken from the Result
            // by getOrNull, and a failed Result is rethrown here.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached both when execute returned without suspending and after resuming from it.
        return (currentResult as Either<*, *>).fold(ResultMapper(1), ResultMapper(2))
    }
}
