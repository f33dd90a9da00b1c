/*
 * Turns an auth redirect broadcast into a finished login. The redirect URI's query parameters are
 * parsed by ExtrasAuthResponse.fromUri. When they parse, the configured auth activity is reopened
 * with a login-finished flag. The carried refresh token is then exchanged through AuthManager in a
 * coroutine that keeps the broadcast pending until it ends.
 */
package com.lorneza.sdk.auth.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.ui.model.ExtrasAuthResponse
import com.lorneza.sdk.core.data.network.fold
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Sent as the string "true", not a boolean extra, so readers must compare strings.
 */
const val EXTRA_LOGIN_FINISHED: String = "loginFinished"

/**
 * Runs [block] in a new coroutine while keeping the broadcast alive via [BroadcastReceiver.goAsync].
 */
fun BroadcastReceiver.doAsync(
  context: CoroutineContext = EmptyCoroutineContext,
  block: suspend CoroutineScope.() -> Unit
) {
  // goAsync keeps the broadcast pending after onReceive returns; the finally block finishes it on
  // success, exception or cancellation alike.
  val result = goAsync()
  // The scope is bound to no lifecycle, so the coroutine outlives the receiver; with an empty
  // context, launch runs on Dispatchers.Default.
  CoroutineScope(SupervisorJob()).launch(context) {
    try {
      block()
    } finally {
      result.finish()
    }
  }
}

@AndroidEntryPoint
internal class AuthResponseReceiver : Hilt_AuthResponseReceiver() {

  @Inject
  lateinit var authManagerProvider: Provider<AuthManager>

  @Inject
  @AuthSdk
  lateinit var authSdkProvider: Provider<RMAuthSDK>

  /**
   * The activity class is found by name at runtime, so a wrong name in RMAuthSDK.authActivity only
   * logs an error and opens nothing.
   */
  fun launchAuthActivity(context: Context, function: (Intent) -> Unit) {
    try {
      val authActivity = authSdkProvider.get().authActivity
      val authActivityClass = Class.forName(authActivity)
      val intent = Intent(context, authActivityClass)

      function.invoke(intent)
      // Assigning flags after the callback replaces any flags it set; NEW_TASK is needed because a
      // receiver context is not an activity.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      context.startActivity(intent)
    } catch (e: ClassNotFoundException) {
      Timber.e("Error when startActivity $e")
    }
  }

  /**
   * Handles the auth redirect: reopens the auth activity and processes the response
   * asynchronously.
   *
   * @param context context
   * @param intent intent
   */
  override fun onReceive(context: Context?, intent: Intent?) {
    // For an @AndroidEntryPoint receiver, this call injects the providers, so it must run before
    // either is used.
    super.onReceive(context, intent)
    // If the context, intent, data URI or parsed response is null, the broadcast is silently
    // ignored.
    context?.let { ctx ->
      intent?.let { intnt ->
        intnt.data?.let { uri ->
          ExtrasAuthResponse.fromUri(uri)?.let { extrasAuthResponse ->
            launchAuthActivity(ctx) { launchIntent -> launchIntent.putExtra(EXTRA_LOGIN_FINISHED, true.toString()) }

            // Async coroutine in a BroadcastReceiver: the refresh token of the web login is
            // exchanged and the new token is saved as the authenticated state.
            doAsync {
              authManagerProvider.get().refreshTokenB2C(
                extrasAuthResponse.oAuthProvider,
                OAuthSource.WEB,
                extrasAuthResponse.userType,
                extrasAuthResponse.refreshToken
              ).fold(
                { Timber.e("[AuthResponseReceiver] Login from web failed: $it") },
                { Timber.d("[AuthResponseReceiver] Login from web completed") }
              )
            }
          }
        }
      }
    }
  }
}
