/*
 * Shows a streaming video in Compose with one remembered ExoPlayer and PlayerView, and keeps full
 * screen, screen orientation and picture-in-picture in step. Every full-screen change goes through
 * toggleFullScreen. It is reached from the back button, the player's full-screen control, the
 * sensor-driven FullScreenOrientationListener and a sampled flow of configuration orientation that
 * is muted during picture-in-picture. fullScreenState and pipState are shared with the listener
 * and with VideoStreamingPipHandler, which the activity holds while this composable is active. The
 * media item is set when url changes, and the player is prepared when the view is created. When
 * the box leaves composition, the player is released and the listener disabled.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.extension.setScreenOrientation
import com.lorneza.sdk.core.ui.util.ConnectionState
import com.dalnoren.mcclient.MyMadrid.ui.util.LifecycleEffect
import com.lorneza.sdk.core.ui.util.currentConnectivityState
import com.lorneza.sdk.core.ui.util.observeConnectivityAsFlow

import java.net.UnknownHostException

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

@OptIn(UnstableApi::class, FlowPreview::class)
@Composable
fun VideoStreaming(
    modifier: Modifier = Modifier,
    url: String,
    onFullScreenChange: (Boolean) -> Unit,
    autoRotate: Boolean = true
) {
    // The cast throws a ClassCastException unless the composable is hosted by MainActivity, whose
    // pipModeHandler and orientation helpers are used below.
    val activity: MainActivity = LocalContext.current as MainActivity
    val configuration = LocalConfiguration.current
    val coroutineScope = rememberCoroutineScope()
    // Kept by rememberSaveable, so it survives recreation and state restore, unlike the player and
    // view, which are only remembered.
    val fullScreenState = rememberSaveable { mutableStateOf(false) }
    // Cache the in-pip state
    val pipState = rememberSaveable { mutableStateOf(false) }
    // Cache the playerView
    val playerView: PlayerView = remember { PlayerView(activity) }
    // Built once per composition and released by PlayerOrientationDisposable; the true flag lets
    // the player handle audio focus itself.
    val player = remember {
        ExoPlayer
            .Builder(activity)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build(),
                true
            )
            .build().also {
                it.addListener(
                    object : Player.Listener {
                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                            // prepare() is called again only when the HTTP source failed with
                            // UnknownHostException and connectivity is Unavailable, once a network
                            // becomes available. Every other error is left in the player's error state.
                            if (error.cause is HttpDataSource.HttpDataSourceException) {
                                val httpError =
                                    error.cause as HttpDataSource.HttpDataSourceException
                                if (httpError.cause is UnknownHostException) {
                                    if (activity.currentConnectivityState == ConnectionState.Unavailable) {
                                        coroutineScope.launch {
                                            // first suspends until an Available state arrives; the
                                            // wait ends without preparing if the composition scope
                                            // is cancelled first.
                                            activity.observeConnectivityAsFlow().first { state -> state == ConnectionState.Available }
                                            it.prepare()
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
            }
    }
    // Updates the full screen state and orientation before notifying the caller
    val toggleFullScreen: (Boolean) -> Unit = remember {
        { isFullScreen: Boolean ->
            fullScreenState.value = isFullScreen
            // The user-variant orientations still let the sensor pick either landscape or either
            // portrait side.
            activity.setScreenOrientation(
                if (isFullScreen) ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                else ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            )
            // Launched on the composition scope, so the caller is told after the state and
            // orientation have been set, not inside the listener or effect that triggered the
            // toggle.
            coroutineScope.launch {
                onFullScreenChange(isFullScreen)
            }
        }
    }
    // Created once; it reads fullScreenState on each report, so its checks see the current value
    // rather than the one at first composition.
    val orientationListener = remember { FullScreenOrientationListener(
        activity,
        toggleFullScreen,
        fullScreenState
    ) }
    // Full screen and picture-in-picture fill the available space; otherwise height follows width
    // at 16:9, so a 360-wide box is 202.5 tall.
    val boxModifier = if (fullScreenState.value || pipState.value) {
        modifier.fillMaxSize()
    } else {
        modifier.aspectRatio(16 / 9f)
    }
    // Back is intercepted only while full screen, where it leaves full screen instead of leaving
    // the screen.
    BackHandler(fullScreenState.value, onBack = {
        toggleFullScreen(false)
    })

    // Runs on first composition and again whenever url changes. The live settings aim to stay 5000
    // ms behind the live edge, speeding up to at most 1.02x to catch up.
    LaunchedEffect(url) {
        player.setMediaItem(
            MediaItem.Builder()
                .setUri(url)
                .setLiveConfiguration(
                    MediaItem.LiveConfiguration.Builder()
                        .setTargetOffsetMs(5000)
                        .setMaxPlaybackSpeed(1.02f)
                        .build()
                )
                .build()
        )
    }
    // Restarts with each new configuration object. Orientation values are dropped during
    // picture-in-picture, and sample(300) passes at most the latest value every 300 ms, so quick
    // flips settle before anything toggles. The state checks skip values that already match the
    // current mode.
    LaunchedEffect(configuration) {
        FilterFlow(snapshotFlow { configuration.orientation }, pipState)
            .sample(300)
            .collectLatest { orientation ->
                if (orientation == Configuration.ORIENTATION_PORTRAIT && fullScreenState.value) {
                    toggleFullScreen(false)
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE && !fullScreenState.value) {
                    toggleFullScreen(true)
                }
            }
    }
    // The handler stays installed while the activity is the same, and PipModeDisposable clears it
    // when this effect leaves.
    DisposableEffect(activity) {
        activity.pipModeHandler =
            VideoStreamingPipHandler(pipState, fullScreenState, player, activity, coroutineScope)
        PipModeDisposable(activity)
    }
    // The sensor listener runs only between resume and pause, and only with autoRotate. The view
    // is paused at stop rather than pause, so it stays active while the activity is paused but
    // still visible, as in picture-in-picture.
    LifecycleEffect(
        onResume = {
            if (autoRotate) {
                orientationListener.enable()
            }
            playerView.onResume()
        },
        onPause = {
            orientationListener.disable()
        },
        onStop = {
            playerView.onPause()
        }
    )

    Box(
        modifier = boxModifier.background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        PlayerSurface(playerView, player, url, toggleFullScreen)
        // Keyed on Unit, so it enables the listener once when the box enters composition, and its
        // disposal runs once when the box leaves.
        DisposableEffect(Unit) {
            if (autoRotate) {
                orientationListener.enable()
            }
            // Release the player and stop listening to orientation changes
            PlayerOrientationDisposable(player, orientationListener)
        }
    }
}

/**
 * Hosts the remembered PlayerView in Compose. The factory attaches the player, hides the next and
 * previous buttons and forwards the controller's full-screen button to the callback. It then
 * prepares the player.
 */
@OptIn(UnstableApi::class)
@Composable
fun PlayerSurface(
    view: PlayerView,
    player: ExoPlayer,
    url: String,
    onFullScreenChange: (Boolean) -> Unit
) {
    AndroidView(
        factory = {
            view.apply {
                this.player = player
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Controls hide after 3000 ms without interaction, and tapping while they are
                // shown does not hide them early.
                controllerShowTimeoutMs = 3000
                controllerHideOnTouch = false
                setShowNextButton(false)
                setShowPreviousButton(false)
                setControllerOnFullScreenModeChangedListener {
                    onFullScreenChange(it)
                }
                player.prepare()
            }
        },
        update = {
            it.tag = url
        }
    )
}
