/*
 * Composes a back-stack entry by invoking its stored content directly.
 */
package preview.auth

import androidx.compose.runtime.Composable
import com.lorneza.sdk.core.ui.component.overlay.model.BackStackItem

@Composable
internal fun BackStackItemRenderer(
    item: BackStackItem,
) { item.content() }
