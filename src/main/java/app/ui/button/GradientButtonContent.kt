/*
 * Draws the inside of a gradient button, switching between a label row and a circular progress
 * indicator with scale and fade animations driven by isLoading. The optional icon sits before or
 * after the label, depending on the horizontal alignment.
 */
package app.ui.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.lorneza.sdk.core.ui.component.loading.CustomCircularProgressIndicator
import com.lorneza.sdk.core.ui.extension.primaryButtonGradient

/**
 * textColor is the packed ULong value of a Compose Color and is turned back into a Color with
 * Color(textColor) when the label is drawn.
 */
class GradientButtonContent(
    private val gradientColors: List<Color>,
    private val contentPadding: PaddingValues,
    private val isLoading: Boolean,
    private val spacing: Dp,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val horizontalAlignment: Alignment.Horizontal,
    private val text: String,
    private val textColor: ULong,
    private val maxLines: Int,
    private val textStyle: TextStyle,
    private val indicatorColor: Color,
    private val indicatorSize: Dp,
    private val indicatorStrokeWidth: Dp
) {
    @Composable
    operator fun RowScope.invoke() {
        // The gradient is applied first. The box then fills the available space and insets its
        // content by contentPadding, so both children overlap at the centre.
        Box(
            modifier = Modifier
                .primaryButtonGradient(gradientColors)
                .fillMaxSize()
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            // Both AnimatedVisibility blocks stay in the box. When a recomposition passes a
            // different isLoading, one exits while the other enters, so the label and the spinner
            // cross over in place.
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.Center),
                visible = !isLoading,
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing)
                ) {
                    // The icon is drawn only for Start or End alignment. With any other value,
                    // such as CenterHorizontally, it is left out entirely.
                    if (leadingIcon != null && horizontalAlignment == Alignment.Start) leadingIcon()
                    // softWrap is false, so the label breaks only at explicit newlines. maxLines
                    // caps those lines, and any overflow is cut with an ellipsis.
                    Text(
                        modifier = Modifier.testTag("primaryButtonTextTag"),
                        text = text,
                        color = Color(textColor),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = maxLines,
                        style = textStyle
                    )
                    if (leadingIcon != null && horizontalAlignment == Alignment.End) leadingIcon()
                }
            }
            AnimatedVisibility(
                visible = isLoading,
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                // The same color is used for both the indicator and its track
                CustomCircularProgressIndicator(
                    indicatorColor = indicatorColor,
                    trackColor = indicatorColor,
                    indicatorSize = indicatorSize,
                    strokeWidth = indicatorStrokeWidth
                )
            }
        }
    }
}
