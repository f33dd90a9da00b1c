/*
 * Handles a successful session replace or create call. It reads the current token from
 * authManager.authStateFlow and, if there is one, builds AuthState.Authenticated with that token
 * and the new session. It saves that state through saveAuthStateUseCase and then sets it as the
 * flow's value. It returns Either.Right(session) whether or not a token was present, so callers
 * receive the session even when nothing was saved or published.
 */
package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.update
import timber.log.Timber

/*
    After a session was replaced (mode 0) or created, saves and publishes the
    authenticated state with the new session, if a token is present.
*/
class SessionSuccessHandler(
    val session: OAuthSession,
    val authManager: AuthManager,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Throws ClassCastException if arg is null or not a Success.
        val success = arg as Success
        when (mode) {
          0 -> {
            Timber.d("[AuthManager] Session has been replaced successfully", session)
            // If the current state has no token, this is null and the next two steps are skipped.
            // The stored and published state then still holds the old session.
            val updatedAuthState: AuthState.Authenticated? =
                authManager.authStateFlow.value.token?.let { AuthState.Authenticated(it, session) }
            if (updatedAuthState != null) {

                authManager.saveAuthStateUseCase(updatedAuthState)
            }

            updatedAuthState?.let { state -> authManager.authStateFlow.update { state } }
            return  Either.Right(session)
          }
          else -> {
            // Same steps as the mode-0 branch. Only the log message differs.
            Timber.d("[AuthManager] Session has been created successfully", session)
            val updatedAuthState: AuthState.Authenticated? =
                authManager.authStateFlow.value.token?.let { AuthState.Authenticated(it, session) }
            if (updatedAuthState != null) {

                authManager.saveAuthStateUseCase(updatedAuthState)
            }

            updatedAuthState?.let { state -> authManager.authStateFlow.update { state } }
            return  Either.Right(session)
          }
        }
    }
}
