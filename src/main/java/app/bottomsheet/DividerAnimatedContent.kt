/*
 * Draws a default divider with no padding, and its receiver limits calls to AnimatedVisibility
 * content, which animates the divider in and out.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import com.lorneza.sdk.core.ui.component.divider.DividerPaddingValues

@Composable
fun AnimatedVisibilityScope.DividerAnimatedContent() {
    DefaultDivider(
        padding = DividerPaddingValues.none
    )
}
