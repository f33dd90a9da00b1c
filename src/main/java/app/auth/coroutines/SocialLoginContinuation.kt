/*
 * Resumption state for a suspended AuthManager.executeSocialLogin call. When resumed, it records
 * the outcome, flags the label and calls executeSocialLogin again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SocialLoginContinuation(
    val manager: AuthManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    /**
     * provider, source, accessToken and authManager are never set in this class, so they remain
     * null unless other code assigns them.
     */
    var provider: OAuthProvider? = null
    var source: OAuthSource? = null
    var accessToken: String? = null
    var authManager: AuthManager? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the saved state
        label = label or Int.MIN_VALUE
        // All four value arguments are passed as null.
        return (AuthManager::executeSocialLogin as (AuthManager, OAuthProvider?, OAuthSource?, String?, String?, Continuation<Any?>) -> Any?)(
            manager,
            null,
            null,
            null,
            null,
            this as Continuation<Any?>
        )
    }
}
