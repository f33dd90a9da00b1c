package com.lorneza.sdk.core.ui.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.extension.MultipleEventsCutter
import com.lorneza.sdk.core.ui.extension.get
import com.lorneza.sdk.core.ui.theme.primaryDefault
import com.lorneza.sdk.core.ui.theme.secondaryDefault
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Test tags for finding the button and its text in UI tests. Both button variants share them.
 */
const val PRIMARY_BUTTON_TAG = "primaryButtonTag"
const val PRIMARY_BUTTON_TEXT_TAG = "primaryButtonTextTag"

/**
 * This composable uses a given [text] as it's content, while also receiving the rest of parameters
 * to modify it's appearance and behavior.
 *
 * @param modifier       Modifier to be applied to the layout.
 * @param height         Button height.
 * @param cornerRadius   Button corner radius.
 * @param text           Text to be displayed.
 * @param textColor      Text color.
 * @param textStyle      Typography to be used for the text.
 * @param maxLines       Maximum lines that the text composable can use.
 * @param colors         List of colors to generate a gradient.
 * @param isLoading      Must display a loading indicator.
 * @param enabled        The state of the button.
 * @param onClick        Button click callback.
 * @param icon           Icon to be used.
 * @param spacing        Spaces between icon and text.
 * @param contentPadding Content padding.
 * @param indicatorColor Color for the loading indicator.
 * @param indicatorSize  Size for the loading indicator.
 * @param indicatorStrokeWidth The stroke width for the loading indicator.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    height: Dp = dimensionResource(R.dimen.primary_btn_height),
    cornerRadius: Dp = dimensionResource(R.dimen.primary_btn_radius),
    text: String,
    textColor: Color = Color.White,
    textStyle: TextStyle = CibelesTheme.typography.linkSemiBoldMedium,
    maxLines: Int = 1,
    colors: List<Color> = listOf(secondaryDefault, primaryDefault),
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: (() -> Unit) = { },
    icon: (@Composable () -> Unit)? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
    spacing: Dp = dimensionResource(R.dimen.primary_btn_icon_spacing),
    contentPadding: PaddingValues = PaddingValues(),
    indicatorColor: Color = Color.White,
    indicatorSize: Dp = dimensionResource(R.dimen.primary_btn_pi_diameter),
    indicatorStrokeWidth: Dp = dimensionResource(R.dimen.primary_btn_pi_stroke)
) {
    // Remembered so the same cutter is kept across recompositions. A new instance on each
    // recomposition would lose track of the last click.
    val cutter = remember { MultipleEventsCutter.get() }
    // The caller's modifier comes first; width and the fixed height are added after it. Disabled
    // buttons are also faded to half alpha, on top of the Button's own disabled colors.
    val buttonModifier = modifier
        .alpha(if (enabled) 1f else 0.5f)
        .fillMaxWidth()
        .height(height)
        .testTag(PRIMARY_BUTTON_TAG)

    Button(
        // Ignores repeated clicks fired in quick succession
        onClick = { cutter.processEvent { onClick() } },
        modifier = buttonModifier,
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
        ),
        border = null,
        contentPadding = PaddingValues(),
    ) {
        // Background comes before padding, so the gradient fills the whole button and
        // contentPadding only insets the content. The Button's own padding is zero, so no strip of
        // its default container color shows around the gradient.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.horizontalGradient(colors))
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            // While loading, the indicator replaces icon and text. The button still takes clicks
            // unless enabled is false.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(indicatorSize),
                    color = indicatorColor,
                    strokeWidth = indicatorStrokeWidth
                )
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon is drawn only for Start or End. Any other alignment shows the text
                    // alone.
                    if (icon != null && horizontalAlignment == Alignment.Start) {
                        icon()
                        Spacer(Modifier.width(spacing))
                    }
                    Text(
                        text = text,
                        modifier = Modifier.testTag(PRIMARY_BUTTON_TEXT_TAG),
                        color = textColor,
                        style = textStyle,
                        maxLines = maxLines
                    )
                    if (icon != null && horizontalAlignment == Alignment.End) {
                        Spacer(Modifier.width(spacing))
                        icon()
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PrimaryButtonPreview() {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = "Regístrate"
    )
}

/**
 * This composable uses a given [text] as it's content, while also receiving the rest of parameters
 * to modify it's appearance and behavior.
 *
 * @param modifier     Modifier to be applied to the content.
 * @param text         Text to be displayed.
 * @param enabled      The state of the button.
 * @param onClick      Button click callback.
 */
@Composable
fun PrimaryButtonWrap(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: (() -> Unit) = { },
) {
    // Unlike PrimaryButton there is no fillMaxWidth and no gradient. Width follows the text, and
    // the container uses the default button colors.
    val buttonModifier = Modifier
        .alpha(if (enabled) 1f else 0.5f)
        .height(dimensionResource(R.dimen.primary_btn_height))
        .testTag(PRIMARY_BUTTON_TAG)

    // Keeps the same click lambda until onClick changes. There is no cutter here, so every click
    // reaches onClick.
    Button(
        onClick = remember(onClick) { { onClick() } },
        modifier = buttonModifier,
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(R.dimen.primary_btn_radius)),
        colors = ButtonDefaults.buttonColors(),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
        ),
        border = null,
        contentPadding = PaddingValues(),
    ) {
        // The caller's modifier is applied to the Text, not to the Button. Color and style come
        // from the Button's content defaults.
        Text(
            text = text,
            modifier = modifier.testTag(PRIMARY_BUTTON_TEXT_TAG)
        )
    }
}
