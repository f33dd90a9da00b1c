package com.lorneza.sdk.core.ui.component.divider

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Default divider.
 *
 * @param modifier Modifier to be applied to the divider.
 * @param alpha Alpha to be applied to the divider.
 * @param thickness Thickness of the divider.
 * @param color Color of the divider.
 * @param padding Padding to be applied to the divider.
 */
@Composable
fun DefaultDivider(
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    thickness: Dp = 1.dp,
    color: Color = CibelesTheme.colors.line,
    padding: PaddingValues = DividerPaddingValues.default,
) {
    // Order matters: alpha covers everything, padding sits inside the full width, and height then
    // sets the inner box. With the default padding the slot is 1 + 8 + 32 = 41dp tall.
    HorizontalDivider(
        modifier =
            modifier
                .fillMaxWidth()
                .alpha(alpha = alpha)
                .padding(paddingValues = padding)
                .height(height = thickness),
        thickness = thickness,
        color = color,
    )
}

@Preview(showBackground = true)
@Composable
fun DefaultDividerPreview() {
    DefaultDivider()
}
