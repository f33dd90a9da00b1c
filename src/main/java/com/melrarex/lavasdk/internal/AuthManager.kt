/*
 * Gets user access tokens from the server through ApiV2.appKeyAuthClient and caches the result as
 * an AuthedUser in SPManager. getTokenRequest builds every request from the app install ID,
 * optional device info and an optional email, where a null email means an anonymous user. login
 * sends the request asynchronously after consent and connectivity checks, and refreshToken resends
 * the stored credentials' email with retries. acquireToken blocks the calling thread and returns
 * the cached token while it is unexpired. All paths funnel responses through updateUser, which
 * stores a new user on success and clears the stored user otherwise.
 */
package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.LavaUser
import com.melrarex.lavasdk.ResultListener
import com.melrarex.lavasdk.internal.ApiModels.DeviceInfo
import com.melrarex.lavasdk.internal.ApiModels.UserTokenRequest
import com.melrarex.lavasdk.internal.ApiModels.UserTokenResponse
import com.melrarex.lavasdk.internal.core.ExecutionContext
import com.melrarex.lavasdk.internal.core.LavaToken
import com.melrarex.lavasdk.internal.core.ServerLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This object manages the User Access token on behalf of the logged in customer user.
 */

object AuthManager {

    // region Properties

    /**
     * Returns the app install ID stored in [SPManager], or an empty string if there is none.
     */
    val appInstallID: String get() = SPManager.instance?.getAppInstallID() ?: ""

    /**
     * Converts an empty stored email to null, so both a missing and an empty credential produce an
     * anonymous request.
     */
    private fun getExistingTokenRequest() =
        getTokenRequest(SPManager.instance?.userCredentials?.email.let { if (it.isNullOrEmpty()) null else it })

    val user: AuthedUser? get() = SPManager.instance?.user

    val lavaUser: LavaUser? get() = user?.toLavaUser()

    // endregion

    // region Login & Refresh

    fun login(email: String?, listener: ResultListener?) {
        getToken(getTokenRequest(email), listener)
    }

    internal fun refreshToken(listener: RefreshTokenListener, logCtx: ExecutionContext) {
        // Kept so the success path stores the email this request was built from.
        val tokenRequest = getExistingTokenRequest()
        val call = ApiV2.appKeyAuthClient.getToken(getExistingTokenRequest())
        call.enqueue(object : RetryCallback<UserTokenResponse>(call, 3, logCtx) {

            override fun onFailure(call: Call<UserTokenResponse>, t: Throwable) {
                logCtx.e("refreshToken failure", t)
                super.onFailure(call, t)
            }

            override fun onResponse(call: Call<UserTokenResponse>, response: Response<UserTokenResponse>) {
                if (response.isSuccessful) {
                    // A null or empty email stores null credentials, so later refreshes stay
                    // anonymous.
                    SPManager.instance?.userCredentials = tokenRequest.email
                        ?.takeIf { it.isNotEmpty() }?.let { UserCredentials(it) }
                    updateUser(tokenRequest.email, response)
                    listener.onFinishRefresh(true)
                } else {
                    // Error responses go to RetryCallback's own handling, which consults
                    // shouldRetry.
                    super.onResponse(call, response)
                }
            }

            // Retries every error response except 401 or 402.
            override fun shouldRetry(response: Response<UserTokenResponse>): Boolean {
                // For example, a 500 response is retried, while a 401 or 402 is not.
                return !response.isUnauthorized()
            }

            // A failure or an error response that is not retried again reports false.
            override fun onGiveUp() = listener.onFinishRefresh(false)
        })
    }

