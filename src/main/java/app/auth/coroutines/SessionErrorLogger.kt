/*
 * Handles a failed session replace or create call. It casts the argument to Failure, logs it at
 * debug level together with the session, and returns it wrapped in Either.Left, so the caller's
 * result still carries the error.
 */
package app.auth.coroutines

import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import timber.log.Timber

/*
    Logs a failed session replace (mode 0) or creation and passes the failure on as Left.
*/
class SessionErrorLogger(
    val session: OAuthSession,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Throws ClassCastException if arg is null or not a Failure, so it must only be called on
        // the failure branch.
        val error = arg as Failure
        when (mode) {
          0 -> {
            Timber.d("[AuthManager] Error produced when replaced session", session, error)
            return  Either.Left(error)
          }
          else -> {
            Timber.d("[AuthManager] Error produced when created session", session, error)
            return  Either.Left(error)
          }
        }
    }
}
