/*
 * Resumption state for a suspended AuthManager.refreshTokenB2C call. On resume, invokeSuspend
 * saves the outcome, flags the label and calls refreshTokenB2C again, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RefreshTokenB2CContinuation(
    val manager: AuthManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    /**
     * None of these fields are written in this class, so they stay null unless code holding this
     * continuation sets them.
     */
    var authManager: AuthManager? = null
    var provider: OAuthProvider? = null
    var source: OAuthSource? = null
    var userType: UserType? = null
    var refreshToken: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the saved state
        label = label or Int.MIN_VALUE
        // The four token parameters are passed as null on every resumption.
        return (AuthManager::refreshTokenB2C as (AuthManager, OAuthProvider?, OAuthSource?, UserType?, String?, Continuation<Any?>) -> Any?)(
            manager,
            null,
            null,
            null,
            null,
            this as Continuation<Any?>
        )
    }
}
