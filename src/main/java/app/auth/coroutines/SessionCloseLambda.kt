package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.model.auth.OAuthSessionState
import com.lorneza.sdk.auth.domain.model.auth.SessionMetaInformation
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.UnknownFailure
import timber.log.Timber
import java.util.HashMap

/**
 * Marks the session closed and saves it; fails with Left when meta information is missing.
 */
internal suspend fun AuthManager.sessionCloseLambda(session: OAuthSession) =
    if (session.metaInformation == null) {
        Timber.d("[AuthManager] MetaInformation is null")
        Either.Left(UnknownFailure.Message("metaInformation cannot be null"))
    } else {

        // Build oauthSessionState
        val deviceId = getDeviceIdUseCase.execute()
        // If this device's id is a key, that map is changed in place to CLOSED. Otherwise the
        // states are kept as they are, with other devices' entries intact.
        val oauthSessionState = session.metaInformation.states?.let {
            if (deviceId != null && it.containsKey(deviceId)) it.apply {
                this[deviceId] = OAuthSessionState.CLOSED
            } else it
        } ?: HashMap()

        // Build sessionMetaInformation
        val sessionMetaInformation = SessionMetaInformation(
            accessToken = session.metaInformation.accessToken,
            refreshToken = session.metaInformation.refreshToken,
            expireDateTime = session.metaInformation.expireDateTime,
            oauthProvider = session.metaInformation.oauthProvider,
            states = oauthSessionState,
            state = OAuthSessionState.CLOSED,
        )

        // Set new session metaInformation
        val sessionData = OAuthSession(
            sharedData = session.sharedData ?: HashMap(),
            webData = session.webData ?: HashMap(),
            mobileData = session.mobileData ?: HashMap(),
            metaInformation = sessionMetaInformation,
        )

        // Save session
        replaceSession(session = sessionData)
    }
