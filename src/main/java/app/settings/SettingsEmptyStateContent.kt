/*
 * Composable wrapper that shows empty-state content for the given state, wiring its click to the
 * instance's retry callback.
 */
package app.settings

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState

internal class SettingsEmptyStateContent(
    val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(emptyState: EmptyState) {
        EmptyContent(state = emptyState, onClick = onRetry)
    }
}
