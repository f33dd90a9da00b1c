/*
 * Resumption state for a suspended AuthManager.getCurrentUserAccountData call. When resumed,
 * invokeSuspend records the outcome, flags the label and re-enters that function with itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CurrentUserAccountDataContinuation(
    val manager: AuthManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Holds the Result passed to invokeSuspend, stored untyped.
     */
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the saved state
        label = label or Int.MIN_VALUE
        return (AuthManager::getCurrentUserAccountData as (AuthManager, Continuation<Any?>) -> Any?)(
            manager,
            this
        )
    }
}
