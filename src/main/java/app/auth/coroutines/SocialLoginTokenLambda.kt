/*
 * Suspend lambda run after a successful social login with the issued OAuthToken. It logs the
 * provider, then awaits AuthManager.checkAccountMappings with the login key, provider and access
 * token. It then asyncFolds that Either, passing a SocialLoginErrorLambda and a
 * SaveLoginTokenLambda that carries the captured Either, provider and source. label 0 is the
 * start, 1 resumes after the mapping check and 2 resumes after asyncFold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.asyncFold
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import timber.log.Timber

internal class SocialLoginTokenLambda(
    val provider: OAuthProvider,
    val manager: AuthManager,
    val loginKey: String,
    val either: Either<*, *>,
    val source: OAuthSource,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    /**
     * The OAuthToken given to invoke, stored by create and read only in branch 0.
     */
    var token: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SocialLoginTokenLambda(
            provider,
            manager,
            loginKey,
            either,
            source,
            completion as Continuation<Any?>
        ).also { it.token = value } as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as SocialLoginTokenLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        var currentResult: Any? = result.getOrNull()
        when (label) {
            0 -> {
                result.throwOnFailure()
                val token = token as OAuthToken
                Timber.tag("RM_debug").d("Successfully logged in using $provider")

                label = 1
                currentResult = (AuthManager::checkAccountMappings as (AuthManager, String, OAuthProvider, String?, Continuation<Any?>) -> Any?)(
                    manager,
                    loginKey,
                    provider,
                    token.accessToken,
                    this
                )
                // When checkAccountMappings returns without suspending, execution falls out of the
                // when into the fold within this same call.
                if (currentResult === coroutine_suspended) return coroutine_suspended
            }

            // Resumed after the mapping check: currentResult holds its Either, and control
            // continues to the fold.
            1 -> result.throwOnFailure()
            2 -> {
                result.throwOnFailure()
                // Resumed after asyncFold suspended; its outcome is returned as the final result.
                return currentResult
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val onMappingsFound = SaveLoginTokenLambda(manager, either, provider, source, null)
        val onMappingsFailure = SocialLoginErrorLambda(2, null)
        // Set before asyncFold so that a suspension inside it resumes into branch 2 rather than
        // repeating the fold.
        label = 2
        val asyncFold: suspend Either<Any?, Any?>.(suspend (Any?) -> Any?, suspend (Any?) -> Any?) -> Any? = Either<Any?, Any?>::asyncFold
        // onMappingsFailure is passed first and onMappingsFound second. Both handlers are built
        // with null continuations.
        currentResult = (asyncFold as (Either<*, *>, Any?, Any?, Continuation<Any?>) -> Any?)(currentResult as Either<*, *>, onMappingsFailure, onMappingsFound, this)
        if (currentResult === coroutine_suspended) return coroutine_suspended
        return currentResult
    }
}
