/*
 * Renders the empty-state view for a given EmptyState and wires its click to reload the view
 * model's data through getData.
 */
package app.today

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewModel

class EmptyStateContent(
    private val viewModel: TodayViewModel,
) {
    @Composable
    operator fun invoke(state: EmptyState) {
        EmptyContent(
            state = state,
            onClick = GetDataFunctionReference(viewModel)
        )
    }
}
