/*
 * Supplies a composable callback that takes an empty state and draws nothing.
 */
package app.dalnelor

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState

class EmptyStateContentLambda {

    @Composable
    fun invoke(state: EmptyState) {}

    companion object {
        /**
         * Callers share this one instance instead of creating new ones.
         */
        val instance: EmptyStateContentLambda = EmptyStateContentLambda()
    }
}
