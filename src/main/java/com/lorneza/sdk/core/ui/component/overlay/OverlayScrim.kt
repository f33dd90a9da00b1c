/*
 * Draws a full-screen colour layer whose alpha animates between 0 and 1 as visible changes, and
 * calls onDismiss on a tap only while visible; nothing is drawn when the colour is Unspecified.
 */
package com.lorneza.sdk.core.ui.component.overlay

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun OverlayScrim(
    color: Color,
    onDismiss: () -> Unit,
    visible: Boolean
) {
    if (color == Color.Unspecified) return

    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = TweenSpec(),
        label = "overlayScrimAlpha"
    )

    // Only intercept touches while the scrim is shown
    val inputModifier = if (visible) {
        Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { onDismiss() })
        }
    } else {
        // While hidden, the scrim consumes no touches, so content below stays usable as it fades
        // out.
        Modifier
    }

    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .then(inputModifier)
    ) {
        // The alpha multiplies the colour's own alpha, so a half-transparent colour peaks at half
        // opacity.
        drawRect(color = color, alpha = alpha)
    }
}
