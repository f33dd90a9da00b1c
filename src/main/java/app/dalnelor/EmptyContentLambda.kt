/*
 * Holds a click handler and, when invoked inside composition, draws EmptyContent for the passed
 * empty state with that handler.
 */
package app.dalnelor

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState

class EmptyContentLambda(private val onClick: () -> Unit) {

    @Composable
    fun invoke(state: EmptyState) {
        EmptyContent(state = state,
            onClick = onClick)
    }
}
