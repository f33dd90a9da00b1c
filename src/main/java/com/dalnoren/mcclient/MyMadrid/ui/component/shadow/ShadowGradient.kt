/*
 * Draws a gradient strip along an edge that works as a shadow, by default fading from the theme
 * background to transparent. The brush and the sized modifier are each remembered from their own
 * inputs, and the local content() draws a Box that combines them. Visibility is then either
 * animated with a linear fade or applied at once by leaving the box out of composition.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.shadow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.shadow.model.GradientOrientation
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun ShadowGradient(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    animated: Boolean = false,
    orientation: GradientOrientation = GradientOrientation.VERTICAL,
    size: Dp = dimensionResource(R.dimen.size_shadow_gradient),
    colors: List<Color> = listOf(
        CibelesTheme.colors.bg, Color.Transparent
    )
) {

    // A vertical orientation gives a top-to-bottom gradient, and any other orientation falls back
    // to horizontal; the brush is rebuilt only when orientation or colors change.
    val gradient = remember(orientation, colors) {
        if (orientation == GradientOrientation.VERTICAL) {
            Brush.verticalGradient(
                colors = colors
            )
        } else {
            Brush.horizontalGradient(
                colors = colors
            )
        }
    }

    // A vertical strip spans the full width at the given thickness, and a horizontal one spans the
    // full height. Because modifier is a key, each new modifier instance from the caller rebuilds
    // this.
    val linearGradient = remember(orientation, modifier, size) {
        if (orientation == GradientOrientation.VERTICAL) {
            modifier.fillMaxWidth().height(size)
        } else {
            modifier.fillMaxHeight().width(size)

        }
    }

    @Composable
    fun content() {
        // zIndex 2 draws the shadow above siblings with a lower z in the same parent.
        Box(linearGradient.background(brush = gradient).zIndex(2f))
    }

    if (animated) {
        // Fade-in and fade-out both last 250 ms with linear easing.
        val animationDuration = 250
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(
                tween(
                    durationMillis = animationDuration,
                    easing = LinearEasing
                )
            ),
            exit = fadeOut(
                tween(
                    durationMillis = animationDuration,
                    easing = LinearEasing
                )
            ),
        ) {
            content()
        }
    } else {
        if (visible) {
            content()
        }
    }
}
