/*
 * Forwards the key and state map unchanged to updateSessionState and returns its result.
 */
package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.auth.OAuthSessionState
import java.util.HashMap

internal suspend inline fun AuthManager.loadSessionContinuation(it: String?, states: HashMap<String,
        OAuthSessionState?>) = updateSessionState(it, states)
