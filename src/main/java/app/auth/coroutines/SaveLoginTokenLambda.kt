package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toUserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.core.data.network.Either
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Runs once account mappings are found. It derives the user type from the AccountMapping and saves
 * the login token with it.
 */
class SaveLoginTokenLambda(
    val manager: AuthManager,
    val either: Either<*, *>,
    val provider: OAuthProvider,
    val source: OAuthSource,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    var account: Any? = null
    var label: Int = 0

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<*> {
        return SaveLoginTokenLambda(
            manager,
            either,
            provider,
            source,
            p2 as Continuation<Any?>
        ).also { it.account = p1 }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p1,
            p2 as Continuation<*>
        ) as SaveLoginTokenLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        var currentResult = result
        val userType: UserType
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(currentResult)
                // The argument must be an AccountMapping. Its userType is converted with
                // toUserType before it is saved.
                userType = (account as AccountMapping).userType.toUserType()
                // Set before the call, so a suspended saveLoginToken resumes in branch 1 and the
                // token is not saved twice.
                label = 1
                currentResult = manager.saveLoginToken(either, provider, source, userType, this)
                if (currentResult === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            // On resumption, a failed Result is rethrown before anything is returned.
            1 -> ResultKt.throwOnFailure(currentResult)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The result of saveLoginToken is returned as is, without mapping.
        return currentResult
    }
}
