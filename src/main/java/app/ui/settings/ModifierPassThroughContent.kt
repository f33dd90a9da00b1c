package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fills a composable slot that takes a Modifier when nothing should show.
 */
object ModifierPassThroughContent {
    // Emits nothing; the modifier is ignored.
    @Composable
    fun invoke(modifier: Modifier) {
    }
}