    /**
     * Returns an unexpired user token, or requests a new one from the server.
     */
    @Synchronized
    fun acquireToken(): String? {
        // Read once, so the email recorded after the fetch belongs to the user from before the
        // call.
        val currentUser = user
        // A non-empty, unexpired cached token returns at once with no network call.
        currentUser?.unexpiredToken?.let { return it }

        // The blocking execute runs under @Synchronized, so concurrent callers wait, and the next
        // caller re-reads the user the first one stored.
        return Wrapper.retVal(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            val call = ApiV2.appKeyAuthClient.getToken(getExistingTokenRequest())
            val response = call.execute()
            if (response.isSuccessful) {
                // With no previous user, the email is null and the stored AuthedUser gets an empty
                // email.
                updateUser(currentUser?.email, response)
                // Null here means the body carried no token, because updateUser then clears the
                // user.
                user?.unexpiredToken
            } else {
                // A failed response skips updateUser, so the stored user is left as it was.
                null
            }
        })
    }

    // endregion

    // region Private helpers

    private fun getToken(request: UserTokenRequest, listener: ResultListener?) {
        // An anonymous request needs only StrictlyNecessary consent, while a request with an email
        // such as "a@b" also needs Functional.
        val requiredConsentFlags: MutableSet<LavaPIConsentFlag> = mutableSetOf(LavaPIConsentFlag.StrictlyNecessary)
        if (!request.email.isNullOrEmpty()) {
            requiredConsentFlags.add(LavaPIConsentFlag.Functional)
        }

        Wrapper.execWithCatch(requiredConsentFlags, true, { logCtx ->
            if (!logCtx.hasRequiredConsentFlags()) {
                listener?.onResult(false, logCtx.consentErrorMessage())
                return@execWithCatch
            }

            if (!NetworkUtils.isConnected()) {
                listener?.onResult(false, "The Internet connection appears to be offline.")
                return@execWithCatch
            }

            // Captured before enqueueing; when it is null, the credentials and LavaToken are not
            // updated.
            val instance = SPManager.instance
            val call = ApiV2.appKeyAuthClient.getToken(request)
            call.enqueue(object : Callback<UserTokenResponse> {

                override fun onFailure(call: Call<UserTokenResponse>, t: Throwable) {
                    logCtx.e("getToken failed", t)
                    listener?.onResult(false, t.message ?: "failure")
                }

                // Error responses also arrive here: updateUser clears the user, and the listener
                // gets false with the HTTP message.
                override fun onResponse(call: Call<UserTokenResponse>, response: Response<UserTokenResponse>) {
                    logCtx.addValue("email", request.email)
                    updateUser(request.email, response)
                    if (instance != null) {
                        instance.userCredentials = request.email
                            ?.takeIf { it.isNotEmpty() }?.let { UserCredentials(it) }
                        // These are read after updateUser runs, so they hold the token from
                        // this response.
                        LavaToken.userToken = instance.user?.token
                        LavaToken.secureUserToken = instance.secureMemberToken
                        
                        // The server's log level is applied only when PerformanceAndLogging
                        // consent is active.
                        LavaToken.getServerLogLevel()?.let { level -> if (instance.activePIConsentFlags.contains(LavaPIConsentFlag.PerformanceAndLogging)) ServerLogger.configLogLevel = level }
                    }
                    // After a failed response, the cleared user makes this userId null.
                    logCtx.d("Debug Console URL: ${ApiV2.getDebugConsoleUrl(user?.userId)}")
                    listener?.onResult(response.isSuccessful, response.message())
                }
            })
        })
    }

    private fun getTokenRequest(email: String?): UserTokenRequest {
        val di: DeviceInfo? = Wrapper.retVal(setOf(LavaPIConsentFlag.StrictlyNecessary), false, {
            DeviceManager.getDeviceInfo()
        })

        return UserTokenRequest(
            appInstallID,
            di,
            email,
        )
    }

    /**
     * Updates the user token data and caches it.
     */
    private fun updateUser(email: String?, response: Response<UserTokenResponse>) {
        // The token is null for an error response, a missing body or a null toUserToken result.
        val token = if (response.isSuccessful) {
            response.body()?.toUserToken()
        } else {
            null
        }
        if (token != null) {
            // A null email is stored as an empty string, which marks the user as anonymous.
            val user = AuthedUser(
                token = token.token,
                expiresAt = token.expires_at,
                userId = token.user_id,
                email = email ?: "",
            )
            SPManager.instance?.user = user

            // Device info is sent only after a token has been stored.
            DeviceManager.sendDeviceInfo()
        } else {
            // Clearing the user makes the next acquireToken call fetch a new token.
            SPManager.instance?.user = null
        }
    }

    data class LavaServerLogging(val enableLogging: String?)

}
// endregion private helpers
