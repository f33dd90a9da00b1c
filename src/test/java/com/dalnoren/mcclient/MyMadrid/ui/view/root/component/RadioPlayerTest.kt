package com.dalnoren.mcclient.MyMadrid.ui.view.root.component

import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import com.dalnoren.mcclient.MyMadrid.testutil.ComposeDispatcherResetRule
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AUDIO_PLAYER_PLAY_PAUSE_BTN_TAG
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerCallback
import com.dalnoren.mcclient.MyMadrid.ui.extension.radioEvent
import com.dalnoren.mcclient.MyMadrid.ui.model.AudioTrack
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaServiceHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaState
import com.dalnoren.mcclient.MyMadrid.ui.service.media.PlayerEvent
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Once a radio is launched, the radio bar's play/pause button plays and pauses the player through the media controller. */
@UnstableApi
@RunWith(RobolectricTestRunner::class)
class RadioPlayerTest {
    private val composeRule = createComposeRule()

    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager)
                .addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            // The app module provides the bus and sets it as the instance.
            EventBus.instance = EventBus()
        }
    }

    @get:Rule
    val rules: RuleChain =
        RuleChain.outerRule(hostActivity).around(ComposeDispatcherResetRule()).around(composeRule)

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
    private val session = MediaSession.Builder(RuntimeEnvironment.getApplication(), player).build()
    private val controllerFuture = MediaController.Builder(RuntimeEnvironment.getApplication(), session.token).buildAsync()

    @After
    fun release() {
        MediaController.releaseFuture(controllerFuture)
        session.release()
    }

    @Test
    fun playPauseButtonDrivesThePlayer() {
        repeat(20) { if (!controllerFuture.isDone) shadowOf(Looper.getMainLooper()).idle() }
        val handler = MediaServiceHandlerImpl(Dispatchers.Unconfined, controllerFuture)
        val callback = object : AudioPlayerCallback {
            override fun onCloseClicked() = Unit
            override fun onPlayPauseClicked() = runBlocking { handler.onPlayerEvent(PlayerEvent.PlayPause) }
        }
        val track = RadioTrack("m1", "c1", "s1", AudioTrack(Uri.parse("https://radio.invalid/live"), "Live radio"))
        val playerState = RadioPlayerState().apply {
            this.track = track
            state = MediaState.Paused
        }
        composeRule.setContent { AppTheme(darkTheme = false) { RadioPlayer(playerState, callback) } }
        composeRule.waitForIdle()
        runBlocking { EventBus.instance.radioEvent(RadioEvent.Launch(track, awaiting = false)) }
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Live radio").assertExists()

        composeRule.onNodeWithTag(AUDIO_PLAYER_PLAY_PAUSE_BTN_TAG).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.playing)

        composeRule.onNodeWithTag(AUDIO_PLAYER_PLAY_PAUSE_BTN_TAG).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.playing)
        handler.stopProgressUpdate()
    }
}
