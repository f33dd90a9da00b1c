/*
 * Keeps a vertical scroll position across recreation in a saveable int and gives the content the
 * outer box's maximum width and height. The position is stored on dispose; when it comes back, the
 * box stays hidden until it has scrolled back there.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.scrollable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot

@Composable
fun ScrollableBox(modifier: Modifier = Modifier, backgroundColor: Color = Color.Transparent, content: @Composable BoxScope.(maxWidth: Dp, maxHeight: Dp) -> Unit) {
    val state = rememberSaveable { mutableIntStateOf(0) }
    // True only when the saved offset is 0, so there is nothing to restore; otherwise the box is
    // drawn with alpha 0.
    val switch = remember { mutableStateOf(state.intValue == 0) }
    val scrollState = rememberScrollState()
    // Restores the saved scroll position once the content has been measured
    LaunchedEffect(scrollState, state.intValue) {
        // maxValue stays Int.MAX_VALUE until the content is measured, so scrolling any earlier
        // would clamp short; once restored, the switch blocks further scrolls.
        snapshotFlow { scrollState.maxValue }
            .filter { it != Int.MAX_VALUE }
            .filterNot { switch.value }
            .collect {
                scrollState.scrollTo(state.intValue)
                switch.value = true
            }
    }

    BoxWithConstraints(
        content = {
            Box(
                modifier
                    .background(backgroundColor)
                    .verticalScroll(scrollState)
                    .alpha(if (switch.value) 1f else 0f)
            ) {
                // Passes the outer constraints, not the scrolled box's own size.
                content(this, this@BoxWithConstraints.maxWidth, this@BoxWithConstraints.maxHeight)
            }
        })
    // Keeps the scroll position when leaving the composition
    DisposableEffect(key1 = Unit, effect = {
        onDispose {
            // For example, an offset of 240 saved here is scrolled back to 240 on return.
            state.intValue = scrollState.value
        }
    })
}
