/*
 * Merges extra mobile data and an opened state key into an existing session, then stores it
 * through replaceSession. The tokens, provider and expiry are kept as they were.
 */
package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.model.auth.OAuthSessionState
import com.lorneza.sdk.auth.domain.model.auth.SessionMetaInformation
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.UnknownFailure
import java.util.HashMap
import timber.log.Timber

/**
 * Adds [extraMobileData] to the session's mobile data, marks [key] as open and stores the result.
 */
internal suspend inline fun AuthManager.mergeSessionStatesLambda(
    session: OAuthSession,
    key: String?,
    extraMobileData: HashMap<String, String>?)
: Either<Failure, OAuthSession> {
    val metaInformation = session.metaInformation
    // Without meta information nothing is merged or stored. The call fails immediately.
    if (metaInformation == null) {
        Timber.d("[AuthManager] MetaInformation is null")
        return Either.Left(UnknownFailure.Message("metaInformation cannot be null"))
    }
    // A non-null mobileData map is the session's own map, so putAll changes it in place. Keys that
    // appear in both maps take the extra value. For example, {a=1} merged with {a=2, b=3} gives
    // {a=2, b=3}. A null extra map adds nothing.
    val mobileData = session.mobileData ?: hashMapOf()
    mobileData.putAll(extraMobileData ?: hashMapOf())
    val states = metaInformation.states ?: hashMapOf()
    // A null key leaves the states untouched. An existing entry for the key is overwritten with
    // OPEN.
    key?.let { states[it] = OAuthSessionState.OPEN }

    val sharedData = session.sharedData ?: hashMapOf()
    val webData = session.webData ?: hashMapOf()

    // Only the states and the overall state differ from the old meta information. The overall
    // state is always OPEN.
    val newMetaInformation = SessionMetaInformation(
        accessToken = metaInformation.accessToken,
        refreshToken = metaInformation.refreshToken,
        expireDateTime = metaInformation.expireDateTime,
        oauthProvider = metaInformation.oauthProvider,
        states = states,
        OAuthSessionState.OPEN
    )

    val newSession = OAuthSession(
        sharedData = sharedData,
        webData = webData,
        mobileData = mobileData,
        metaInformation = newMetaInformation
    )

    return replaceSession(newSession)
}
