package com.dalnoren.mcclient.MyMadrid.ui.service.media

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J15: the radio's play/pause goes through the media session to the player. */
@UnstableApi
@RunWith(RobolectricTestRunner::class)
class MediaServiceHandlerTest {

    /** A player with no audio device behind it: it only keeps the play request. */
    private class SilentPlayer : SimpleBasePlayer(Looper.getMainLooper()) {
        var playing = false

        override fun getState(): State = State.Builder()
            .setAvailableCommands(Player.Commands.Builder().addAllCommands().build())
            .setPlaylist(listOf(MediaItemData.Builder("radio").setMediaItem(MediaItem.fromUri("https://radio.invalid/live")).build()))
            .setPlaybackState(Player.STATE_READY)
            .setPlayWhenReady(playing, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .build()

        override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
            playing = playWhenReady
            return Futures.immediateVoidFuture()
        }

        override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> =
            Futures.immediateVoidFuture()
    }

    private val player = SilentPlayer()
    private lateinit var session: MediaSession
    private lateinit var controllerFuture: ListenableFuture<MediaController>

    @Before
    fun connect() {
        val context = RuntimeEnvironment.getApplication()
        session = MediaSession.Builder(context, player).build()
        controllerFuture = MediaController.Builder(context, session.token).buildAsync()
        repeat(20) { if (!controllerFuture.isDone) shadowOf(Looper.getMainLooper()).idle() }
    }

    @After
    fun release() {
        MediaController.releaseFuture(controllerFuture)
        session.release()
    }

    @Test
    fun playPauseStartsThenStopsThePlayer() {
        val handler = MediaServiceHandlerImpl(Dispatchers.Unconfined, controllerFuture)

        runBlocking { handler.onPlayerEvent(PlayerEvent.PlayPause) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.playing)

        runBlocking { handler.onPlayerEvent(PlayerEvent.PlayPause) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.playing)
        handler.stopProgressUpdate()
    }
}
