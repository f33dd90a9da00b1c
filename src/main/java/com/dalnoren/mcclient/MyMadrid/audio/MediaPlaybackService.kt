/*
 * Streams one URI at a time through a MediaPlayer and mirrors its progress into a media session
 * and a media-style notification. Clients connect as a media browser, get the session token and
 * send transport commands to the session callback. Play-from-URI makes and prepares a new player,
 * and once it is prepared, onPlay asks for audio focus before starting and entering the
 * foreground. Pause keeps the notification but leaves the foreground, while stop gives up focus,
 * releases the player and removes the notification. A loss of audio focus takes the same path as
 * pause.
 */
package com.dalnoren.mcclient.MyMadrid.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM_ART
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED

import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color

class MediaPlaybackService : MediaBrowserServiceCompat() {

    private lateinit var mediaSession: MediaSessionCompat
    /**
     * Null until the first play-from-URI and again after stop; play and pause use safe calls, so
     * without a player they do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * A single builder is reused for every state update, so the advertised actions stay fixed and
     * only the state code changes.
     */
    private val stateBuilder by lazy {
        PlaybackStateCompat.Builder().setActions(
            PlaybackStateCompat.ACTION_PLAY
                or PlaybackStateCompat.ACTION_PLAY_FROM_URI
                or PlaybackStateCompat.ACTION_PLAY_PAUSE
                or PlaybackStateCompat.ACTION_STOP
        )
    }
    private val audioFocusManager: AudioFocusManager by lazy {
        AudioFocusManagerImpl(this)
    }
    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {

        // Any earlier player is released first, so a new URI replaces the current stream instead
        // of playing over it; prepareAsync returns at once and the prepared listener calls onPlay
        // later.
        override fun onPlayFromUri(uri: Uri, extras: Bundle?) {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setDataSource(uri.toString())
                setOnPreparedListener { onPlay() }
                setOnCompletionListener { onStop() }
                // Returning false makes MediaPlayer also call the completion listener, so after an
                // error onStop runs and the reported state moves on from ERROR to STOPPED.
                setOnErrorListener { _, _, _ ->
                    mediaSession.setPlaybackState(
                        STATE_ERROR,
                        stateBuilder
                    )
                    false
                }
                prepareAsync()
            }
            mediaSession.setPlaybackState(STATE_BUFFERING, stateBuilder)
            // Metadata is replaced only when extras are given; otherwise the previous title and
            // image stay on the session.
            extras?.toMediaMetadata()?.also { mediaSession.setMetadata(it) }
        }

        // Everything here waits for the focus result: if focus is refused, the player stays
        // prepared but idle. The state is set to PLAYING before startForeground, so the
        // notification built there reads PLAYING and shows the pause icon.
        override fun onPlay() {
            mediaPlayer?.apply {
                audioFocusManager.requestAudioFocus {
                    if (it) {
                        startSelf()
                        mediaSession.apply {
                            isActive = true
                            setPlaybackState(STATE_PLAYING, stateBuilder)
                        }
                        start()
                        startForeground()
                    }
                }
            }
        }

        // PAUSED is set before the notification is rebuilt so its action flips to the play icon;
        // stopForeground(false) leaves the notification showing but lets the system stop the
        // service.
        override fun onPause() {
            mediaPlayer?.apply {
                mediaSession.setPlaybackState(STATE_PAUSED, stateBuilder)
                pause()
                updateNotification()
                stopForeground(false)
            }
        }

