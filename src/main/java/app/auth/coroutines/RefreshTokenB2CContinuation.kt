package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saved state of refreshTokenB2C. provider, source, userType and refreshToken are kept so the
 * refresh can continue after resuming.
 */
class RefreshTokenB2CContinuation(
    val manager: AuthManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var authManager: AuthManager? = null
    var provider: OAuthProvider? = null
    var source: OAuthSource? = null
    var userType: UserType? = null
    var refreshToken: String? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the saved state
        label = label or Int.MIN_VALUE
        // Every argument except this continuation is null, so the re-entered call can only get its
        // data from these fields.
        return manager.refreshTokenB2C(
            null,
            null,
            null,
            null,
            this as Continuation<Any?>
        )
    }
}
