package app.peltavio.ui

import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

/**
 * Esta clase representa la actualización de los estados de datos de la vista de información del partido
 * @param viewModel: ViewModel de la vista de informacion del partido
 */
internal class UpdateDataStatesAction(
    private val viewModel: PeltaVioViewModel
): suspend (ViewModelDataStates) -> Unit {
    /**
     * update may run the lambda again if the state changes at the same time, so the lambda must
     * have no side effects.
     */
    override suspend fun invoke(dataStates: ViewModelDataStates) {
        // Actualiza los estados de datos en el ViewModel
        viewModel.viewModelState.update {
            it.copy(dataStates = dataStates)
        }
    }
}
