/*
 * Suspend lambda that receives an AccountMapping and converts its user type with toUserType. It
 * then awaits AuthManager.saveLoginToken with the captured Either, provider and source, and
 * returns that call's result unchanged. create copies the captured values into a new instance with
 * the account set, and invoke starts it. label 0 covers the call and label 1 the resumption after
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toUserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.core.data.network.Either
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class SaveLoginTokenLambda(
    val manager: AuthManager,
    val either: Either<*, *>,
    val provider: OAuthProvider,
    val source: OAuthSource,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    /**
     * Set by create and cast to AccountMapping in branch 0, so a value of any other type throws.
     */
    var account: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveLoginTokenLambda(
            manager,
            either,
            provider,
            source,
            completion as Continuation<Any?>
        ).also { it.account = value } as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as SaveLoginTokenLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        var currentResult: Any? = result.getOrNull()
        val userType: UserType
        when (label) {
            0 -> {
                result.throwOnFailure()
                userType = (account as AccountMapping).userType.toUserType()
                // Set before calling so that a suspended saveLoginToken resumes into branch 1.
                label = 1
                currentResult = (AuthManager::saveLoginToken as (AuthManager, Either<*, *>, OAuthProvider, OAuthSource, UserType, Continuation<Any?>) -> Any?)(manager, either, provider, source, userType, this)
                if (currentResult === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The same value is returned whether saveLoginToken finished at once or resumed later; no
        // mapping is applied.
        return currentResult
    }
}
