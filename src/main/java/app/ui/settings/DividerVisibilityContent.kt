/*
 * Emits a default divider with no padding as AnimatedVisibility content. The scope receiver is
 * only required, never used.
 */
package app.ui.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.lorneza.sdk.core.ui.component.divider.DefaultDivider
import com.lorneza.sdk.core.ui.component.divider.DividerPaddingValues

object DividerVisibilityContent {

    @Composable
    fun AnimatedVisibilityScope.invoke() {
        DefaultDivider(padding = DividerPaddingValues.none)
    }
}
