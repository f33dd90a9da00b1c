package app.peltavio.ui

import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio.PeltaVioViewModelIntent

/**
 * Esta clase representa un click en la vista de información del partido, y envia un intent al ViewModel
 * @param viewModel: ViewModel de la vista de informacion del partido
 * @param action: Acción que se realizará al hacer click (0 y 1: volver atrás, otro valor: refrescar contenido)
 */
internal class PeltaVioClickAction(
    private val viewModel: PeltaVioViewModel,
    private val action: Int
): () -> Unit {
    override fun invoke() {
        // Codes 0 and 1 both send OnBackBtnClick. Every other value, including negatives, sends
        // OnRefreshContent, so an unexpected code reloads the content instead of navigating back.
        when (action) {
            0 -> {
                // Vuelve a la vista anterior
                viewModel.sendIntent(PeltaVioViewModelIntent.OnBackBtnClick)
            }
            1 -> {
                // Vuelve atrás
                viewModel.sendIntent(PeltaVioViewModelIntent.OnBackBtnClick)
            }
            else -> {
                // Refresca el contenido
                viewModel.sendIntent(PeltaVioViewModelIntent.OnRefreshContent)
            }
        }
    }
}
