/*
 * Fetches the banner for the configured app language and passes a successful result to the view
 * model's result handler.
 */
package app.dalnelor

import com.dalnoren.mcclient.MyMadrid.shared.extension.toIsoCode
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.RMTVViewModel
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import kotlinx.coroutines.flow.first

suspend fun LoadBannerCoroutine(viewModel: RMTVViewModel) {
    // Waits only for the first value the flow emits, then folds it.
    viewModel.getBannerUseCase(localConfigurationStateStatic.language.toIsoCode().lowercase())
        .first()
        .fold(
            // A failed banner request changes nothing.
            { },
            RMTVViewModelResultHandler(
                viewModel,
                2
            )
        )
}
