/*
 * Draws a pill-shaped switch on a Canvas whose knob slides and whose fill fades between two theme
 * colors as checked changes. All geometry comes from height: the knob radius is half of it, and
 * the knob's center moves between that radius and width minus radius. The two animated states feed
 * a remembered draw lambda, which reads their current values at draw time. The switch holds no
 * state and handles no clicks, so the caller owns checked.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.switch_

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * These labels name the two animations in the tooling.
 */
private const val ANIMATION_LABEL_SWITCH_POSITION = "customSwitchPosition"
private const val ANIMATION_LABEL_SWITCH_FILL_COLOR = "customSwitchFillColor"

@Composable
fun CustomSwitch(
    modifier: Modifier = Modifier,
    width: Dp = dimensionResource(id = com.lorneza.sdk.core.R.dimen.checkBoxWidth),
    height: Dp = dimensionResource(id = com.lorneza.sdk.core.R.dimen.checkBoxHeight),
    borderWidth: Dp = dimensionResource(id = com.lorneza.sdk.core.R.dimen.BorderThickness),
    checked: Boolean,
) {
    // With width 48dp and height 24dp, the radius is 12dp and space is 36dp. The knob's center
    // then travels from x=12dp when unchecked to x=36dp when checked, touching each end of the
    // track.
    val circleRadius = height / 2
    val space = width - circleRadius
    // Both targets are converted to pixels with the current density because Canvas offsets are in
    // pixels. Flipping checked animates between them.
    val position = animateFloatAsState(
        targetValue = if (checked) with(LocalDensity.current) { space.toPx() } else with(
            LocalDensity.current,
        ) { circleRadius.toPx() },
        label = ANIMATION_LABEL_SWITCH_POSITION,
    )
    val fillColor = animateColorAsState(
        targetValue = if (checked) CibelesTheme.colors.primaryDefault else CibelesTheme.colors.placeholderTitleLight,
        label = ANIMATION_LABEL_SWITCH_FILL_COLOR,
    )
    val whiteColor = CibelesTheme.colors.primaryWhiteTitle

    // The keys are the State holders, not their values, so the same lambda can stay while the
    // animation runs and still read the latest values on each draw.
    val drawBehind: DrawScope.() -> Unit = remember<DrawScope.() -> Unit>(
        fillColor,
        borderWidth,
        whiteColor,
        circleRadius,
        position,
    ) {
        {
            // The track fills the whole canvas. Its corner radius is half the knob radius, for
            // example 6dp for a 12dp knob, so the ends are less round than a full pill.
            drawRoundRect(
                color = fillColor.value, // Use the color from the animateColorAsState
                cornerRadius = CornerRadius(circleRadius.toPx() * 0.5f),
                size = Size(size.width, size.height).copy(),
            )

            // The same rectangle is outlined in white with borderWidth. The stroke is centered on
            // the edge, so half of it falls outside the track.
            drawRoundRect(
                color = whiteColor,
                cornerRadius = CornerRadius(circleRadius.toPx() * 0.5f),
                size = Size(size.width, size.height).copy(),
                style = Stroke(borderWidth.toPx()),
            )
            // The knob is centered at y = radius, which is the vertical middle. With Xor, where
            // the opaque white knob overlaps the opaque track, both are cleared, so the knob shows
            // as a hole rather than a white disc.
            drawCircle(color = whiteColor, blendMode = BlendMode.Xor, radius = circleRadius.toPx(), center = Offset(position.value, circleRadius.toPx()))
            // A white ring of borderWidth is drawn around that hole.
            drawCircle(color = whiteColor, radius = circleRadius.toPx(), center = Offset(position.value, circleRadius.toPx()), style = Stroke(borderWidth.toPx()))
        }
    }

    // Padding is applied before size, so the drawing area is exactly width by height while the
    // layout footprint adds mediumPadding on every side.
    Canvas(
        modifier = modifier
            .padding(
                all = dimensionResource(id = com.lorneza.sdk.core.R.dimen.mediumPadding),
            )
            .size(width = width, height = height),
        onDraw = drawBehind,
    )
}

/**
 * The preview shows the unchecked state with the default dimensions.
 */
@Composable
@Preview(showBackground = true)
fun CustomSwitchPreview() {
    CustomSwitch(
        checked = false,

        )
}
