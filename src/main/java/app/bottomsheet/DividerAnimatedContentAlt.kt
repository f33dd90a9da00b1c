/*
 * Draws a default divider with no padding, the same as DividerAnimatedContent, and is used above
 * the action content inside an AnimatedVisibility block.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import com.lorneza.sdk.core.ui.component.divider.DividerPaddingValues

@Composable
fun AnimatedVisibilityScope.DividerAnimatedContentAlt() {
    DefaultDivider(
        padding = DividerPaddingValues.none
    )
}
