/*
 * Draws an indeterminate circular spinner: a full-circle track with a round-capped arc on top
 * whose two edges chase each other. All four animated values come from one infinite transition, so
 * they share one clock and loop for as long as the composable stays composed. Within each 1332 ms
 * cycle the end angle runs ahead and then the start angle catches up, so the arc grows and then
 * shrinks. Two rotations, a smooth spin and a stepped jump, are added to both angles at draw time,
 * so each new cycle begins further round the circle.
 */
package com.lorneza.sdk.core.ui.component.loading

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlin.math.abs

/**
 * Cubic Bézier curve that starts quickly and slows near its end; the angle keyframes use it for
 * the second half of each cycle.
 */
private val easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

/**
 * Custom circular progress indicator.
 *
 * @param modifier Modifier to be applied to the indicator.
 * @param color Color of the indicator.
 * @param trackColor Color of the indicator track.
 * @param diameter Diameter of the indicator.
 * @param strokeWidth Stroke width of the indicator.
 */
@Composable
fun CustomCircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = CibelesTheme.colors.secondaryPrimaryDefault,
    trackColor: Color = CibelesTheme.colors.primaryDefaultWhite,
    diameter: Dp = dimensionResource(id = R.dimen.custom_circular_pi_diameter),
    strokeWidth: Dp = dimensionResource(id = R.dimen.custom_circular_stroke_width),
) {
    // Converted from Dp to pixels with the current density and reused by both the track and the
    // indicator arcs; the round caps give the indicator soft ends.
    val stroke =
        with(LocalDensity.current) {
            Stroke(
                width = strokeWidth.toPx(),
                cap = StrokeCap.Round,
            )
        }

    // Progress indicator infinite transition
    val infiniteTransition = rememberInfiniteTransition(label = "cpIndicatorTransition")

    // Rotation
    val currentRotation =
        infiniteTransition.animateValue(
            initialValue = 0,
            targetValue = 5,
            typeConverter = Int.VectorConverter,
            animationSpec =
                infiniteRepeatable(
                    animation =
                        tween(
                            easing = LinearEasing,
                            durationMillis = 5550 + 1110,
                        ),
                ),
            label = "cpIndicatorRotation",
        )

    // Smooth spin from 0 to 286 degrees over one 1332 ms arc cycle, then back to 0. The stepped
    // rotation above adds (step × 576) mod 360, which is 0, 216, 72, 288 or 144 degrees, and it
    // advances about once per cycle because 6660 ms over five steps is 1332 ms each. At step 2 and
    // 100 ms into a cycle, for example, the offset is -90 + 72 + about 21.5 degrees. The -90 moves
    // Canvas angle 0 from three o'clock to twelve.
    val rotationCurrent by
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 286f,
            animationSpec =
                infiniteRepeatable(
                    animation =
                        tween(
                            durationMillis = (666 * 2),
                            easing = LinearEasing,
                        ),
                ),
            label = "cpIndicatorBaseRotation",
        )

    // Leading edge of the arc: it climbs from 0 to 270 degrees by mid-cycle and then holds at 270,
    // so in the second half the arc shrinks only as the start angle closes in.
    val end by
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 290f,
            animationSpec =
                infiniteRepeatable(
                    animation =
                        keyframes {
                            // Both angle animations use this same 1332 ms length, which matches
                            // the smooth spin, so the arc shape and the rotation repeat together.
                            durationMillis = 666 * 2
                            // The easing set here applies to the segment from 666 ms onward; the
                            // first half of the cycle runs with the keyframes default.
                            270f at 666 with easing
                            270f at 1332 with easing
                        },
                ),
            label = "cpIndicatorEndAngle",
        )

    // Trailing edge of the indicator arc, using the same 0 to 290 degree range and the same cycle
    // as end.
    val start by
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 290f,
            animationSpec =
                infiniteRepeatable(
                    animation =
                        keyframes {
                            durationMillis = 666 * 2
                            // Lagging at only 20 degrees at mid-cycle makes the sweep |end -
                            // start| peak at 270 - 20 = 250 degrees.
                            20f at 666 with easing
                            // It then overtakes toward 290, so by the end of the cycle the sweep
                            // is at most 20 degrees before both edges restart from 0.
                            290f at 1332 with easing
                        },
                ),
            label = "cpIndicatorStartAngle",
        )

    // Square canvas of the given diameter; progressSemantics exposes it to accessibility as
    // indeterminate progress. The track ring is drawn first so that the indicator arc paints over
    // it.
    Canvas(
        modifier =
            modifier
                .progressSemantics()
                .size(size = diameter),
        onDraw = {
            // Keep the arc inside the canvas by insetting half the stroke width
            val inset = strokeWidth.toPx() / 2
            val arcSize = diameter.toPx() - 2 * inset

            // Track
            drawArc(
                color = trackColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = Size(arcSize, arcSize),
                style = stroke,
            )

            // Indicator
            val sweep = abs(end - start)
            val offset = -90f + (currentRotation.value * (286f + 290f)) % 360f + rotationCurrent
            drawArc(
                color = color,
                startAngle = start + offset,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = Size(arcSize, arcSize),
                style = stroke,
            )
        },
    )
}