        // Clearing the player means later play or pause commands are ignored until a new
        // play-from-URI; stopForeground(true) also removes the notification.
        override fun onStop() {
            audioFocusManager.abandonAudioFocus()
            stopSelf()
            mediaSession.apply {
                isActive = false
                setPlaybackState(STATE_STOPPED, stateBuilder)
            }
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            stopForeground(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(this, MEDIA_SESSION_TAG).apply {
            setPlaybackState(stateBuilder.build())
            setCallback(mediaSessionCallback)
        }
        // Publishing the token is what lets browser clients build a controller for this session.
        sessionToken = mediaSession.sessionToken
        audioFocusManager.onFocusChangeListener = ::onAudioFocusChanged
    }

    /**
     * Every client gets the same root, whatever its package or uid.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        return BrowserRoot(MEDIA_ROOT_ID, null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // Nothing is browsable, so the result for any parent is null.
        result.sendResult(null)
    }

    /**
     * Only a Loss status pauses playback; any other status is ignored here.
     */
    private fun onAudioFocusChanged(status: AudioFocusStatus) = when (status) {
        is Loss -> mediaSessionCallback.onPause()
        else -> Unit
    }

    /**
     * Starting the service explicitly keeps it running after clients unbind, until onStop calls
     * stopSelf.
     */
    private fun startSelf() =
        startService(Intent(this, MediaPlaybackService::class.java))

    private fun startForeground() {
        createChannelIfNeeded()
        startForeground(NOTIFICATION_ID, buildNotification())
    }

    private fun updateNotification() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, buildNotification())
    }

    /**
     * Everything is read from the session controller at build time, so callers must update state
     * and metadata first. Swiping the notification away sends ACTION_STOP, and the single
     * play/pause action is the one shown in the compact view (index 0).
     */
    private fun buildNotification(): Notification = mediaSession.controller.let {
        NotificationCompat.Builder(this, CHANNEL_AUDIO).apply {
            setContentTitle(it.metadata?.description?.title)
            setContentText(it.metadata?.description?.description)
            setLargeIcon(it.metadata?.description?.iconBitmap)
            setContentIntent(it.sessionActivity)
            setDeleteIntent(
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this@MediaPlaybackService,
                    PlaybackStateCompat.ACTION_STOP
                )
            )
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(R.drawable.notification_icon)
            setColor(this@MediaPlaybackService.color(R.color.rm_blue))
            // For example, PLAYING gives the pause icon; PAUSED, BUFFERING or any other state
            // gives the play icon.
            val isPlaying = it.playbackState.state == STATE_PLAYING
            addAction(
                NotificationCompat.Action(
                    if (isPlaying) R.drawable.ic_pause else R.drawable.ic_video_play,
                    getString(R.string.RadioMetadataDescription),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this@MediaPlaybackService,
                        PlaybackStateCompat.ACTION_PLAY_PAUSE
                    )
                )
            )
            setStyle(
                MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
                    .setShowActionsInCompactView(0)
            )
        }.build()
    }

    /**
     * Channels exist only from API 26; calling this on every foreground start creates the channel
     * once, and later calls reuse it.
     */
    private fun createChannelIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                CHANNEL_AUDIO,
                getString(R.string.AudioNotificationsTitle),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = getString(R.string.AudioNotificationsDescription)
                enableLights(false)
                enableVibration(false)
                setShowBadge(false)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Position is always 0 and speed 1.0, so clients cannot read elapsed time from these states.
     */
    private fun MediaSessionCompat.setPlaybackState(
        state: Int,
        stateBuilder: PlaybackStateCompat.Builder
    ) = setPlaybackState(
        stateBuilder.setState(
            state,
            0L,
            1.0f
        ).build()
    )

    /**
     * Missing keys give null values, leaving that metadata field empty rather than failing.
     */
    private fun Bundle.toMediaMetadata() =
        MediaMetadataCompat.Builder().apply {
            putString(METADATA_KEY_DISPLAY_TITLE, getString("extra:title"))
            putString(METADATA_KEY_DISPLAY_DESCRIPTION, getString("extra:description"))
            putBitmap(METADATA_KEY_ALBUM_ART, getParcelable<Bitmap>("extra:image"))
        }.build()

    companion object {
        private const val MEDIA_ROOT_ID = "media_root_id"
        private const val MEDIA_SESSION_TAG = "MediaPlaybackService"

        private const val NOTIFICATION_ID = 12983476
        private const val CHANNEL_AUDIO = "com.dalnoren.mcclient.MyMadrid_channel_audio"
    }
}
