package app.peltavio.ui

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModelState

/**
 * Esta clase representa la actualización del estado de la UI con los datos del partido
 * @param match: Datos del partido
 */
internal class CopyMatchUIAction(
    private val match: MatchUI
): suspend (PeltaVioViewModelState) -> PeltaVioViewModelState {
    /**
     * Replaces only match. dataStates passes through unchanged, so loading state has to be set by
     * a separate action.
     */
    override suspend fun invoke(state: PeltaVioViewModelState): PeltaVioViewModelState {
        // Actualiza el estado con los datos del partido
        return state.copy(match = match)
    }
}
