/*
 * Returns a composable that renders EmptyContent for the given empty state, with a click handler
 * that resets the error flags, sets loading and retries.
 */
package app.ui.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState

fun emptyContentWithRetry(
    hasError: MutableState<Boolean>,
    notFound: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    currentOnRetry: State<() -> Unit>
): @Composable (EmptyState) -> Unit = { emptyState ->
    val onRetry = remember(hasError, notFound, isLoading, currentOnRetry) {
        // Keyed on the four holders, so recomposition reuses one handler until a holder changes.
        retryAction(hasError, notFound, isLoading, currentOnRetry)
    }
    EmptyContent(state = emptyState, onClick = onRetry)
}
