/*
 * Runs the Media3 session service for audio playback and hands every controller the injected
 * audioSession instance. On creation it picks a notification provider by API level: the injected
 * MediaNotificationProvider on Android 13 and later, or below that a
 * DefaultMediaNotificationProvider with its own channel, notification id and small icon. On
 * teardown it releases the session's player and the session, then cancels the injected provider's
 * coroutine scope.
 */
package com.dalnoren.mcclient.MyMadrid.ui.service.media

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.service.media.notification.MediaNotificationProvider
import com.lorneza.sdk.core.shared.util.tryGet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
@OptIn(UnstableApi::class)
class MediaService : Hilt_MediaService() {

    @Inject
    @Named("audioSession")
    lateinit var mediaSession: MediaSession

    @Inject
    lateinit var mediaNotificationProvider: MediaNotificationProvider

    @SuppressLint("NotificationPermission")
    override fun onCreate() {
        super.onCreate()

        val notificationProvider: MediaNotification.Provider = when {
            Util.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                mediaNotificationProvider
            }
            else -> {

                val provider = DefaultMediaNotificationProvider.Builder(this)
                    .setChannelId("com.lorneza.app:CHANNEL_AUDIO")
                    .setChannelName(MediaNotificationProvider.NOTIFICATION_CHANNEL_NAME_ID)
                    .setNotificationId(200)
                    .build()

                provider.setSmallIcon(R.drawable.ic_audio_player_app_icon)

                provider
            }
        }
        setMediaNotificationProvider(notificationProvider)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession =
        mediaSession

    override fun startForegroundService(service: Intent?): ComponentName? {
        return tryGet { super.startForegroundService(service) }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = mediaSession.player
        // Removing the task from recents stops the service only when nothing would play, meaning
        // playback is not requested or the playlist is empty; otherwise the service keeps running.
        if (!player.playWhenReady || player.mediaItemCount == 0) {
            stopSelf()
        }
    }

    override fun onDestroy() {
        // The player is released before the session that holds it, and both happen before the
        // framework's own teardown in super.onDestroy.
        mediaSession.run {
            player.release()
            release()
        }

        mediaNotificationProvider.cancelCoroutineScope()

        super.onDestroy()
    }
}
