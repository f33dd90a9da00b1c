/*
 * Receives the auth redirect in an activity that shows no UI and immediately finishes. When the
 * launching intent carries a data URI, it is forwarded to AuthResponseReceiver through a broadcast
 * PendingIntent, and the activity finishes whether or not anything was sent.
 */
package com.lorneza.sdk.auth.ui

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AuthorizationRedirectUriReceiverActivity : ComponentActivity() {

  /**
   * Forwards the redirect intent to [AuthResponseReceiver], or returns it as the result
   * when no broadcast could be created.
   *
   * @param savedInstanceState saved data
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (intent.data != null) {
      var completionIntent: PendingIntent? = null
      // From API 31 a mutability flag is required; it must be MUTABLE so that send can fill in the
      // redirect data. Request code 0 with UPDATE_CURRENT reuses one PendingIntent each time.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        completionIntent =
          PendingIntent.getBroadcast(
            applicationContext, 0,
            Intent(applicationContext, AuthResponseReceiver::class.java),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
          )
      } else {
        completionIntent =
          PendingIntent.getBroadcast(
            applicationContext, 0,
            Intent(applicationContext, AuthResponseReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
          )
      }

      val intent: Intent = intent
      if (completionIntent != null) {
        try {
          // The launching intent is passed as fill-in, so its data URI reaches the receiver as
          // intent.data.
          completionIntent.send(this, 0, intent)
        } catch (e: PendingIntent.CanceledException) {
          Timber.e(e, "Failed to send cancel intent")
        }
      } else {
        setResult(Activity.RESULT_OK, intent)
      }
    }
    finish()
  }
}
