/*
 * Drives a Lottie wave-form animation from a playing flag. The flag is mirrored into a START or
 * IDLE state, and two effects keyed on that state react to it. One plays the start clip once. The
 * other watches progress and, at the start clip's last frame, loops the loop clip forever. Any
 * state change cancels the running clip.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.audio

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnoren.mcclient.MyMadrid.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Composable
fun AudioWaveForm(
    isPlaying: Boolean,
) {

    // Load Lottie composition
    val lottieAnimatable = rememberLottieAnimatable()
    // Null until the raw resource loads; both animation effects are keyed on it, so they run again
    // once it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sm_id))

    val isPlayingState by rememberUpdatedState(isPlaying)
    val waveFormState = remember { mutableStateOf(WaveFormState.IDLE) }
    // Keyed on Unit, so this runs once; the updated-state wrapper lets it see later isPlaying
    // values without restarting, and snapshotFlow emits only on change, so a repeated true does
    // not replay the start clip.
    LaunchedEffect(Unit) {
        snapshotFlow { isPlayingState }.collect { playing ->
            waveFormState.value = if (playing) WaveFormState.START else WaveFormState.IDLE
        }
    }

    LaunchedEffect(composition, waveFormState.value) {
        val lottieComposition = composition ?: return@LaunchedEffect
        // Play the start clip; the effect below takes over at its last frame
        if (waveFormState.value == WaveFormState.START) {
            // Suspends while frames 1 to 12 play; reaching frame 12 is what the effect below waits
            // for.
            lottieAnimatable.animate(
                lottieComposition,
                clipSpec = WaveFormFrames.START.toLottieClipSpec(),
            )
        }
    }

    LaunchedEffect(composition, lottieAnimatable, waveFormState.value) {
        val lottieComposition = composition ?: return@LaunchedEffect
        // Once the start clip reaches its last frame, keep looping the wave form
        snapshotFlow { lottieAnimatable.progress }
            .map { lottieComposition.getFrameForProgress(it) }
            .filter { it == WaveFormFrames.START.end.toFloat() && waveFormState.value == WaveFormState.START }
            .collect {
                // Never returns, so collect takes no further progress values until a key change
                // cancels this effect.
                lottieAnimatable.animate(
                    lottieComposition,
                    clipSpec = WaveFormFrames.LOOP.toLottieClipSpec(),
                    iterations = LottieConstants.IterateForever,
                )
            }
    }
    // Display the animation when ready
    LottieAnimation(
        modifier = Modifier.width(dimensionResource(R.dimen.audio_play_button_wave_form_width)),
        composition = composition,
        progress = { lottieAnimatable.progress },
    )
}
