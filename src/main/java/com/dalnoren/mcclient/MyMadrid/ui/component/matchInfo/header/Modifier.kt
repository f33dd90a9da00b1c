/*
 * Modifiers that animate header items from the header state's progress. One pins an item's height
 * once progress reaches 1, one shifts it by an interpolated offset, and one shrinks its reported
 * height while sliding it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

/**
 * The chain gains nothing while progress is below 1. Any value of 1 or more pins the height to
 * minLeftBtnHeight.
 */
fun Modifier.headerItemHeight(state: MatchHeaderViewState): Modifier = composed {
    if (state.progress < 1) {
        this
    } else {
        height(state.minLeftBtnHeight)
    }
}

/**
 * Moves from no offset at progress 0 to minus each target at progress 1, which is left and up for
 * positive targets. For example, targetY 20dp at progress 0.5 gives -10dp.
 */
fun Modifier.headerItemOffset(targetX: Dp = 0.dp, targetY: Dp = 0.dp, progress: Float): Modifier =
    offset(
        getAnimatedDpValue(0.dp, -targetX, progress),
        getAnimatedDpValue(0.dp, -targetY, progress)
    )

fun Modifier.headerMovement(progress: Float): Modifier = composed {
    // The child is measured unchanged. For example, a 100px child at progress 0.3 reports 70px and
    // is placed at y = -70; at progress 0 it reports 100px at y = -100.
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val headerTotalHeightPx = progress - 1
        // The Int lerp rounds to the nearest pixel.
        val elementHeight = lerp(placeable.height, 0, progress)
        layout(placeable.width, elementHeight) {
            // toInt truncates toward zero, so this offset can differ by one pixel from the rounded
            // height.
            placeable.place(0, (headerTotalHeightPx * placeable.height).toInt())
        }
    }
}
