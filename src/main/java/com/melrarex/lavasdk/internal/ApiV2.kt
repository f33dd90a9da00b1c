/*
 * Wraps the SDK's HTTP endpoints behind callback-style functions that check connectivity, pick a
 * Retrofit client, enqueue the call and translate the outcome into the caller's listener. Four
 * lazily built clients share one base URL and converter setup and differ only in the OkHttp
 * interceptors they carry. For profile, message and in-app pass calls, the client is chosen on
 * every call by the secure member token flag. A 401 on those calls is handed to
 * SecureMemberTokenManager, which later either reruns the same public function or reports an
 * error. Notification metadata instead refreshes through AuthManager and retries a clone of the
 * original call.
 */
package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.LavaLogLevel
import com.melrarex.lavasdk.ResultListener
import com.melrarex.lavasdk.internal.ApiModels.DeviceInfo
import com.melrarex.lavasdk.internal.ApiModels.DynamicNotificationListRaw
import com.melrarex.lavasdk.internal.ApiModels.DynamicNotificationRaw
import com.melrarex.lavasdk.internal.ApiModels.LogLevelRaw
import com.melrarex.lavasdk.internal.ApiModels.MessageIds
import com.melrarex.lavasdk.internal.ApiModels.MessageListResponse
import com.melrarex.lavasdk.internal.ApiModels.MessageReadUpdate
import com.melrarex.lavasdk.internal.ApiModels.TrackEvent
import com.melrarex.lavasdk.internal.ApiModels.TrackEvents
import com.melrarex.lavasdk.internal.ApiModels.UserProfileRaw
import com.melrarex.lavasdk.internal.core.ExecutionContext
import com.melrarex.lavasdk.internal.core.ServerLogger
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object ApiV2 {
  /**
   * Passed as the message to listeners whenever NetworkUtils reports no connection, before any
   * request is built.
   */
  const val NO_INTERNET = "The Internet connection appears to be offline."

  /**
   * Computed once on first use, so the clientId present at that moment fixes the host for the life
   * of the process. With no SPManager or no sdkParams, the fixed "app" subdomain is used. The
   * system property "lava.baseUrl", when set, points the SDK at another server (a local one).
   */
  val baseUrl: String by lazy {
    System.getProperty("lava.baseUrl")
      ?: "https://${SPManager.getInstance()?.sdkParams?.clientId ?: "app"}.backend.example/"
  }

  /**
   * Shared by every client below. Each one sets its own OkHttpClient on this builder and calls
   * build() right after, both while holding the builder's lock, so every Retrofit instance gets the
   * client set just before its build().
   */
  private val retrofitBuilder: Retrofit.Builder by lazy {
    Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(ScalarsConverterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
  }

  private fun buildRetrofit(client: OkHttpClient): Retrofit =
    synchronized(retrofitBuilder) { retrofitBuilder.client(client).build() }

  /**
   * Carries Middleware.ApiHeaders. It serves notification metadata and, when the secure member
   * token is not enforced, the in-app pass. Being lazy, it is built once on first use and reused
   * after that.
   */
  val appKeyAuthClient: ApiV2AppKeyAuth by lazy {
    val client = clientBuilder()
      .addInterceptor(Middleware.ApiHeaders())
      .build()
    val retrofit = buildRetrofit(client)
    retrofit.create(ApiV2AppKeyAuth::class.java)
  }

  /**
   * The enforceSecureMemberToken flag is read once, when this client is first built. A later
   * change to the flag does not add or remove the interceptor for the rest of the process. Only
   * getInAppPass uses this client.
   */
  private val secureTokenClient: ApiV2SecureToken by lazy {
    val builder = clientBuilder()
    SPManager.getInstance()?.let { sp ->
      if (sp.enforceSecureMemberToken) {
        builder.addInterceptor(Middleware.SecureMemberTokenHeaders())
      }
    }
    val client = builder.build()
    buildRetrofit(client).create(ApiV2SecureToken::class.java)
  }

  /**
   * Same construction as secureTokenClient but with the legacy header interceptor. It serves
   * profile, read-state, delete and message-list calls when the token is enforced at call time.
   */
  private val secureTokenLegacyClient: ApiV2SecureToken by lazy {
    val builder = clientBuilder()
    SPManager.getInstance()?.let { sp ->
      if (sp.enforceSecureMemberToken) {
        builder.addInterceptor(Middleware.SecureMemberTokenLegacyHeaders())
      }
    }
    val client = builder.build()
    buildRetrofit(client).create(ApiV2SecureToken::class.java)
  }

  /**
   * Carries Middleware.TokenHeader. It is the only client for device, track event and log level
   * calls, and the fallback for profile and message calls when the token is not enforced.
   */
  private val client: ApiV2Interface by lazy {
    val client = clientBuilder()
      .addInterceptor(Middleware.TokenHeader())
      .build()
    val retrofit = buildRetrofit(client)
    retrofit.create(ApiV2Interface::class.java)
  }

  /**
   * Returns a fresh OkHttp builder on each call, so each client has its own connection pool and
   * dispatcher. BASIC logging records only request and response lines.
   */
  private fun clientBuilder(): OkHttpClient.Builder {
    return OkHttpClient.Builder()
      .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
  }

  /**
   * Read on every call, unlike the lazy clients. A missing SPManager counts as not enforced.
   */
  private fun shouldUseSecureMemberToken(): Boolean {
    return SPManager.getInstance()?.enforceSecureMemberToken == true
  }

  fun postDevice(
    req: DeviceInfo,
    listener: ResultListener?,
    logCtx: ExecutionContext
  ) {
    // When offline the listener gets a failure; as for a reply, completing logCtx is left to it.
    if (!NetworkUtils.isConnected()) {
      listener?.onResult(false, NO_INTERNET)
      return
    }
    // Always uses the token-header client, and there is no 401 handling, so an unauthorized reply
    // reaches the listener as an unsuccessful result.
    client.postDevice(req)
      .enqueue(object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
          logCtx.e("postDevice() called with: req = [$req], success = [false], error = [${t.message}]", t)
          listener?.onResult(false, t.message ?: "")
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
          logCtx.d("postDevice() called with: req = [$req], success = [${response.isSuccessful}], response = [$response]")
          // response.message() is the HTTP reason phrase, so the text can be empty even on
          // success.
          listener?.onResult(response.isSuccessful, response.message())
        }
      })
  }

  fun postUserProfile(
    req: UserProfileRaw,
    listener: ResultListener?,
    logCtx: ExecutionContext
  ) {
    // Unlike postDevice, this path marks logCtx as failed and completes it before the listener is
    // told.
    if (!NetworkUtils.isConnected()) {
      logCtx.setError("Not connected")
      logCtx.complete()
      listener?.onResult(false, NO_INTERNET)
      return
    }
    // The choice is made per call, so a retry after a token refresh picks the client again.
    val call = if (shouldUseSecureMemberToken()) {
      secureTokenLegacyClient.postUserProfile(req)
    } else {
      client.postUserProfile(req)
    }
    call.enqueue(object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
          logCtx.e("postUserProfile() called with: req = [$req], success = [false], error = [${t.message}]", t)
          // A throwable without a message is reported as "failure" rather than an empty string.
          listener?.onResult(false, t.message ?: "failure")
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
          logCtx.d("postUserProfile() called with: req = [$req], success = [${response.isSuccessful}], response = [$response]")
          // A 401 is passed to the token refresh and the listener is not called here. A successful
          // refresh reruns the whole method, including the connectivity check. A failed refresh is
          // logged and reported to the listener as a failure.
          if (
            handleExpiredSecureMemberToken(
              response = response,
              onSuccess = { postUserProfile(req, listener, logCtx) },
              onError = {
                logCtx.e("postUserProfile failure", it)
                listener?.onResult(false, it.message ?: "failure")
              }
            )
          ) return
          listener?.onResult(response.isSuccessful, response.message())
        }
      })
  }

  fun getUserProfile(
    listener: ProfileRawListener?,
    logCtx: ExecutionContext
  ) {
    // On failure the listener always receives a null profile, along with the same logCtx so that
    // it can finish the context.
    if (!NetworkUtils.isConnected()) {
      logCtx.setError("Not connected")
      logCtx.complete()
      listener?.onProfile(false, NO_INTERNET, null, logCtx)
      return
    }
    val call = if (shouldUseSecureMemberToken()) {
      secureTokenLegacyClient.getUserProfile()
    } else {
      client.getUserProfile()
    }
    call.enqueue(object : Callback<UserProfileRaw> {
      override fun onFailure(call: Call<UserProfileRaw>, t: Throwable) {
        logCtx.e("getUserProfile failure", t)
        listener?.onProfile(false, t.message ?: "failure", null, logCtx)
      }

      override fun onResponse(call: Call<UserProfileRaw>, response: Response<UserProfileRaw>) {
        // The 401 check runs before anything else is inspected, so an expired token never reaches
        // the listener as a plain failure.
        if (
          handleExpiredSecureMemberToken(
            response = response,
            onSuccess = { getUserProfile(listener, logCtx) },
            onError = {
              logCtx.e("getUserProfile failure", it)
              listener?.onProfile(false, it.message ?: "failure", null, logCtx)
            }
          )
        ) return
        // Success requires a body. For example, a 2xx reply whose body Retrofit leaves null is
        // reported as false with a null profile.
        listener?.onProfile(
          response.isSuccessful && response.body() != null,
          response.message(),
          response.body(),
          logCtx
        )
      }
    })
  }

  fun postTrackEvent(
    req: TrackEvent,
    logCtx: ExecutionContext
  ) {
    // Offline events are dropped silently. There is no listener, and nothing is logged here.
    if (!NetworkUtils.isConnected()) return
    // A single event is wrapped in a one-element TrackEvents batch, because the endpoint takes a
    // list.
    client.postTrackEvents(TrackEvents(listOf(req)))
      .enqueue(object : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
          // When Wrapper.ServerTrack(req) returns true, the failure is not logged.
          if (Wrapper.ServerTrack(req)) return
          logCtx.e("postTrackEvent() called with: req = [$req], success = [false], error = [${t.message}]", t)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
          if (Wrapper.ServerTrack(req)) return
          logCtx.d("postTrackEvent() called with: req = [$req], success = [${response.isSuccessful}], response = [$response]")
        }
      })
  }

  fun getDebugConsoleUrl(userId: String?): String {
    val appKey = SPManager.getInstance()?.sdkParams?.appKey ?: "app-key"
    return "${baseUrl}debug_console?app_key=$appKey&user_id=$userId"
  }

  fun postMessagesRead(
    req: MessageReadUpdate,
    listener: ResultListener?,
    logCtx: ExecutionContext
  ) {
    // Like postDevice, this offline path does not complete logCtx itself.
    if (!NetworkUtils.isConnected()) {
      listener?.onResult(false, NO_INTERNET)
      return
    }
    val call = if (shouldUseSecureMemberToken()) {
      secureTokenLegacyClient.postMessagesRead(req)
    } else {
      client.postMessagesRead(req)
    }
    call.enqueue(object : Callback<Void> {
      override fun onFailure(call: Call<Void>, t: Throwable) {
        logCtx.e("postMessagesRead() called with: req = [$req], success = [false], error = [${t.message}]", t)
        listener?.onResult(false, t.message ?: "failure")
      }

      override fun onResponse(call: Call<Void>, response: Response<Void>) {
        logCtx.d("postMessagesRead() called with: req = [$req], success = [${response.isSuccessful}], response = [$response]")
        // The reply is logged before the 401 check, so an expired-token round trip appears in the
        // log once per attempt.
        if (
          handleExpiredSecureMemberToken(
            response = response,
            onSuccess = { postMessagesRead(req, listener, logCtx) },
            onError = {
              logCtx.e("postMessagesRead failure", it)
              listener?.onResult(false, it.message ?: "failure")
            }
          )
        ) return
        listener?.onResult(response.isSuccessful, response.message())
      }
    })
  }

  fun batchDeleteMessages(
    req: MessageIds,
    listener: ResultListener?,
    logCtx: ExecutionContext
  ) {
    // The offline path records the error on logCtx and completes it before notifying the listener.
    if (!NetworkUtils.isConnected()) {
      logCtx.setError("No internet")
      logCtx.complete()
      listener?.onResult(false, NO_INTERNET)
      return
    }
    val call = if (shouldUseSecureMemberToken()) {
      secureTokenLegacyClient.batchDeleteMessages(req)
    } else {
      client.batchDeleteMessages(req)
    }
    call.enqueue(object : Callback<Void> {
      override fun onFailure(call: Call<Void>, t: Throwable) {
        logCtx.e("batchDeleteMessages() called with: req = [$req], success = [false], error = [${t.message}]", t)
        listener?.onResult(false, t.message ?: "failure")
      }

      override fun onResponse(call: Call<Void>, response: Response<Void>) {
        logCtx.d("batchDeleteMessages() called with: req = [$req], success = [${response.isSuccessful}], response = [$response]")
        if (
          handleExpiredSecureMemberToken(
            response = response,
            onSuccess = { batchDeleteMessages(req, listener, logCtx) },
            onError = {
              logCtx.e("batchDeleteMessages failure", it)
              listener?.onResult(false, it.message ?: "failure")
            }
          )
        ) return
        listener?.onResult(response.isSuccessful, response.message())
      }
    })
  }

  fun getMessages(
    listener: MessageResponseListener,
    logCtx: ExecutionContext
  ) {
    // Offline reports a null message list, while network failures and error replies report an
    // empty list.
    if (!NetworkUtils.isConnected()) {
      listener.onMessageResponse(false, NO_INTERNET, null, logCtx)
      return
    }
    val call = if (shouldUseSecureMemberToken()) {
      secureTokenLegacyClient.getMessages()
    } else {
      client.getMessages()
    }
    call.enqueue(object : Callback<MessageListResponse> {
      override fun onFailure(call: Call<MessageListResponse>, t: Throwable) {
        logCtx.e("getMessages failure", t)
        // Returns an empty list rather than null so that listeners can iterate without checks.
        listener.onMessageResponse(false, t.message ?: "failure", listOf(), logCtx)
      }

      override fun onResponse(
        call: Call<MessageListResponse>,
        response: Response<MessageListResponse>
      ) {
        if (
          handleExpiredSecureMemberToken(
            response = response,
            onSuccess = { getMessages(listener, logCtx) },
            onError = {
              logCtx.e("getMessages failure", it)
              listener.onMessageResponse(false, it.message ?: "failure", listOf(), logCtx)
            }
          )
        ) return
        // The body is read into a local so that the null check and its use see the same value.
        val body = response.body()
        if (response.isSuccessful && body != null) {
          // A successful reply always reports "Success" instead of the HTTP reason phrase. A body
          // without messages becomes an empty list.
          listener.onMessageResponse(true, "Success", body.messages ?: emptyList(), logCtx)
        } else {
          listener.onMessageResponse(false, response.message(), emptyList(), logCtx)
        }
      }
    })
  }

  /**
   * Returns true only for status 401, whatever client produced the response. When it returns true,
   * the callers return at once and leave any further reporting to onSuccess or onError, which are
   * passed to SecureMemberTokenManager.notifyListeners. For any other status it returns false and
   * does nothing.
   */
  fun handleExpiredSecureMemberToken(
    response: Response<*>,
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit
  ): Boolean {
    if (response.code() != 401) return false
    SecureMemberTokenManager.notifyListeners(onSuccess = onSuccess, onError = onError)
    return true
  }

  fun getNotificationMetadata(
    listener: NotificationMetadataListListener,
    logCtx: ExecutionContext
  ) {
    if (!NetworkUtils.isConnected()) {
      listener.onMetadata(false, listOf(), logCtx)
      return
    }
    appKeyAuthClient
      .getNotificationMetadata()
      .enqueue(object : Callback<DynamicNotificationListRaw> {
        override fun onFailure(call: Call<DynamicNotificationListRaw>, t: Throwable) {
          logCtx.e("getNotificationMetadata failure", t)
          listener.onMetadata(false, listOf(), logCtx)
        }

        override fun onResponse(
          call: Call<DynamicNotificationListRaw>,
          response: Response<DynamicNotificationListRaw>
        ) {
          // This endpoint refreshes through AuthManager instead of SecureMemberTokenManager. If
          // the refresh fails, the listener gets a failure with an empty list.
          if (response.isUnauthorized()) {
            // Captured because inside the RefreshTokenListener object, "this" would refer to that
            // listener and not to this Callback.
            val callback = this
            AuthManager.refreshToken(
              object : RefreshTokenListener {
                override fun onFinishRefresh(success: Boolean) {
                  if (success) {
                    // an executed call cannot be enqueued again, so retry with a copy
                    call.clone().enqueue(callback)
                  } else {
                    listener.onMetadata(false, listOf(), logCtx)
                  }
                }
              },
              logCtx
            )
          } else {
            // A successful reply with no body or no list still reports true with an empty list.
            listener.onMetadata(
              response.isSuccessful,
              response.body()?.list ?: listOf(),
              logCtx
            )
          }
        }
      })
  }

  /**
   * Uses no token refresh. An unauthorized reply is reported like any unsuccessful one, with a
   * null body.
   */
  fun getNotificationMetadata(
    id: String,
    listener: NotificationMetadataListener,
    logCtx: ExecutionContext
  ) {
    if (!NetworkUtils.isConnected()) {
      listener.onMetadata(false, null, logCtx)
      return
    }
    appKeyAuthClient
      .getNotificationMetadata(id)
      .enqueue(object : Callback<DynamicNotificationRaw> {
        override fun onFailure(call: Call<DynamicNotificationRaw>, t: Throwable) {
          logCtx.e("getNotificationMetadata failed for $id", t)
          listener.onMetadata(false, null, logCtx)
        }

        override fun onResponse(
          call: Call<DynamicNotificationRaw>,
          response: Response<DynamicNotificationRaw>
        ) {
          listener.onMetadata(
            response.isSuccessful,
            response.body(),
            logCtx
          )
        }
      })
  }

  fun getServerLogLevel(
    logCtx: ExecutionContext,
    onCompleted: (LavaLogLevel) -> Unit
  ) {
    // Without consent, the level resolves to NONE at once and no request is made.
    if (!logCtx.hasPerformanceAndLoggingConsent()) {
      onCompleted(LavaLogLevel.NONE)
      return
    }
    val deviceId = SPManager.getInstance()?.getAppInstallID()
    if (deviceId.isNullOrEmpty()) return
    if (!NetworkUtils.isConnected()) return
    client.getServerLogLevel(deviceId)
      .enqueue(object : Callback<LogLevelRaw> {
        override fun onFailure(call: Call<LogLevelRaw>, t: Throwable) {
          logCtx.e("getServerLogLevel deviceId=$deviceId => failed to get from backend", t)
          // A network failure falls back to the level from local configuration.
          onCompleted(ServerLogger.configLogLevel)
        }

        override fun onResponse(call: Call<LogLevelRaw>, response: Response<LogLevelRaw>) {
          // Uppercasing with Locale.ROOT makes the match independent of the device locale. For
          // example, "info" becomes "INFO" and is then looked up by exact enum name.
          response.body()?.level?.uppercase(Locale.ROOT)?.let { logLevelStr ->
            logCtx.d("getServerLogLevel deviceId=$deviceId => $logLevelStr")
            var logLevel = ServerLogger.configLogLevel
            try {
              // valueOf throws for any name that no LavaLogLevel constant has. The catch then
              // keeps the configured level, so such a reply still completes.
              logLevel = LavaLogLevel.valueOf(logLevelStr)
            } catch (e: Exception) {
              logCtx.e("getServerLogLevel deviceId=$deviceId => $logLevelStr failed to parse", e)
            }
            onCompleted(logLevel)
          }
        }
      })
  }

  fun getInAppPass(
    userId: String,
    listener: InAppPassListener?,
    logCtx: ExecutionContext
  ) {
    if (!NetworkUtils.isConnected()) {
      // Offline and failure paths report an empty pass string rather than null.
      listener?.onInAppPassFetched(false, NO_INTERNET, "", logCtx)
      return
    }
    // The non-legacy secure client is used here, and the fallback is the app-key client rather
    // than the token-header client.
    val call = if (shouldUseSecureMemberToken()) {
      secureTokenClient.getInAppPass(userId)
    } else {
      appKeyAuthClient.getInAppPass(userId)
    }
    call.enqueue(object : Callback<String> {
      override fun onFailure(call: Call<String>, t: Throwable) {
        logCtx.e("getInAppPass failure", t)
        listener?.onInAppPassFetched(false, t.message ?: "failure", "", logCtx)
      }

      override fun onResponse(call: Call<String>, response: Response<String>) {
        if (
          handleExpiredSecureMemberToken(
            response = response,
            onSuccess = { getInAppPass(userId, listener, logCtx) },
            onError = {
              logCtx.e("getInAppPass failure", it)
              listener?.onInAppPassFetched(false, it.message ?: "failure", "", logCtx)
            }
          )
        ) return
        // response.body() can be null for unsuccessful replies, so listeners may receive null with
        // a false flag.
        listener?.onInAppPassFetched(
          response.isSuccessful,
          response.message(),
          response.body(),
          logCtx
        )
      }
    })
  }
}
