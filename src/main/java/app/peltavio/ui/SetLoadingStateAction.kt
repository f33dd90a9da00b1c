package app.peltavio.ui

import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModelState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.matchDataStateKey
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates

/**
 * Esta clase representa el estado de carga de la vista de información del partido
 * @param viewModel: ViewModel de la vista de informacion del partido
 */
internal class SetLoadingStateAction(
    private val viewModel: PeltaVioViewModel
): suspend (PeltaVioViewModelState) -> PeltaVioViewModelState {
    /**
     * setDataState runs before the copy, and its return value becomes the new dataStates; the
     * incoming state's dataStates is not read.
     */
    override suspend fun invoke(state: PeltaVioViewModelState): PeltaVioViewModelState {
        // Fija el estado de carga y guarda los estados de datos resultantes
        val dataStates: ViewModelDataStates = viewModel.setDataState(
            key = matchDataStateKey,
            dataState = ViewModelDataState.Single(
                key = matchDataStateKey,
                state = LoadState.Loading(false)
            )
        )
        // Only dataStates is replaced; match and all other fields of the incoming state are kept
        // unchanged.
        return state.copy(dataStates = dataStates)
    }
}
