/*
 * Draws a text pill with an optional fading halo behind it. The inner label box reports its first
 * measured pixel size through onSizeChanged into pulseBoxSizeState. Once that is set, the outer
 * Box locks to the label size plus size pixels and the pulse layer is composed. The pulse grows
 * from the label's size to that enlarged size while its alpha falls from maxAlpha to 0, all on one
 * infinite transition. Pixel values pass through pxToDp before reaching size modifiers, and two
 * previews show the default label under AppTheme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.label

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.toSize
import com.dalnoren.mcclient.MyMadrid.R
import androidx.compose.ui.unit.dp

import com.dalnoren.mcclient.MyMadrid.ui.animation.infiniteValueAnimation
import com.dalnoren.mcclient.MyMadrid.ui.extension.pxToDp
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.grayScaleOffWhite
import com.lorneza.sdk.core.ui.theme.errorDefault
import com.lorneza.sdk.core.ui.theme.errorDarkMode
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Shows text on a pill with an optional pulse behind it. size is in pixels: the pulse grows that
 * much past the measured label, and it seeds the square fallback used before the label is measured.
 */
@Composable
fun PulsatingLabel(
    modifier: Modifier = Modifier,
    text: String,
    size: Float = 40f,
    pulsing: Boolean = true,
    maxAlpha: Float = 0.8f,
    textColor: Color = grayScaleOffWhite,
    backgroundColor: Color = errorDefault,
    pulseColor: Color = errorDarkMode,
    // Corner radii come from dimension resources
    shape: Shape = RoundedCornerShape(dimensionResource(2131165345)),
    pulseShape: Shape = RoundedCornerShape(dimensionResource(2131165347)),
    padding: PaddingValues = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
) {

    // The label's first measured pixel size: null until the first layout, and kept afterwards
    // because the size callback only fills it while empty.
    var pulseBoxSizeState by remember {
        mutableStateOf<Size?>(null)
    }

    // The measured label grown by size pixels in width and height, e.g. 40 px by default. Falls
    // back to a size × size pixel square while unmeasured.
    val pulseBoxSize = with(size) {
        // Keyed on the measured size, so a new derived value is built when the measurement
        // arrives. Example: a 60×20 px label with size 40 gives 100×60.
        remember(pulseBoxSizeState) { derivedStateOf { pulseBoxSizeState?.let { Size(it.width + this, it.height + this) } ?: Size(this, this) } }
    }

    // Read by the outer Box only once the label has been measured.
    val pulseBoxDpSize = DpSize(pxToDp(pulseBoxSize.value.width), pxToDp(pulseBoxSize.value.height))

    // Wraps its content until the label is measured, then stays fixed to the pulse's full size,
    // so later label size changes do not resize it.
    Box(
        modifier = if (pulseBoxSizeState == null) modifier.wrapContentSize() else modifier.size(pulseBoxDpSize),
        contentAlignment = Alignment.Center
    ) {
        // The pulse needs the measured size as its starting point, so the first composition shows
        // only the label and the pulse appears after the state is written.
        if (pulseBoxSizeState != null) {
            // Alpha, width and height are all driven by this one transition.
            val infiniteTransition = rememberInfiniteTransition(label = "infinitePulseTransition")

            val alpha =
                infiniteValueAnimation(
                    initialValue = maxAlpha,
                    targetValue = 0f,
                    infiniteTransition = infiniteTransition
                )

            // Runs from the measured width to the enlarged width, e.g. 60 to 100 px, so the pulse
            // starts hidden behind the label and spreads outward.
            val pulseWidth = infiniteValueAnimation(
                pulseBoxSizeState!!.width,
                targetValue = pulseBoxSize.value.width,
                infiniteTransition = infiniteTransition
            )
            val pulseHeight = infiniteValueAnimation(
                initialValue = pulseBoxSizeState!!.height,
                targetValue = pulseBoxSize.value.height,
                infiniteTransition = infiniteTransition
            )
            // Converted to dp each frame so the size modifier can take the animated pixel values.
            val pulseSize = DpSize(pxToDp(pulseWidth.value), pxToDp(pulseHeight.value))

            // Declared before the label box, so it is drawn underneath it. With pulsing false the
            // animation keeps running, but the alpha is forced to 0 and the layer stays invisible.
            Box(
                modifier = Modifier
                    .size(pulseSize)
                    .clip(pulseShape)
                    .alpha(if (pulsing) alpha.value else 0f)
                    .background(color = pulseColor)
            )
        }

        Box(
            modifier = Modifier
                .onSizeChanged {
                    // The elvis keeps the first measurement, so later text or padding changes do
                    // not move the pulse's starting size. Writing the state here triggers the
                    // recomposition that adds the pulse.
                    pulseBoxSizeState = pulseBoxSizeState ?: it.toSize()
                }
                .clip(shape)
                .background(color = backgroundColor)
        ) {
            // Padding sits inside the clipped background, so the pill colour extends under it.
            Text(
                text = text,
                modifier = Modifier.padding(padding),
                color = textColor,
                style = CibelesTheme.typography.boldTiny
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF14142B)
@Composable
fun PulsatingLabelDarkPreview() {
    AppTheme(true) {
        Box(
            modifier = Modifier.padding(dimensionResource(R.dimen.x5)),
            contentAlignment = Alignment.Center
        ) {
            PulsatingLabel(text = "10")
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PulsatingLabelPreview() {
    AppTheme {
        Box(
            modifier = Modifier.padding(dimensionResource(R.dimen.x5)),
            contentAlignment = Alignment.Center
        ) {
            PulsatingLabel(text = "10")
        }
    }
}
