/*
 * Wraps two shared blocks as composable lambdas of type (Composer, Int) -> Unit, created once on
 * first access to the object so each use shares the same instance.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import notificationview.AudioTrackBlock
import app.notification.settings.NotificationViewLambda1

/**
 * Holds the composable lambda instances used by the notification settings view.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$NotificationViewKt` {
  /**
   * The cast is unchecked, which the suppression on the object covers.
   */
  internal var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-615275334, false, NotificationViewLambda1) as Function2<Composer, Int, Unit>

  /**
   * Same wrapping as above, for the audio track block.
   */
  internal var lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1008151248, false, AudioTrackBlock) as Function2<Composer, Int, Unit>
}
