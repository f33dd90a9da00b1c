/*
 * Composable callback that shows EmptyContent for the given empty state and ties its click to the
 * stored retry action.
 */
package app.rank

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState

private class EmptyStateContentLambda(
    private val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(state: EmptyState) {
        EmptyContent(
            state = state,
            onClick = onRetry,
        )
    }
}
