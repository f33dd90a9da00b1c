/*
 * Configures audio playback for the media service, with bindings scoped to each service instance.
 * provideAudioAttributes feeds provideExoPlayer, providePlayer may wrap that ExoPlayer, and the
 * resulting Player backs the MediaSession from provideMediaSession. Because these are
 * @ServiceScoped, they live as long as the service rather than the application.
 */
package com.dalnoren.mcclient.MyMadrid.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaSessionCallback
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Named

@Module
@InstallIn(ServiceComponent::class)
class MediaServiceModule {

    /**
     * WAKE_MODE_NETWORK holds CPU and Wi-Fi locks while playing. The true flag lets ExoPlayer
     * manage audio focus, and noisy-audio handling pauses playback when output leaves headphones.
     * Live streams aim 50000 ms (50 seconds) behind the live edge. When a stream sets no limit of
     * its own, speed control may play up to 1.04x (4% fast) to reach that offset.
     */
    @Provides
    @ServiceScoped
    @Named("audioExoPlayer")
    @UnstableApi
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        audioAttributes: AudioAttributes
    ) =
        ExoPlayer
            .Builder(context)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .setAudioAttributes(
                audioAttributes,
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(context)
                    .setLiveTargetOffsetMs(50000L)
            )
            .setLivePlaybackSpeedControl(
                DefaultLivePlaybackSpeedControl
                    .Builder()
                    .setFallbackMaxPlaybackSpeed(1.04f)
                    .build()
            )
            .setTrackSelector(DefaultTrackSelector(context))
            .build()

    @Provides
    @Named("audioPlayer")
    @UnstableApi
    @ServiceScoped
    fun providePlayer(
        @Named("audioExoPlayer") exoPlayer: ExoPlayer
    ): Player {

        // Below API 33 the next/previous seek commands are removed from the player
        return if (Util.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // ForwardingPlayer delegates every other call to exoPlayer, so only the advertised
            // command set changes. Controllers and the notification then see seeking to the next
            // or previous item as unavailable.
            object : ForwardingPlayer(exoPlayer) {
                override fun getAvailableCommands(): Player.Commands {
                    // buildUpon copies the delegate's current commands, so anything else the
                    // ExoPlayer allows stays available.
                    return super.getAvailableCommands().buildUpon()
                        .remove(Player.COMMAND_SEEK_TO_NEXT)
                        .remove(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
                        .remove(Player.COMMAND_SEEK_TO_PREVIOUS)
                        .remove(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)
                        .build()
                }
            }
        } else {
            exoPlayer
        }

    }

    @Provides
    @ServiceScoped
    @Named("audioSession")
    fun provideMediaSession(
        @ApplicationContext context: Context,
        @Named("audioPlayer") player: Player
    ): MediaSession {

        val callBack = MediaSessionCallback()

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_UPDATE_CURRENT updates an existing intent with request code 0 instead of keeping
        // its old extras.
        val sessionActivityPendingIntent =
            PendingIntent.getActivity(
                context, 0, Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val mediaSessionBuilder = MediaSession.Builder(
            context,
            player
        ).setCallback(callBack)

        // The session activity is set only when an intent was obtained. It is what the system
        // launches when the user taps the session, for example in the media notification.
        sessionActivityPendingIntent?.let {
            mediaSessionBuilder.setSessionActivity(it)
        }

        return mediaSessionBuilder.build()

    }

    /**
     * Marks playback as music with media usage. ExoPlayer applies these attributes when it
     * requests audio focus.
     */
    @Provides
    @ServiceScoped
    fun provideAudioAttributes() = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

}
