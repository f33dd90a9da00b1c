package com.lorneza.sdk.core.ui.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

const val BUTTON_TAG = "buttonTextTag"
const val ICON_TAG = "borderButtonWithIconTag"

/**
 * A flexible bordered button component that can display an optional leading icon, text, or both.
 *
 * Provides theming through CibelesTheme colors and typography,
 * but allows customization of styling properties when needed.
 *
 * @param modifier Modifier to be applied to the button
 * @param iconSize Height of the button
 * @param enabled Whether the button is enabled for interaction; a disabled button is drawn half transparent
 * @param border Border styling configuration
 * @param contentPadding Padding inside the button content
 * @param cornerRadius Corner radius of the button
 * @param elevation Shadow elevation of the button; null leaves the button flat
 * @param text Optional text to display
 * @param textColor Custom text color for the button text
 * @param textStyle Custom text style for the button text
 * @param leadingIcon Optional leading slot for an icon (any composable, e.g. Image)
 * @param iconSpacing Space between leading icon and text
 * @param horizontalAlignment Alignment of the content within the button
 * @param onClick Lambda function to be executed when the button is clicked
 */
@Composable
fun BorderButtonWithIcon(
    modifier: Modifier = Modifier,
    iconSize: Dp = dimensionResource(R.dimen.border_btn_height),
    enabled: Boolean = true,
    border: BorderStroke? = BorderStroke(
        dimensionResource(R.dimen.border_btn_border_size),
        CibelesTheme.colors.line
    ),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = dimensionResource(R.dimen.border_btn_content_horizontal_padding),
        vertical = dimensionResource(R.dimen.border_btn_content_vertical_padding)
    ),
    cornerRadius: Dp = dimensionResource(R.dimen.border_btn_radius),
    elevation: Dp? = null,

    // Text content
    text: String? = "",
    textColor: Color = CibelesTheme.colors.primaryDefault,
    textStyle: TextStyle = CibelesTheme.typography.linkSemiBoldSmall,

    // Leading icon slot - receives a caller-provided composable such as an Image.
    leadingIcon: (@Composable () -> Unit)? = null,
    iconSpacing: Dp = dimensionResource(R.dimen.border_btn_icon_spacing),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,

    // Interaction
    onClick: () -> Unit
) {

    // The alpha is applied on top of the disabled colours of OutlinedButton, halving the opacity
    // of border, icon and text alike. iconSize sets the height of the whole button.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .height(iconSize)
            .testTag(BUTTON_TAG),
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.outlinedButtonColors(),
        border = border,
        elevation = elevation?.let { ButtonDefaults.buttonElevation(defaultElevation = it) },
        contentPadding = contentPadding
    ) {
        // fillMaxWidth then wrapContentWidth lets the row span the button while its content keeps
        // its own width and is placed by horizontalAlignment; for example,
        // Alignment.CenterHorizontally centres icon and text together.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(horizontalAlignment),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer is added only with an icon, so text-only buttons have no leading gap; an
            // icon without text still keeps the trailing spacer.
            if (leadingIcon != null) {
                // The Box carries ICON_TAG so tests can find the slot whatever the caller composes
                // in it.
                Box(modifier = Modifier.testTag(ICON_TAG)) {
                    leadingIcon()
                }
                Spacer(modifier = Modifier.width(iconSpacing))
            }
            // Null and empty text are skipped, but blank text such as " " is still drawn.
            if (!text.isNullOrEmpty()) {
                Text(
                    text = text,
                    color = textColor,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * Preview of the button with its default values
 */
@Preview(showBackground = true)
@Composable
fun GoogleButtonPreview() {
    // With defaults there is no icon and the text is empty, so only the bordered outline is drawn.
    BorderButtonWithIcon(
        onClick = {},
    )
}
