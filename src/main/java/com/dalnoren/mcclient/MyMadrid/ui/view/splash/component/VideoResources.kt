/*
 * Plays a raw video resource full screen with ExoPlayer and reports loading progress through
 * callbacks. The player is built once per rawRes and starts by itself. Its listener sets two state
 * flags, isVideoPlaying and hasError, and a LaunchedEffect keyed on those flags calls showBadge
 * and onFinishLoad. A PlayerView hosts the player, and a DisposableEffect releases the player when
 * it is replaced or leaves composition. InitScreenView covers the video until playback starts, and
 * again after an error.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash.component

import androidx.annotation.OptIn
import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import android.content.ContentResolver
import android.net.Uri

import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import kotlinx.coroutines.delay

@OptIn(UnstableApi::class)
@Composable
fun VideoResources(
    modifier: Modifier = Modifier,
    @RawRes rawRes: Int,
    showBadge: () -> Unit,
    onFinishLoad: (Boolean) -> Unit,
    onPlayChange: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val isVideoPlaying = remember { mutableStateOf<Boolean>(false) }
    val hasError = remember { mutableStateOf<Boolean>(false) }
    // Keyed on rawRes, so a new resource builds a new player, and the DisposableEffect keyed on
    // player releases the old one.
    val player = remember(rawRes) {
        val exoPlayer = ExoPlayer.Builder(context).build().apply {
            // The android.resource URI carries the numeric resource id as its path and sets no
            // authority.
            val uri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .path(rawRes.toString())
                .build()
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
            // Playback starts as soon as preparation completes, without any call from the caller.
            playWhenReady = true
        }

        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerErrorChanged(error: PlaybackException?) {
                super.onPlayerErrorChanged(error)
                // Any error change, even one passing null, sets the flag to true. This code never
                // sets it back to false.
                hasError.value = true
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // When the clip ends, playback resumes from 2200 ms instead of 0, so it loops only
                // the part after that point.
                if (playbackState == Player.STATE_ENDED) {
                    exoPlayer.seekTo(2200L)
                    exoPlayer.play()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // onPlayChange gets every change. isVideoPlaying is updated only below 2000 ms. At
                // the clip's end, playing turns false at a position past 2000 ms, so the flag
                // stays true and the cover does not return during the loop.
                onPlayChange(isPlaying)
                if (exoPlayer.currentPosition < 2000L) {
                    isVideoPlaying.value = isPlaying
                }
            }

        })
        exoPlayer
    }

    // This reruns whenever either flag changes, which cancels any pending delay. On first
    // composition both flags are false, so onFinishLoad(false) is called at once. Once play
    // starts, showBadge fires after 500 ms and onFinishLoad(true) after another 500 ms. An error
    // takes the same path.
    LaunchedEffect(isVideoPlaying.value, hasError.value) {
        if (isVideoPlaying.value || hasError.value) {
            delay(500)
            showBadge()
            delay(500)
            onFinishLoad(true)
        } else {
            // On this branch hasError is always false, so this always reports false.
            onFinishLoad(hasError.value)
        }
    }

    val videoOnboardingContainer = modifier
        .fillMaxSize()
        .background(color = CibelesTheme.colors.bg)


    Box(modifier = videoOnboardingContainer, contentAlignment = Alignment.Center) {
        AndroidView(factory = { ctxt ->
            PlayerView(ctxt).apply {
                useController = false
                player?.let { exoPlayer ->
                    this.player = exoPlayer
                }
            }
        }, update = { view -> view.player = player }, modifier = videoOnboardingContainer)

        // Keyed on player, so release runs both for a player replaced after a rawRes change and
        // when the composable leaves composition.
        DisposableEffect(key1 = player) {
            onDispose {
                player.release()
            }
        }
    }

    // Cover the video until it has started playing or when playback failed
    if (!isVideoPlaying.value || hasError.value) {
        InitScreenView()
    }
}

@Composable
@Preview
fun VideoResourcesPreview() {
    VideoResources(
        rawRes = 0,
        showBadge = {},
        onFinishLoad = {},
        onPlayChange = {}
    )
}
