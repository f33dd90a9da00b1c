/*
 * A singleton composable, callable as EmptyStateContent(state), that passes the state to
 * EmptyContent unchanged.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState

/**
 * Shows the empty-screen content for the [state].
 */
internal object EmptyStateContent {

    @Composable
    operator fun invoke(state: EmptyState) {
        EmptyContent(state = state)
    }
}
