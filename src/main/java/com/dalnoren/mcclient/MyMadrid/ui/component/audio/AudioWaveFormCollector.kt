/*
 * Copies a Lottie animation's current frame into a caller-owned float state. It reads progress
 * from the animatable, converts it to a frame of the composition, and writes it only when it
 * differs from the stored value.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.audio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Composable
fun AudioWaveFormCollector(state  :MutableState<Float>, composition : LottieComposition, animatable: LottieAnimatable){
    // Keyed on composition, so a new composition cancels and restarts this collection.
    LaunchedEffect(key1 = composition) {
        // Follows the animation progress and keeps the state in sync with the current frame
        snapshotFlow { animatable.progress }.map { progress -> composition.getFrameForProgress(progress) }.filter { frame -> frame != state.value }.collectLatest { frame ->
            state.value = frame
        }
    }
}
