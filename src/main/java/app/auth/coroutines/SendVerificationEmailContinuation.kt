/*
 * Resumption state for a suspended AuthManager.executeSendVerificationEmail call. invokeSuspend
 * records the outcome, flags the label and calls it again with null arguments and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import android.content.Context
import com.lorneza.sdk.auth.AuthManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendVerificationEmailContinuation(
    val manager: AuthManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Holds the Result last passed to invokeSuspend.
     */
    var result: Any? = null
    var label: Int = 0
    /**
     * appContext and authManager are not written in this class and start as null.
     */
    var appContext: Context? = null
    var authManager: AuthManager? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the saved state
        label = label or Int.MIN_VALUE
        return (AuthManager::executeSendVerificationEmail as (AuthManager, String?, Context?, Continuation<Any>) -> Any?)(
            manager,
            null,
            null,
            this as Continuation<Any>
        )
    }
}
