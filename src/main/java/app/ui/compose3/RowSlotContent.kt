/*
 * An empty composable row slot that emits no content.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val RowSlotContent: @Composable RowScope.() -> Unit = {}
