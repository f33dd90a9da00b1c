/*
 * Resumption state for a suspended AuthManager.replaceSession call. invokeSuspend stores the
 * outcome, flags the label and calls replaceSession again with a null session and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReplaceSessionContinuation(
    val manager: AuthManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Receives the Result handed to invokeSuspend.
     */
    var result: Any? = null
    var label: Int = 0
    /**
     * authManager and session are never assigned in this class.
     */
    var authManager: AuthManager? = null
    var session: OAuthSession? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the saved state
        label = label or Int.MIN_VALUE
        return (AuthManager::replaceSession as (AuthManager, OAuthSession?, Continuation<Any?>) -> Any?)(
            manager,
            null,
            this as Continuation<Any?>
        )
    }
}
