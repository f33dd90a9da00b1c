package app.peltavio.ui

import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel

/**
 * Esta clase representa el contenido vacío de la vista de información del partido
 * @param viewModel: ViewModel de la vista de informacion del partido
 */
internal class PeltaVioEmptyContent(
    private val viewModel: PeltaVioViewModel
) {
    /**
     * The retry lambda calls getData directly, so each tap on try-again starts another load, even
     * when one is already running.
     */
    @Composable
    operator fun invoke(state: EmptyState) {
        // Vista cuando no hay datos del partido
        EmptyContent(
            state = state,
            onClick =  {
                // Reintenta la carga de datos
                viewModel.getData()
            }
        )
    }
}
