/*
 * Draws the audio player's top bar: a close button, a text block with a title and subtitle, and a
 * play/pause control on a primaryDefault strip. AudioPlayerTopBar shows or hides the bar with an
 * animation and hands drawing to AudioPlayerTopBarContent. TopBarRow lays out the row from an
 * AudioPlayerState, reading its loading, canPlay and playing flags, and sends taps to the
 * onPlayPause and onClose lambdas. The loading flag both changes the title text and hides the
 * play/pause button.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.audio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow

import com.dalnoren.mcclient.MyMadrid.R
import app.audio.player.AudioPlayerTopBarContent
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.primaryDefault
import com.lorneza.sdk.core.ui.theme.primaryWhite

/**
 * Test tags on the close button and on the play/pause slot, so UI tests can find them; renaming
 * them changes what tests must look up.
 */
const val AUDIO_PLAYER_CLOSE_BTN_TAG = "audio_player_close_btn"
const val AUDIO_PLAYER_PLAY_PAUSE_BTN_TAG = "audio_player_play_pause_btn"

private val defaultInfo = AudioPlayerTopBarInfo(
    title = "Radio en directo",
    subtitle = "Real Madrid - Balikesir Beldiye Spor",
    notReady = "La emisión comenzará cuando empiece el partido",
    loadingMessage = "Cargando...",
)

/**
 * Shows or hides the bar with AnimatedVisibility's default enter and exit animations, using the
 * caller's modifier on the animated container.
 */
@Composable
fun AudioPlayerTopBar(
    modifier: Modifier = Modifier,
    visible: Boolean,
    contentPadding: PaddingValues,
    info: AudioPlayerTopBarInfo,
    state: AudioPlayerState,
    callback: AudioPlayerCallback,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
    ) {
        // Builds an AudioPlayerTopBarContent from the four arguments and calls it with `this`, the
        // AnimatedVisibilityScope, so it is drawn only inside the animated block.
        AudioPlayerTopBarContent(contentPadding, info, state, callback)(this)
    }
}

@Composable
private fun CloseButton(onClick: () -> Unit) {
    // Uses the same width and height dimensions as the play/pause slot, so the controls at both
    // ends of the row take the same space.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .width(dimensionResource(R.dimen.primary_default_element_height))
            .height(dimensionResource(R.dimen.dimen_menu_profile_height))
            .testTag(AUDIO_PLAYER_CLOSE_BTN_TAG),
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = primaryWhite,
        )
    }
}

@Composable
internal fun TopBarRow(
    modifier: Modifier,
    padding: PaddingValues,
    info: AudioPlayerTopBarInfo,
    state: AudioPlayerState,
    onPlayPause: () -> Unit,
    onClose: () -> Unit,
) {
    // Padding comes after background, so the padding area is also painted primaryDefault, and the
    // row inside has the fixed bar height minus the vertical padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dimen_menu_profile_height))
            .background(color = primaryDefault)
            .padding(padding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(color = primaryDefault),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CloseButton(
                onClick = onClose,
            )
            // weight(1F) gives the text all space the two fixed-width buttons leave, which pushes
            // the play/pause slot to the end of the row.
            TitleAndSubtitle(
                info = info,
                loading = state.loading,
                canPlay = state.canPlay,
                modifier = Modifier.weight(1F),
            )
            AnimatedVisibility(
                visible = !state.loading,
            ) {
            }
            // While loading is true, the crossfade target draws nothing, so the button fades out;
            // it fades back in once loading turns false.
            Crossfade(
                targetState = state.loading,
                label = "audio control",
            ) { loading ->
                if (!loading) {
                    PlayPauseButton(
                        playing = state.playing,
                        onClick = onPlayPause,
                    )
                }
            }
        }
    }
}

@Composable
private fun TitleAndSubtitle(
    info: AudioPlayerTopBarInfo,
    loading: Boolean,
    canPlay: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(
            start = dimensionResource(R.dimen.dimen_margin_horizontal_huge),
            end = dimensionResource(R.dimen.dimen_margin_horizontal_large),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Order matters: canPlay is checked before loading, so with canPlay false and loading true
        // the notReady text is shown, not loadingMessage. Only when canPlay is true and loading is
        // false is info.title shown.
        val title: String = when {
            !canPlay -> info.notReady
            loading -> info.loadingMessage
            else -> info.title
        }
        Text(
            text = title,
            color = primaryWhite,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = CibelesTheme.typography.bodyBoldXSmall
        )
        // The subtitle does not depend on state, and both texts are cut to one line with Clip,
        // with no ellipsis.
        Text(
            text = info.subtitle,
            color = primaryWhite,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = CibelesTheme.typography.bodyTiny
        )
    }
}

@Composable
private fun PlayPauseButton(
    playing: Boolean,
    onClick: () -> Unit,
) {
    // The clickable Box covers the whole slot, so taps around the smaller round button also call
    // onClick; the test tag is on this Box, not on the button.
    Box(
        modifier = Modifier
            .width(dimensionResource(R.dimen.primary_default_element_height))
            .height(dimensionResource(R.dimen.dimen_menu_profile_height))
            .testTag(AUDIO_PLAYER_PLAY_PAUSE_BTN_TAG)
            .clickable { onClick() }
    ) {
        FloatingActionButton(
            onClick = onClick,
            modifier = Modifier.sizeIn(
                dimensionResource(R.dimen.dimen_spacer_big),
                dimensionResource(R.dimen.dimen_spacer_big)
            ),
            shape = CircleShape,
            containerColor = primaryWhite,
            contentColor = primaryDefault,
        ) {
            // The icon shows the action's current state: Pause while playing is true, PlayArrow
            // otherwise.
            Icon(
                imageVector = if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = null,
                tint = primaryDefault,
            )
        }
    }
}
