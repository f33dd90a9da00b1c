package com.lorneza.sdk.core.ui.component.loading

import android.graphics.Shader
import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Equality covers colors, stops, normalized angle and tileMode. An equal brush lets Compose skip
 * work. radians is derived, so it is left out.
 */
@Immutable
class LinearGradient(
    private val colors: List<Color>,
    private val stops: List<Float>? = null,
    private val tileMode: TileMode = TileMode.Clamp,
    angleInDegrees: Float = 0f,
    /**
     * Convert the angle to be used as a CSS angle to standard degrees
     */
    useAsCssAngle: Boolean = false,
) : ShaderBrush() {
    /**
     * Folds any angle into [0, 360). Kotlin % keeps the sign, hence + 360 then % again: -45 gives
     * 315. A CSS angle is measured from the top going clockwise, so CSS 0 becomes 90.
     */
    private val angle: Float =
        if (useAsCssAngle) {
            ((90 - angleInDegrees) % 360 + 360) % 360
        } else {
            (angleInDegrees % 360 + 360) % 360
        }

    private val radians: Float = Math.toRadians(angle.toDouble()).toFloat()

    override fun createShader(size: Size): Shader {
        // scale of gradient = this is the diagonal of the square shader - we messured the angle in relation to
        val scale: Float =
            sqrt(size.width.pow(2) + size.height.pow(2))
        // I want the position of intesection of the angles orthogonal line with center of a square
        val phi = acos(size.width / scale)
        // angles in the second and fourth quadrant are mirrored
        val modRadians =
            if (angle > 90f && angle < 180f ||
                angle > 270f && angle < 360f
            ) {
                (PI.toFloat() - radians) - phi // we've taken c to the other side
            } else {
                radians - phi
            }

        // Gradient length is the diagonal projected onto the angle, so the ends land on the
        // corners. For 100x100 at 45 degrees: scale 141.4, phi 45 degrees, a 141.4, c 70.7, x = y
        // = 50. That gives from (0,100) to (100,0).
        val a: Float = scale * cos(modRadians)
        val c: Float = a / 2

        val z: Float = abs(c)
        val x: Float = z * cos(radians)
        val y: Float = z * sin(radians)

        // y is negated because canvas y grows downward, so larger angles turn counterclockwise on
        // screen.
        val start = Offset(-x, y)
        val end = Offset(x, -y)

        return LinearGradientShader(
            from = size.center + start,
            to = size.center + end,
            colors = colors,
            colorStops = stops,
            tileMode = tileMode,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is LinearGradient) {
            return false
        }

        if (colors != other.colors) {
            return false
        }
        if (stops != other.stops) {
            return false
        }
        if (angle != other.angle) {
            return false
        }
        return tileMode == other.tileMode
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + angle.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String =
        "LinearGradient(colors=$colors, stops=$stops, angle=$angle, tileMode=$tileMode)"
}
