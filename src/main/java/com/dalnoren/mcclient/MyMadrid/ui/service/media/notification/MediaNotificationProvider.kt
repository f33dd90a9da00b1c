/*
 * Builds the media-style notification for a MediaSession from the player's current state and
 * returns it at once under a fixed id. It first makes sure the audio channel exists, then fills in
 * the title, text, stop action, chronometer and intents. Artwork is decoded afterward on the IO
 * dispatcher inside the provider's own scope. When decoding succeeds, the same builder is rebuilt
 * and handed to the change callback. That scope stays usable until cancelCoroutineScope is called,
 * and custom session commands are left unhandled.
 */
package com.dalnoren.mcclient.MyMadrid.ui.service.media.notification

import app.media.notification.ForegroundServiceBehaviorApplier
import app.media.notification.NotificationChannelCreator
import app.platform.ApiHelper

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaStyleNotificationHelper
import androidx.media3.session.SessionCommand

import com.google.common.collect.ImmutableList
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.di.qualifiers.IODispatcher
import com.lorneza.sdk.core.di.qualifiers.MainDispatcher

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@UnstableApi
@ServiceScoped
/**
 * A [MediaNotification.Provider] that builds [Notification]s that are compatible with the system
 * [MediaStyle] notification template.
 */
class MediaNotificationProvider @Inject constructor(
    @MainDispatcher
    mainDispatcher: CoroutineDispatcher,
    @ApplicationContext
    internal val context: Context,
    @IODispatcher
    private val ioDispatcher: CoroutineDispatcher
):  MediaNotification.Provider {
    /**
     * The manager is resolved once at construction, and checkNotNull throws IllegalStateException
     * if it is unavailable, so the provider fails at construction instead of hitting a null later.
     */
    private val notificationManager: NotificationManager
    init {
        notificationManager =
            checkNotNull(ContextCompat.getSystemService(context, NotificationManager::class.java))
    }

    private val scope: CoroutineScope

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "com.lorneza.app:CHANNEL_AUDIO"
        /**
         * The returned notification and the later artwork update share this id, so the update
         * replaces the first notification.
         */
        const val NOTIFICATION_ID = 200
        val NOTIFICATION_CHANNEL_NAME_ID = R.string.notification_metro_channel_name_audio
    }

    init {
        // SupervisorJob keeps one failed artwork job from cancelling the others. The jobs run on
        // the main dispatcher, so the builder is changed there while decoding switches to IO.
        scope = CoroutineScope(mainDispatcher + SupervisorJob())
    }

    // Decodes the artwork on the IO dispatcher; yields null when it cannot be read.
    internal suspend fun loadArtworkBitmap(uri: Uri?): Bitmap? = withContext(ioDispatcher) {
        if (uri == null) return@withContext null
        // runCatching turns any read or decode exception into null, and a null stream also gives
        // null.
        runCatching {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
    }

    /**
     * After this call the scope accepts no new work, so later createNotification calls still
     * return a notification but never add artwork.
     */
    fun cancelCoroutineScope() = scope.cancel()

    override fun createNotification(
        mediaSession: MediaSession,
        customLayout: ImmutableList<CommandButton>,
        actionFactory: MediaNotification.ActionFactory,
        onNotificationChangedCallback: MediaNotification.Provider.Callback
    ): MediaNotification {
        // On API 26+ a notification needs its channel. The channel is created only when
        // getAudioChannel finds none, so repeated calls do not recreate it.
        if (Util.SDK_INT >= Build.VERSION_CODES.O) {
            if (ApiHelper.getAudioChannel(notificationManager) == null) {
                NotificationChannelCreator.createChannel(notificationManager, NOTIFICATION_CHANNEL_ID, context.resources.getString(NOTIFICATION_CHANNEL_NAME_ID))
            }
        }

        val customCommandButtonsBuilder = ImmutableList.Builder<CommandButton>()
        for (i in customLayout.indices) {
            val commandButton = customLayout[i]
            if (commandButton?.sessionCommand == null) { // Skip invalid command buttons.
                continue
            }
            if (commandButton.sessionCommand!!.commandCode == SessionCommand.COMMAND_CODE_CUSTOM) {
                if (commandButton.isEnabled) {
                    customCommandButtonsBuilder.add(customLayout[i])
                }
            }
        }
        val player = mediaSession.player
        var mediaStyle = MediaStyleNotificationHelper.MediaStyle(mediaSession)
        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)

        // Title and text are set only when the player exposes metadata; otherwise the notification
        // has neither and no artwork load starts.
        if (player.isCommandAvailable(Player.COMMAND_GET_METADATA)) {
            val mediaMetadata = player.mediaMetadata
            notificationBuilder
                .setContentTitle(mediaMetadata.title)
                .setContentText(mediaMetadata.description)

            val artworkUri = mediaMetadata.artworkUri
            val setLargeIcon: (Bitmap) -> Unit = { bitmap -> notificationBuilder.setLargeIcon(bitmap) }
            val notifyChanged: () -> Unit = {
                onNotificationChangedCallback.onNotificationChanged(
                    MediaNotification(NOTIFICATION_ID, notificationBuilder.build())
                )
            }

            // This runs after createNotification has already returned the notification without an
            // icon. If the bitmap decodes, the large icon is added to the same builder and a fresh
            // build goes to the callback; a null bitmap leaves the first notification unchanged.
            scope.launch {
                val bitmap = loadArtworkBitmap(artworkUri)
                if (bitmap != null) {
                    setLargeIcon(bitmap)
                    notifyChanged()
                }
            }
        }

        // A cancel button that sends the stop command is added when the player allows stop, and
        // also on any API below Lollipop.
        if (player.isCommandAvailable(Player.COMMAND_STOP) || Util.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mediaStyle = mediaStyle.setCancelButtonIntent(
                actionFactory.createMediaActionPendingIntent(
                    mediaSession, Player.COMMAND_STOP.toLong()
                )
            )
        }

        // The start time is set only for regular playback at normal speed. For example, playing at
        // 1x with contentPosition 30000 ms at wall time T gives startTimeMs T − 30000, so the
        // chronometer starts at 0:30 and counts up.
        var startTimeMs = C.TIME_UNSET
        if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && player.isPlaying
            && !player.isPlayingAd
            && !player.isCurrentMediaItemDynamic
            && player.playbackParameters.speed == 1f) {
            // Only set the start time for regular playback at normal speed.
            startTimeMs = System.currentTimeMillis() - player.contentPosition
        }
        // Without a start time, when is 0 and both the timestamp and the chronometer are hidden.
        notificationBuilder
            .setWhen(if (startTimeMs == C.TIME_UNSET) 0 else startTimeMs)
            .setShowWhen(startTimeMs != C.TIME_UNSET)
            .setUsesChronometer(startTimeMs != C.TIME_UNSET)

        if (Util.SDK_INT >= Build.VERSION_CODES.S){
            ForegroundServiceBehaviorApplier.applyForegroundServiceBehavior(notificationBuilder)
        }
        // Swiping the notification away sends the same stop command as the cancel button.
        // setOnlyAlertOnce keeps rebuilds such as the artwork update silent. The notification is
        // ongoing only while playing, so it can be dismissed once paused.
        notificationBuilder
            .setContentIntent(mediaSession.sessionActivity)
            .setDeleteIntent(actionFactory.createMediaActionPendingIntent(mediaSession, Player.COMMAND_STOP.toLong()))
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_live_tab)
            .setStyle(mediaStyle)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(player.isPlaying)
            .setGroup("media3_group_key")

        return MediaNotification(
            NOTIFICATION_ID, notificationBuilder.build()
        )
    }

    override fun handleCustomCommand(
        session: MediaSession, action: String, extras: Bundle
    ): Boolean {
        // No custom action is consumed here; returning false reports each one as unhandled.
        return false
    }
}
